/*
 * A protobuf-lite style message that registers its shared default instance when the class loads
 * and answers runtime requests through dynamicMethod.
 */
package unnamed;

public final class ProtoTimestampMessage extends AbstractProtoMessageV2 {
    private static final ProtoTimestampMessage DEFAULT_INSTANCE = new ProtoTimestampMessage();
    private int sourceNumber_;
    private long unixEpochTimestamp_;

    static {
        AbstractProtoMessageV2.registerDefaultInstance(ProtoTimestampMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Index 1 yields byte 1, 3 the message info, 4 a new message, 5 a builder, and 6 the
        // default. Any other index throws NullPointerException.
        switch (i - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new ProtoTimestampMessage();
            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
