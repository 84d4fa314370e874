/*
 * Message class whose single default instance is created and registered when the class loads.
 * dispatchMethod answers numbered requests from the message framework.
 */
package unnamed;

public final class ProtoMessage11 extends AbstractProtoMessageV2 {
    private static final ProtoMessage11 DEFAULT_INSTANCE;
    private int bitField0;
    private ProtoMessage4 config;

    @Override
    public Object dispatchMethod(int i) {
        // Requests are numbered from 1. After subtracting 1: 0 returns the byte 1, 2 returns
        // message info built around the default instance, 3 a new instance, 4 a ServiceHandler
        // over the default instance, and 5 the default instance itself. Any other number throws.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            Object[] objArr = {"", ""};
            return new RawMessageInfo2(DEFAULT_INSTANCE, "", objArr);
        }
        if (i2 == 3) {
            return new ProtoMessage11();
        }
        if (i2 != 4) {
            if (i2 != 5) {
                throw null;
            }
            return DEFAULT_INSTANCE;
        }
        return new ServiceHandler(DEFAULT_INSTANCE);
    }

    static {
        ProtoMessage11 protoMessage11 = new ProtoMessage11();
        DEFAULT_INSTANCE = protoMessage11;
        AbstractProtoMessageV2.registerDefaultInstance(ProtoMessage11.class, protoMessage11);
    }
}
