package unnamed;

public final class WrappedMessage extends FieldHolder {

  public WrappedMessage(GeneratedMessageLite message) {
    super(message);
  }
}
