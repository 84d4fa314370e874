/*
 * Defines a message type with no fields of its own. Its static initializer creates the single
 * default instance and registers it with ParentNode. newBuilder and dynamicMethod build from that
 * instance to hand out builders, new instances, the default instance and a shared parser.
 */
package unnamed;

public final class ProtoDataMessage extends ParentNode {
    private static final ProtoDataMessage DEFAULT_INSTANCE;
    static {
        ProtoDataMessage defaultInstance = new ProtoDataMessage();
        DEFAULT_INSTANCE = defaultInstance;
        ParentNode.registerDefaultInstance(ProtoDataMessage.class, defaultInstance);
    }
    public static EnpBackedDut newBuilder() {
        ParentNode base2 = ProtoDataMessage.DEFAULT_INSTANCE;
        return (EnpBackedDut) base2.createBuilder();
    }

    /**
     * Dispatches on the index that AnchorTypeUtil.toMethodIndex derives from methodNum; an index
     * without a case reaches Errors.unreachableBranch and then returns null.
     */
    @Override
    public final Object dynamicMethod(int methodNum) {
        int ignored = -443787741 - 925026711;
        switch(AnchorTypeUtil.toMethodIndex(methodNum)) {
            case 0: {
                return (byte)1;
            }
            case 1: {
                return null;
            }
            case 2: {
                ProtoDataMessage instance = ProtoDataMessage.DEFAULT_INSTANCE;
                return new cco(instance, "\0\0", null);
            }
            case 3: {
                return new ProtoDataMessage();
            }
            case 4: {
                return new EnpBackedDut(ProtoDataMessage.DEFAULT_INSTANCE);
            }
            case 5: {
                return ProtoDataMessage.DEFAULT_INSTANCE;
            }
            case 6: {
                // Creates one parser lazily with double-checked locking. The volatile PARSER is
                // read once without a lock and again under the class lock, so concurrent first
                // calls store only one instance.
                ProtoParser existing = PARSER;
                if(existing != null) {
                    return existing;
                }
                synchronized(ProtoDataMessage.class) {
                    ProtoParser parser = PARSER;
                    if(parser == null) {
                        parser = new ProtoParserImpl();
                        PARSER = parser;
                    }
                    return parser;
                }
            }
        }
        Errors.unreachableBranch();
        return null;
    }

    private static volatile ProtoParser PARSER;
}
