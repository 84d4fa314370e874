/*
 * Lite message with no fields that answers the runtime's numbered requests through dynamicMethod
 * and registers its single default instance when the class loads.
 */
package unnamed;

public final class EmptyMessage extends AbstractProtoMessageV2 {
    private static final EmptyMessage DEFAULT_INSTANCE = new EmptyMessage();

    @Override
    public final Object dynamicMethod(int i) {
        // Codes are shifted down by one: 1 returns byte 1, 3 a schema with no entries, 4 a new
        // instance, 5 a ServiceHandler builder, 6 the default; any other code throws
        // NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", null);
            case 3:
                return new EmptyMessage();
            case 4:
                return new ServiceHandler(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    static {
        AbstractProtoMessageV2.registerDefaultInstance(EmptyMessage.class, DEFAULT_INSTANCE);
    }
}
