/*
 * A message type with one registered shared default instance and a dynamicMethod dispatcher.
 */
package unnamed;

public final class ProtoDefaults extends GeneratedMessageBase {
    private static final ProtoDefaults DEFAULT_INSTANCE = new ProtoDefaults();
    private int bitField;
    private boolean flagE;
    private boolean flagF;

    static {
        GeneratedMessageBase.registerDefaultInstance(ProtoDefaults.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // methodToInvoke 1 returns byte 1, 3 a schema built from DEFAULT_INSTANCE and info, 4 a
        // new instance, 5 a wrapper around the default, and 6 the default itself. A value of 2 or
        // any other value hits throw null, which raises NullPointerException.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                Object[] info = {"", "", ""};
                ProtoDefaults instance = DEFAULT_INSTANCE;
                return new AdConfigSchema(instance, "", info);
            case 3:
                return new ProtoDefaults();
            case 4:
                return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
