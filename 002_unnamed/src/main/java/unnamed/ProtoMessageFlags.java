/*
 * Message with two int fields and a presence bit field, whose default instance is registered when
 * the class loads.
 */
package unnamed;

public final class ProtoMessageFlags extends AbstractProtoMessageV2 {
    private static final ProtoMessageFlags DEFAULT_INSTANCE;
    private int bitField0_;
    private int dimension_;
    private int mode_;

    static {
        ProtoMessageFlags protoMessageFlags = new ProtoMessageFlags();
        DEFAULT_INSTANCE = protoMessageFlags;
        AbstractProtoMessageV2.registerDefaultInstance(ProtoMessageFlags.class, protoMessageFlags);
    }

    /**
     * Dispatches on i - 1 as the other messages do: 0 gives the byte 1, 2 a ProtoRawInfo whose
     * five-entry array includes AdUtils.kindTwenty and ConsentState.Kind20, 3 a new message, 4 a
     * ProtoNewMessage, 5 the default, and anything else reaches throw null.
     */
    @Override
    public final Object dynamicMethod(int i) {
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 == 5) {
                            return DEFAULT_INSTANCE;
                        }
                        throw null;
                    }
                    return new ProtoNewMessage(DEFAULT_INSTANCE);
                }
                return new ProtoMessageFlags();
            }
            return new ProtoRawInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", AdUtils.kindTwenty, "", ConsentState.Kind20});
        }
        return (byte) 1;
    }
}
