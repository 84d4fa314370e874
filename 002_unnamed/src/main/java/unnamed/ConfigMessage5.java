/*
 * Message type with two int fields and a nested ProtoMessage12. It is backed by one default
 * instance, which the static initializer creates and registers with GeneratedMessageLiteBase
 * before any lookup. dynamicMethod switches on i - 1: i = 1 gives (byte) 1, i = 3 the message info
 * built over the default instance, i = 4 a new empty instance, i = 5 a DefaultInstanceWrapper, and
 * i = 6 the default instance itself.
 */
package unnamed;

public final class ConfigMessage5 extends GeneratedMessageLiteBase {
    private static final ConfigMessage5 DEFAULT_INSTANCE;
    private int estimCount_;
    private int hardRejected_;
    private ProtoMessage12 settings_;

    static {
        ConfigMessage5 defaultInstance = new ConfigMessage5();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLiteBase.registerDefaultInstance(ConfigMessage5.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int i) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objects = {"", "", EnumVerifierHolder.VERIFIER, ""};
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new ConfigMessage5();
            case 4:
                return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
