/*
 * Declares a generated message type whose single default instance is registered with the base
 * class when the class loads. dynamicMethod maps a 1-based code to a result: 1 the initialized
 * flag, 3 a schema over the default, 4 a new instance, 5 a wrapper of the default, 6 the default
 * itself.
 */
package unnamed;

public final class ChaChaKeyProto extends GeneratedMessageBase {
    private static final ChaChaKeyProto DEFAULT_INSTANCE = new ChaChaKeyProto();

    private int state;

    private int version;

    static {
        registerDefaultInstance(ChaChaKeyProto.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int variant) {
        // Code 2 and any code outside 1 to 6 reach the default branch and throw.
        switch (variant - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] fields = {"", "", PreferencesSerializer.TYPE_17};
                return new AdConfigSchema(DEFAULT_INSTANCE, "", fields);
            case 3:
                return new ChaChaKeyProto();
            case 4:
                return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
