/*
 * Protobuf-lite message with a bit field and two small enum-like int fields, kind and mode. The
 * getters map those fields to 1-based values. The static block creates and registers the shared
 * default instance before any use. dynamicMethod answers the runtime's requests for schema info,
 * new instances, builders, the default instance and the parser.
 */
package unnamed;

public final class ProtoStateMessage extends GeneratedMessageLite {
    private int bitField;
    private int kind;
    private int mode;
    /**
     * Shared immutable default instance, returned for its request code and used as the builder's
     * base.
     */
    private static final ProtoStateMessage DEFAULT_INSTANCE;

    static {
        ProtoStateMessage protoStateMessage = new ProtoStateMessage();
        DEFAULT_INSTANCE = protoStateMessage;
        GeneratedMessageLite.registerDefaultInstance(ProtoStateMessage.class, protoStateMessage);
    }

    // Stored values 0..4 map to 1..5; anything else maps to 1.
    public final int getKind() {
        switch (this.kind) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            default:
                return 1;
        }
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Codes are shifted down by one: code 3 gives schema info, 4 a new message, 5 a builder, 6
        // the default instance, 7 the parser. Any other code returns null.
        switch (method - 1) {
            case 2:
                // The object array carries the field data together with the verifiers for kind and
                // mode.
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ProtoEnum3.kindVerifier, "", ProtoEnum3.modeVerifier});
            case 3:
                return new ProtoStateMessage();
            case 4:
                return new ProtoBuilderA(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return GeneratedMessageLite.getParser(ProtoStateMessage.class);
            default:
                return null;
        }
    }

    // Stored values 0..2 map to 1..3; anything else maps to 1.
    public final int getMode() {
        switch (this.mode) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            default:
                return 1;
        }
    }
}
