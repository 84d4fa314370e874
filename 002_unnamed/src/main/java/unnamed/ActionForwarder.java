package unnamed;

public final class ActionForwarder extends FieldHolder {

  public ActionForwarder(fp0 message) {
    super(message);
  }

  public final void stop() {
    ensureInitialized();
    ((ListsMessage) target).clearItems();
  }

  public final void pause() {
    ensureInitialized();
    ((ListsMessage) target).clearTags();
  }

  public final void resume() {
    ensureInitialized();
    ((ListsMessage) target).clearEntries();
  }

  public final void reset() {
    ensureInitialized();
    ((ListsMessage) target).clearValues();
  }
}
