/*
 * Message class holding an untyped payload, a mode int, a boolean flag and a bit field. Its single
 * default instance is built when the class loads and is registered with gp1.鷛. The 瓘 method
 * returns objects tied to that default.
 */
package unnamed;

public final class ExperimentMessage extends gp1 {
    private Object payload;
    private int mode = 0;
    private boolean enabled;
    private int bitField0;

    private static final ExperimentMessage DEFAULT_INSTANCE;

    static {
        ExperimentMessage defaultInstance = new ExperimentMessage();
        DEFAULT_INSTANCE = defaultInstance;
        gp1.鷛(ExperimentMessage.class, defaultInstance);
    }

    @Override
    public final Object 瓘(int methodIndex) {
        // The index is shifted down by one: 1 returns the byte 1, 3 a yq1 built over the default,
        // 4 a new empty message, 5 a ServiceHandler and 6 the default. Any other value throws a
        // NullPointerException.
        switch (methodIndex - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {
                        "",
                        "",
                        "",
                        "",
                        BooleanConfigMessage.class,
                        ProtoMessageFlags.class
                };
                return new yq1(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ExperimentMessage();
            case 4:
                return new ServiceHandler(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
