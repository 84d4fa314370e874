/*
 * Message type whose single default instance is created and registered in the static initializer.
 * dynamicMethod answers the base class's numbered requests for that instance, for new instances,
 * for builders and for message info.
 */
package unnamed;

public final class ProtoDefaultMessage extends AbstractProtoMessageV2 {
    private static final ProtoDefaultMessage DEFAULT_INSTANCE;
    private int bitField;
    private ProtoSettings settings;

    static {
        ProtoDefaultMessage protoDefaultMessage = new ProtoDefaultMessage();
        DEFAULT_INSTANCE = protoDefaultMessage;
        AbstractProtoMessageV2.registerDefaultInstance(ProtoDefaultMessage.class, protoDefaultMessage);
    }

    @Override // unnamed.AbstractProtoMessageV2
    public final Object dynamicMethod(int i) {
        // Counts from 1: request 1 reports initialized, 3 builds the message info, 4 a new
        // message, 5 a builder and 6 the default instance; request 2 and unknown numbers throw a
        // NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", ""};
                ProtoDefaultMessage protoDefaultMessage = DEFAULT_INSTANCE;
                return new RawMessageInfo2(protoDefaultMessage, "", objArr);
            case 3:
                return new ProtoDefaultMessage();
            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
