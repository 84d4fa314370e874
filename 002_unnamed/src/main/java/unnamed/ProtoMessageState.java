/*
 * Protobuf-lite message holding two ints and a nested ProtoMessage10. A default instance is
 * registered at class load. dispatchMethod hands the runtime a four-entry schema object array, new
 * instances, a ServiceHandler builder or the shared default.
 */
package unnamed;

public final class ProtoMessageState extends AbstractProtoMessageV2 {
    private static final ProtoMessageState DEFAULT_INSTANCE;

    private int flags;
    private int size;
    private ProtoMessage10 detail;

    static {
        ProtoMessageState protoMessageState = new ProtoMessageState();
        DEFAULT_INSTANCE = protoMessageState;
        AbstractProtoMessageV2.registerDefaultInstance(ProtoMessageState.class, protoMessageState);
    }

    @Override
    public final Object dispatchMethod(int method) {
        // The switch is on method minus one. Request 2 and any value outside 1 to 6 reach throw
        // null, which raises NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                // These objects go with the info string into RawMessageInfo2; the third entry is
                // MutationPolicies.MAP_EQUAL.
                Object[] objects = {
                    "",
                    "",
                    MutationPolicies.MAP_EQUAL,
                    ""
                };
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoMessageState();
            case 4:
                return new ServiceHandler(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
