/*
 * A generated lite message with one int field and one boolean field. It answers runtime requests
 * through dynamicMethod and creates and registers a default instance when the class loads.
 */
package unnamed;

public final class ProtoMessage3 extends AbstractProtoMessageV2 {
    private static final ProtoMessage3 DEFAULT_INSTANCE;
    private int zzd;
    private boolean zze;

    @Override
    public final Object dynamicMethod(int method) {
        // Request codes are 1-based. 1 returns 1, 3 returns the message info, 4 a new instance, 5
        // a ServiceHandler over the default instance, and 6 the default instance. Any other code
        // reaches throw null, which raises a NullPointerException.
        int i = method - 1;
        if (i == 0) {
            return (byte) 1;
        }
        if (i == 2) {
            Object[] objArr = {"", ""};
            ProtoMessage3 protoMessage3 = DEFAULT_INSTANCE;
            return new RawMessageInfo2(protoMessage3, "", objArr);
        }
        if (i == 3) {
            return new ProtoMessage3();
        }
        if (i == 4) {
            return new ServiceHandler(DEFAULT_INSTANCE);
        }
        if (i == 5) {
            return DEFAULT_INSTANCE;
        }
        throw null;
    }

    static {
        ProtoMessage3 protoMessage3 = new ProtoMessage3();
        DEFAULT_INSTANCE = protoMessage3;
        AbstractProtoMessageV2.registerDefaultInstance(ProtoMessage3.class, protoMessage3);
    }
}
