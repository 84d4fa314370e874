/*
 * Lite protobuf message with three private int fields and a shared default instance, registered
 * with AbstractProtoMessageV2 when the class loads. dispatchProtoMethod answers numbered requests.
 * Request 1 returns byte 1 and request 3 returns a RawMessageInfo2 built from the default
 * instance. Request 4 returns a new instance, request 5 a DefaultInstanceWrapper around the
 * default, and request 6 the default itself.
 */
package unnamed;

public final class ProtoMessageLite3 extends AbstractProtoMessageV2 {
    private static final ProtoMessageLite3 DEFAULT_INSTANCE = new ProtoMessageLite3();
    private int zzd;
    private int zze;
    private int zzf;

    static {
        AbstractProtoMessageV2.registerDefaultInstance(ProtoMessageLite3.class, ProtoMessageLite3.DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatchProtoMethod(int method) {
        switch(method - 1) {
            case 0: {
                return (byte)1;
            }
            case 2: {
                return new RawMessageInfo2(ProtoMessageLite3.DEFAULT_INSTANCE, "", new Object[]{"", "", Logger7.FIELD_TYPE, ""});
            }
            case 3: {
                return new ProtoMessageLite3();
            }
            case 4: {
                return new DefaultInstanceWrapper(ProtoMessageLite3.DEFAULT_INSTANCE);
            }
            case 5: {
                return ProtoMessageLite3.DEFAULT_INSTANCE;
            }
            default: {
                throw null;
            }
        }
    }

}
