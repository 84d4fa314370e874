/*
 * Protobuf-lite message holding an int bit field and one boolean, with a single default instance
 * that is registered with GeneratedMessageBase when the class loads.
 */
package unnamed;

public final class ProtoMessage9 extends GeneratedMessageBase {
    private int bitField0_;
    private boolean enabled;
    private static final ProtoMessage9 DEFAULT_INSTANCE;
    static {
        ProtoMessage9 instance = new ProtoMessage9();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageBase.registerDefaultInstance(ProtoMessage9.class, instance);
    }
    @Override
    public final Object dynamicMethod(int b) {
        // Dispatches on b - 1: b 1 returns the byte 1, b 3 a schema over the default instance, b 4
        // a new empty message, b 5 a factory, b 6 the default instance; any other b, such as 2,
        // throws NullPointerException through throw null.
        switch (b - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] arrayOfObject = new Object[2];
                arrayOfObject[0] = "";
                arrayOfObject[1] = "";
                return new AdConfigSchema(DEFAULT_INSTANCE, "", arrayOfObject);
            }
            case 3:
                return new ProtoMessage9();
            case 4:
                return new DefaultInstanceFactory(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
