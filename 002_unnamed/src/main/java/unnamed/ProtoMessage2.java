/*
 * Protobuf-lite message whose runtime behavior goes through dynamicMethod. A static block
 * registers the shared default instance with ProtoLiteMessage when the class loads, so later
 * lookups by class find it.
 */
package unnamed;

public final class ProtoMessage2 extends ProtoLiteMessage {
    private int bits;
    private boolean flag;

    @Override
    public final Object dynamicMethod(int action) {
        // Action codes are shifted down by one: action 4 maps to case 3 and makes a new message, 5
        // a builder, 6 the default instance, 3 schema info, and 7 the registered default. Any
        // other code returns null.
        switch (action - 1) {
            case 3:
                return new ProtoMessage2();
            case 4:
                return (new ProtoBuilderA(DEFAULT_INSTANCE));
            case 5:
                return DEFAULT_INSTANCE;
            case 2:
                Object[] names = new Object[] {"", ""};
                return new SchemaInfo(DEFAULT_INSTANCE, "", names);
            case 6:
                return ProtoLiteMessage.getDefaultInstanceOf(ProtoMessage2.class);
            default:
                return null;
        }
    }

    private static final ProtoMessage2 DEFAULT_INSTANCE = new ProtoMessage2();
    static {
        ProtoLiteMessage.registerDefaultInstance(ProtoMessage2.class, DEFAULT_INSTANCE);
    }

    public static ProtoMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
