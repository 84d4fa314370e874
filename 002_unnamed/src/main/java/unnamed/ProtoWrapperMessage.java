/*
 * Message class with a shared default instance that the static block registers at class load.
 * dynamicMethod answers the base class's numbered requests.
 */
package unnamed;

public final class ProtoWrapperMessage extends GeneratedMessageLiteBase {
    private static final ProtoWrapperMessage DEFAULT_INSTANCE;
    private int zzd;
    private DefaultMessage2 zze;

    static {
        ProtoWrapperMessage protoWrapperMessage = new ProtoWrapperMessage();
        DEFAULT_INSTANCE = protoWrapperMessage;
        GeneratedMessageLiteBase.registerDefaultInstance(ProtoWrapperMessage.class, protoWrapperMessage);
    }

    @Override
    public final Object dynamicMethod(int method) {
        // The switch is on method - 1. Method 1 returns (byte) 1, 3 the message info, 4 a new
        // instance, 5 a ProtoNewMessage builder on the default, and 6 the default itself. Any
        // other value, including 2 and 7, ends in a NullPointerException, because throw null
        // raises one.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[2];
                objects[0] = "";
                objects[1] = "";
                return new BaseMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                ProtoWrapperMessage protoWrapperMessage = new ProtoWrapperMessage();
                return protoWrapperMessage;
            case 4:
                ProtoNewMessage newBuilder2 = new ProtoNewMessage(DEFAULT_INSTANCE);
                return newBuilder2;
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
