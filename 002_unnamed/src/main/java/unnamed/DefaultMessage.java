/*
 * Protobuf-lite message with no fields. One default instance is created and registered at class
 * load, and dispatchMethod answers the runtime's numbered requests.
 */
package unnamed;

public final class DefaultMessage extends AbstractProtoMessageV2 {
    private static final DefaultMessage DEFAULT_INSTANCE;

    static {
        DefaultMessage defaultMessage = new DefaultMessage();
        DEFAULT_INSTANCE = defaultMessage;
        AbstractProtoMessageV2.registerDefaultInstance(DefaultMessage.class, defaultMessage);
    }

    @Override
    public final Object dispatchMethod(int method) {
        // Shifted by one: request 1 returns 1, 3 gives schema info with an empty string and null
        // objects, 4 a new message, 5 a builder wrapper and 6 the shared default; 2 and any other
        // value throw NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                Object[] objects = null;
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new DefaultMessage();
            case 4:
                return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
