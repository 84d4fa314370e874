/*
 * Generated-style message type whose dispatch answers the message runtime's numbered operations.
 * It can return an initialization flag, schema info, a fresh instance, a builder or the shared
 * default. The static block creates and registers that default. New instances start with zero
 * counters, an empty key-id list and an empty type string.
 */
package unnamed;

public final class KeyInfoMessage extends AbstractProtoMessageV2 {

    private static final KeyInfoMessage DEFAULT_INSTANCE;
    private int modeCode;
    private ProtobufList keyIds;
    private int paramCode;
    private String typeUrl;
    private int tagSize;
    private int keyVersion;
    private ConfigMessage2 params;
    private int sizeBytes;

    public KeyInfoMessage() {
        super();
        this.keyIds = EmptyLists.EMPTY;
        this.typeUrl = "";
    }

    @Override
    public final Object dispatch(int operation) {
        // Operation codes are shifted down by one. Codes with no case, such as operation 2, reach
        // the default and throw NullPointerException through throw null.
        switch (operation - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                // The schema array pairs field entries with enum verifiers and a mutation policy
                // and is bound to the default instance.
                Object[] objectArray = {"", "", "", KeyTemplateType.VERIFIER, "", ConsentState.VERIFIER, "", OutputPrefixKind.VERIFIER, "", MutationPolicies.ENUM_EQUAL, "", ""};
                KeyInfoMessage keyInfoMessage = DEFAULT_INSTANCE;
                return new RawMessageInfo2(keyInfoMessage, "", objectArray);
            }
            case 3: {
                return new KeyInfoMessage();
            }
            case 4: {
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            default: {
                throw null;
            }
        }
    }

    static {
        KeyInfoMessage keyInfoMessage = new KeyInfoMessage();
        AbstractProtoMessageV2.registerDefaultInstance(KeyInfoMessage.class, keyInfoMessage);
        DEFAULT_INSTANCE = keyInfoMessage;
    }
}
