/*
 * Message type built on AbstractProtoMessageV2; dynamicMethod dispatches numbered requests to its
 * schema info, a fresh instance, a builder or the registered default instance.
 */
package unnamed;

public final class CodeProto extends AbstractProtoMessageV2 {
    private int bitField;
    private Object payload;
    private int kind = 0;
    private String title = "";
    private String subtitle = "";
    private static final CodeProto DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new CodeProto();
        AbstractProtoMessageV2.registerDefaultInstance(CodeProto.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Dispatch is on method - 1: method 4 gives case 3, a new empty CodeProto. Method 2, and
        // any value outside 1 and 3 to 6, reaches throw null and raises NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", "", "", ""};
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new CodeProto();
            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
