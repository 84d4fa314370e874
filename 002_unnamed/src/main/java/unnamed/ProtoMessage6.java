/*
 * Message type with enabled, level and mode fields, whose shared default instance is registered at
 * class load. dispatch answers numbered requests: 1 returns the byte 1, 3 the message info built
 * over the default instance, 4 a new empty message, 5 a builder seeded with the default, and 6 the
 * default itself.
 */
package unnamed;

public final class ProtoMessage6 extends AbstractProtoMessageV2 {
    private static final ProtoMessage6 DEFAULT_INSTANCE;
    private boolean enabled_;
    private int level_;
    private int mode_;

    static {
        ProtoMessage6 defaultInstance = new ProtoMessage6();
        DEFAULT_INSTANCE = defaultInstance;
        AbstractProtoMessageV2.registerDefaultInstance(ProtoMessage6.class, defaultInstance);
    }

    @Override // unnamed.AbstractProtoMessageV2
    public final Object dispatch(int operation) {
        // Shifted to zero-based, so operation 4 gives 3 and a new instance; 2, values below 1 and
        // values above 6 reach the throw.
        int i = operation - 1;
        if (i != 0) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i == 5) {
                            return DEFAULT_INSTANCE;
                        }
                        throw null;
                    }
                    ProtoMessageBuilder builder = new ProtoMessageBuilder(DEFAULT_INSTANCE);
                    return builder;
                }
                ProtoMessage6 newInstance = new ProtoMessage6();
                return newInstance;
            }
            Object[] objArr = {"", "", OutputPrefixKind.DEFAULT, ""};
            RawMessageInfo2 rawMessageInfo = new RawMessageInfo2(DEFAULT_INSTANCE, "", objArr);
            return rawMessageInfo;
        }

        byte isInitializedSuccessfully = 1;
        return Byte.valueOf(isInitializedSuccessfully);
    }
}
