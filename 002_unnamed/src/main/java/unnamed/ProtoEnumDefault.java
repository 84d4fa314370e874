/*
 * Protobuf-lite message whose single default instance is made and registered when the class loads.
 * dispatchMethod serves the runtime's numbered requests, and a ServiceHandler is its builder.
 */
package unnamed;

public final class ProtoEnumDefault extends AbstractProtoMessageV2 {
    private static final ProtoEnumDefault DEFAULT_INSTANCE;

    static {
        ProtoEnumDefault protoEnumDefault = new ProtoEnumDefault();
        DEFAULT_INSTANCE = protoEnumDefault;
        AbstractProtoMessageV2.registerDefaultInstance(ProtoEnumDefault.class, protoEnumDefault);
    }

    @Override
    public final Object dispatchMethod(int method) {
        // Request 1 returns 1, 3 gives empty schema info, 4 a fresh message, 5 a ServiceHandler on
        // the default and 6 the default; 2 and unknown values throw NullPointerException.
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
                return new ProtoEnumDefault();
            case 4:
                return new ServiceHandler(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
