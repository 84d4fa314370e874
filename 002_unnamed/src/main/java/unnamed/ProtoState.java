/*
 * A protobuf-lite style message whose single default instance is created and registered with
 * AbstractProtoMessageV2 when the class loads.
 */
package unnamed;

public final class ProtoState extends AbstractProtoMessageV2 {
    private static final ProtoState DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ProtoState();
        AbstractProtoMessageV2.registerDefault(ProtoState.class, DEFAULT_INSTANCE);
    }

    private int bitFieldA;
    private int bitFieldB;
    private ProtoEnumDefault primaryConfig;
    private ProtoConfig secondaryConfig;

    @Override
    public final Object dispatch(int n) {
        // The value n - 1 picks the result: 6 gives the default instance, 5 a ServiceHandler over
        // it, 4 a new instance, 3 the message info and 1 the byte 1. Any other n throws
        // NullPointerException through throw null.
        switch (n - 1) {
            default: {
                throw null;
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 4: {
                return new ServiceHandler(DEFAULT_INSTANCE);
            }
            case 3: {
                return new ProtoState();
            }
            case 2: {
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", ContentFlag.Kind18, "", ""});
            }
            case 0: {
                return (byte) 1;
            }
        }
    }

}
