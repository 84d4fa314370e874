/*
 * Message type holding four booleans, two strings and an int bit field; its schema, new instances
 * and builder are all reached through dispatch codes around one shared default instance.
 */
package unnamed;

public final class ProtoFlagsMessage extends GeneratedMessageBase {
    private static final ProtoFlagsMessage DEFAULT_INSTANCE;
    private int bitField;
    private boolean flagFour;
    private boolean flagOne;
    private boolean flagThree;
    private boolean flagTwo;
    private String value = "";
    private String name = "";

    static {
        ProtoFlagsMessage defaultInstance = new ProtoFlagsMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageBase.registerDefaultInstance(ProtoFlagsMessage.class, defaultInstance);
    }

    /**
     * Codes are shifted down by one: 1 yields byte 1, 3 a schema with seven entries over the
     * default instance, 4 a new message, 5 a builder and 6 the default instance; 2 and any other
     * code throw NullPointerException.
     */
    @Override
    public final Object dispatch(int i) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", "", "", "", ""};
                ProtoFlagsMessage defaultInstance = DEFAULT_INSTANCE;
                return new AdConfigSchema(defaultInstance,
                        "",
                        objects);
            case 3:
                return new ProtoFlagsMessage();
            case 4:
                return new AdConfigBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
