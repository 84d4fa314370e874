/*
 * Message type whose dynamicMethod answers numbered actions with a new instance, its shared
 * default instance, a wrapper or its message info, and which registers that default instance when
 * the class loads.
 */
package unnamed;

public final class ProtoMessage
    extends AbstractProtoMessageV2 {
  private int bitField0_;
  private FirstField firstValue_;
  private SecondField secondValue_;
  private static final ProtoMessage DEFAULT_INSTANCE;

  @Override
  public final Object dynamicMethod(int action) {
    // Action 1 returns byte 1, and any unlisted action reaches throw null.
    switch (action - 1) {
      case 3:
        return new ProtoMessage();
      case 0:
        return (byte) 1;
      case 2:
        Object[] objectArray;
        return new RawMessageInfo2(
            DEFAULT_INSTANCE, "", objectArray = new Object[] {"", "", ""});
      case 4:
        return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
    }
    throw null;
  }

  static {
    DEFAULT_INSTANCE = new ProtoMessage();
    AbstractProtoMessageV2.registerDefaultInstance(ProtoMessage.class, DEFAULT_INSTANCE);
  }
}
