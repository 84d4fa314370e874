/*
 * Protobuf-lite message type whose shared default instance is registered with GeneratedMessageBase
 * at class load. dispatch answers requests by numeric code.
 */
package unnamed;

public final class ProtoMessage16 extends GeneratedMessageBase {
    private static final ProtoMessage16 DEFAULT_INSTANCE = new ProtoMessage16();
    private int flags;
    private String name = "";

    static {
        GeneratedMessageBase.registerDefault(ProtoMessage16.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int i) {
        // Codes are 1-based: 1 returns 1, 3 the schema built from the fields array, 4 a new
        // instance, 5 a builder over the default, 6 the default itself. Code 2 and any other code
        // fall to default.
        switch (i - 1) {
            case 0:
                return (byte)1;
            case 2:
                Object[] fields = new Object[]
                        {
                                "", "",
                        };
                return new MessageInfo2(DEFAULT_INSTANCE, "", fields);
            case 3:
                return new ProtoMessage16();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
