package unnamed;

/** Builder that sets an int value on its message. */
public final class IntFieldBuilder extends FieldHolder {
  public final void setValue(int value) {
    ensureInitialized();
    ((IntValueMessage) field).setSizeType(value);
  }

  public IntFieldBuilder(GeneratedMessageLite message) {
    super(message);
  }
}
