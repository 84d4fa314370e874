package unnamed;

/**
 * Message class with one default instance that is created and registered at class load.
 * dynamicMethod answers framework requests by their type number.
 */
public final class ProtoMessage10 extends AbstractProtoMessageV2 {
    private static final ProtoMessage10 DEFAULT_INSTANCE;
    private int flags_;
    private ProtoFieldType config_;

    @Override
    public final Object dynamicMethod(int dynamicMethodType) {
        // Type 1 returns byte 1. Type 3 returns message info built on the default instance. Type 4
        // returns a new empty message. Type 5 wraps the default instance in a ServiceHandler. Type
        // 6 returns the default instance. Every other type, including 2, throws
        // NullPointerException through throw null.
        switch (dynamicMethodType - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", ""};
                ProtoMessage10 protoMessage10 = DEFAULT_INSTANCE;
                return new RawMessageInfo2(protoMessage10, "", objects);
            case 3:
                return new ProtoMessage10();
            case 4:
                return new ServiceHandler(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    static {
        ProtoMessage10 protoMessage10 = new ProtoMessage10();
        DEFAULT_INSTANCE = protoMessage10;
        AbstractProtoMessageV2.registerDefaultInstance(ProtoMessage10.class, protoMessage10);
    }
}
