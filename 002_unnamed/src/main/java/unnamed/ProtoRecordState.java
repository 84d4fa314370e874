/*
 * Message class with two boolean fields and a bit field. A single default instance is registered
 * at class load and backs every object dispatchMethod returns, apart from a fresh instance.
 */
package unnamed;

public final class ProtoRecordState extends AbstractProtoMessageV2 {
  private static final ProtoRecordState DEFAULT_INSTANCE;
  private boolean active_;
  private int bitField0_;
  private boolean enabled_;

  static {
    ProtoRecordState protoRecordState = new ProtoRecordState();
    DEFAULT_INSTANCE = protoRecordState;
    AbstractProtoMessageV2.registerDefaultInstance(ProtoRecordState.class, protoRecordState);
  }

  @Override
  public final Object dispatchMethod(int i) {
    // Codes are shifted by one. For example, dispatchMethod(5) reaches case 4 and wraps
    // DEFAULT_INSTANCE in a ServiceHandler, and dispatchMethod(1) returns the byte 1.
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objArr = {"", "", ""};
        ProtoRecordState protoRecordState = DEFAULT_INSTANCE;
        return new RawMessageInfo2(protoRecordState, "", objArr);
      case 3:
        return new ProtoRecordState();
      case 4:
        return new ServiceHandler(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        throw null;
    }
  }
}
