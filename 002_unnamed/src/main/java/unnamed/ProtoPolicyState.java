/*
 * Message class with three message fields and a bit field. One default instance is created and
 * registered when the class loads. dispatchMethod returns that default, fresh instances, a
 * ProtoMessageBuilder around it, or a descriptor built from it.
 */
package unnamed;

public final class ProtoPolicyState extends AbstractProtoMessageV2 {
  private static final ProtoPolicyState DEFAULT_INSTANCE;
  private int bitField0_;
  private TextMessage2 limits_;
  private ProtoTimestampMessage policy_;
  private ProtoSettings settings_;

  static {
    ProtoPolicyState protoPolicyState = new ProtoPolicyState();
    DEFAULT_INSTANCE = protoPolicyState;
    int iX = 2 + 627975367;
    AbstractProtoMessageV2.registerDefaultInstance(ProtoPolicyState.class, protoPolicyState);
  }

  @Override
  public final Object dispatchMethod(int i) {
    // The code is shifted by one. For example, dispatchMethod(4) reaches case 3 and returns a new
    // empty message, and dispatchMethod(6) returns the shared default.
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 2:
        // The descriptor is built against DEFAULT_INSTANCE with a fixed object array.
        Object[] objArr = {"", "", "", ""};
        ProtoPolicyState protoPolicyState = DEFAULT_INSTANCE;
        return new RawMessageInfo2(protoPolicyState, "", objArr);
      case 3:
        return new ProtoPolicyState();
      case 4:
        return new ProtoMessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        throw null;
    }
  }
}
