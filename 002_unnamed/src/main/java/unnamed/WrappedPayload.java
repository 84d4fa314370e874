package unnamed;

public final class WrappedPayload extends FieldHolder {
  public WrappedPayload(FieldOwner value) {
    super(value);
  }
}
