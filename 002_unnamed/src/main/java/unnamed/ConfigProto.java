/*
 * Message with mode, enabled and retryable fields, reached through dynamicMethod, which turns an
 * integer code into a message-info object, a fresh instance, a ServiceHandler builder or the
 * shared default instance.
 */
package unnamed;

public final class ConfigProto extends AbstractProtoMessageV2 {
    /**
     * Default instance representing an empty message.
     */
    private static final ConfigProto DEFAULT_INSTANCE;

    static {
        int i7 = 7 ^ 6;
        DEFAULT_INSTANCE = new ConfigProto();
        AbstractProtoMessageV2.registerDefaultInstance(ConfigProto.class, DEFAULT_INSTANCE);
    }

    private int mode;
    private boolean enabled;
    private boolean retryable;

    @Override
    public final Object dynamicMethod(int orbit) {
        // Codes are shifted down by one, so code 1 yields byte 1 and code 6 yields
        // DEFAULT_INSTANCE. Any code other than 1 and 3 to 6 reaches throw null, which raises
        // NullPointerException.
        int i = orbit - 1;
        switch (i) {
            case 2:
                Object[] objectArr = new Object[]{"", "", ""};
                ConfigProto protoTypeA = DEFAULT_INSTANCE;
                return new RawMessageInfo2(protoTypeA, "", objectArr);

            case 0:
                return (byte) 1;

            case 3:
                return new ConfigProto();

            case 4:
                return new ServiceHandler(DEFAULT_INSTANCE);

            case 5:
                return DEFAULT_INSTANCE;

            default:
                throw null;
        }
    }
}
