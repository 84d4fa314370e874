/*
 * A lite protobuf message with a bit field and two nested message fields. The static block creates
 * and registers the shared default instance that dynamicMethod hands out.
 */
package unnamed;

public final class ProtoMessage12 extends AbstractProtoMessageV2 {
    private static final ProtoMessage12 DEFAULT_INSTANCE;
    private int bitField0_;
    private NestedMessage e1_;
    private SessionInfo e2_;

    static {
        ProtoMessage12 protoMessage12 = new ProtoMessage12();
        DEFAULT_INSTANCE = protoMessage12;
        AbstractProtoMessageV2.registerDefaultInstance(ProtoMessage12.class, protoMessage12);
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Switches on the code minus one. Code 1 returns the initialized flag, 3 the schema info,
        // 4 a new instance, 5 a wrapper around the default, and 6 the default itself, while any
        // other code throws NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ProtoMessage12();
            case 4:
                return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
