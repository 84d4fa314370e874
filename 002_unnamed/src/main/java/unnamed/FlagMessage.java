/*
 * Message type with one bit field and one boolean flag, backed by a single default instance that
 * is registered at class load. dynamicMethod maps i = 1 to (byte) 1, i = 3 to the message info, i
 * = 4 to a new instance, i = 5 to a DefaultInstanceWrapper and i = 6 to the default instance.
 */
package unnamed;

public final class FlagMessage extends GeneratedMessageLiteBase {
    private static final FlagMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private boolean enabled_;

    static {
        FlagMessage defaultInstance = new FlagMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLiteBase.registerDefaultInstance(FlagMessage.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int i) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objects = {"", ""};
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new FlagMessage();
            case 4:
                return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
