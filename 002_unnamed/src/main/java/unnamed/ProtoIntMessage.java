/*
 * Message type holding an int, a boolean and a bit field, with operations reached through dispatch
 * codes around a shared default instance.
 */
package unnamed;

public final class ProtoIntMessage extends GeneratedMessageBase {
    private static final ProtoIntMessage DEFAULT_INSTANCE;
    private int bitField;
    private int count;
    private boolean flag;

    static {
        ProtoIntMessage defaultInstance = new ProtoIntMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageBase.registerDefaultInstance(ProtoIntMessage.class, defaultInstance);
    }

    /**
     * Codes are shifted down by one: 1 yields byte 1, 3 a schema whose four entries include
     * EnumVerifiers.DEFAULT, 4 a new message, 5 a builder and 6 the default instance; other codes
     * throw NullPointerException.
     */
    @Override
    public final Object dispatch(int i) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", EnumVerifiers.DEFAULT, ""};
                ProtoIntMessage defaultInstance = DEFAULT_INSTANCE;
                return new AdConfigSchema(defaultInstance,
                        "",
                        objects);
            case 3:
                return new ProtoIntMessage();
            case 4:
                return new AdConfigBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
