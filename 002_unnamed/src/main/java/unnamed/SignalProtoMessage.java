/*
 * A lite protobuf-style message holding two nested payloads, two strings and an int bit field. Its
 * single default instance is registered with GeneratedMessageBase when the class loads.
 */
package unnamed;

public final class SignalProtoMessage extends GeneratedMessageBase {
    private static final SignalProtoMessage DEFAULT_INSTANCE = new SignalProtoMessage();
    private int bitField;
    private ProtoMessageRecord firstPayload;
    private ProtoMessageOptional secondPayload;
    private String firstText = "";
    private String secondText = "";

    static {
        GeneratedMessageBase.registerDefaultInstance(SignalProtoMessage.class, DEFAULT_INSTANCE);
    }

    // Answers the base class's generated-message requests by selector
    @Override
    public final Object dispatchMethod(int selector) {
        // The selector is shifted down by one. Selector 1 returns a byte 1, 3 a schema over the
        // default instance, 4 a new empty message, 5 a factory and 6 the default instance; 2 and
        // any other value end in a NullPointerException from throw null.
        switch (selector - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new AdConfigSchema(DEFAULT_INSTANCE, "", new Object[] {"", "", "", "", ""});
            case 3:
                return new SignalProtoMessage();
            case 4:
                return new DefaultInstanceFactory(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
