/*
 * Message type holding one boolean and a bit field, with a default instance registered at class
 * load.
 */
package unnamed;

public final class SimpleMessage extends GeneratedMessageBase {
    private static final SimpleMessage DEFAULT_INSTANCE;
    private int bitField;
    private boolean enabled;

    static {
        SimpleMessage defaultInstance = new SimpleMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageBase.registerDefaultInstance(SimpleMessage.class, defaultInstance);
    }

    /**
     * Codes are shifted down by one: 1 yields byte 1, 3 a two-entry schema, 4 a new message, 5 a
     * MessageBuilder on the default instance and 6 that instance; 2 and any other code throw
     * NullPointerException.
     */
    @Override
    public final Object dispatch(int i) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new AdConfigSchema(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new SimpleMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
