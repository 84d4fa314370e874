/*
 * Protobuf-lite message whose dispatch answers the runtime's method codes shifted down by one:
 * code 1 returns the initialization flag 1, 3 the field schema using REQUEST_VERIFIER, 4 a new
 * instance, 5 a builder over the default instance, 6 the shared default instance; any other code
 * throws.
 */
package unnamed;

public final class ProtoRequestMessage extends AbstractProtoMessageV2 {
    private int zzd;
    private ProtoMessage15 zze;
    private MessageList zzf;
    private int zzg;

    @Override
    public final Object dispatch(int method) {
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] objects = new Object[] {
                    "",
                    "",
                    "",
                    FieldVerifiers.REQUEST_VERIFIER,
                    "",
                };
                String info = "";
                return new ProtoMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 3: {
                return new ProtoRequestMessage();
            }
            case 4: {
                return new ProtoBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
        }
        throw null;
    }

    private static final ProtoRequestMessage DEFAULT_INSTANCE;
    static {
        ProtoRequestMessage defaultInstance = new ProtoRequestMessage();
        DEFAULT_INSTANCE = defaultInstance;
        AbstractProtoMessageV2.registerDefaultInstance(ProtoRequestMessage.class, defaultInstance);
    }
}
