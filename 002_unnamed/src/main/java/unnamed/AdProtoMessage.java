/*
 * Message type built on AbstractProtoMessageV2 that holds a config, a signals payload and an int
 * version. It answers the base class's numbered method requests through dynamicMethod and
 * registers a shared default instance when the class loads.
 */
package unnamed;

public final class AdProtoMessage extends AbstractProtoMessageV2 {
    private static final AdProtoMessage DEFAULT_INSTANCE;
    private int bitField0;

    private ConfigMessage metadata;
    private SignalsMessage payload;
    private int version;

    @Override
    public final Object dynamicMethod(int method) {
        // Codes are shifted down by one: code 1 returns byte 1, code 3 the raw message info built
        // on the default instance, code 4 a fresh empty message, code 5 a DefaultInstanceWrapper
        // and code 6 the default instance itself.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                final var objects = new Object[]{
                    "",
                    "",
                    "",
                    OutputPrefixKind.DEFAULT,
                    "",
                };
                return new RawMessageInfo2(AdProtoMessage.DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new AdProtoMessage();
            case 4:
                return new DefaultInstanceWrapper(AdProtoMessage.DEFAULT_INSTANCE);
            case 5:
                return AdProtoMessage.DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    static {
        // The default instance must exist before registration, because codes 3, 5 and 6 all hand
        // it out.
        DEFAULT_INSTANCE = new AdProtoMessage();
        AbstractProtoMessageV2.registerDefaultInstance(AdProtoMessage.class, AdProtoMessage.DEFAULT_INSTANCE);
    }
}
