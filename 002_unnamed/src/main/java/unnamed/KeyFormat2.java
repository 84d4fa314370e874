/*
 * Message type with two int fields, keySize_ and version_, built on the Owner base. A static
 * initializer creates and registers the default instance, from which newBuilder and parseFrom
 * start. dispatchMethod answers the base class's requests by ordinal, handing out the default
 * instance, fresh instances, a builder, field schema data or a lazily built shared parser.
 */
package unnamed;

public final class KeyFormat2 extends Owner {
    public static final int KEY_SIZE_FIELD_NUMBER = 2;
    public static final int VERSION_FIELD_NUMBER = 3;
    private static final KeyFormat2 DEFAULT_INSTANCE;
    /**
     * Volatile so the double-checked locking in dispatchMethod publishes a fully constructed
     * parser to other threads.
     */
    private static volatile evd PARSER;
    private int keySize_;
    private int version_;

    static {
        KeyFormat2 defaultInstance = new KeyFormat2();
        DEFAULT_INSTANCE = defaultInstance;
        Owner.registerDefaultInstance(KeyFormat2.class, defaultInstance);
    }

    public static CopyableWrapper newBuilder() {
        return (CopyableWrapper) DEFAULT_INSTANCE.createBuilder();
    }

    public static KeyFormat2 parseFrom(CodedInput input, auh extensionRegistry) {
        return (KeyFormat2) Owner.parseMessage(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public final int getKeySize() {
        return this.keySize_;
    }

    @Override
    public final Object dispatchMethod(int methodToInvoke) {
        // Ordinal 0 returns 1, 2 the schema naming both fields, 3 a new message, 4 a builder, 5
        // the default instance and 6 the parser; any other ordinal reaches throw null and fails
        // with NullPointerException.
        int method = FillTypeFlags.toOrdinal(methodToInvoke);
        if (method != 0) {
            if (method != 2) {
                if (method == 3) {
                    return new KeyFormat2();
                }
                if (method == 4) {
                    return new CopyableWrapper(DEFAULT_INSTANCE);
                }
                if (method == 5) {
                    return DEFAULT_INSTANCE;
                }
                if (method == 6) {
                    evd parser = PARSER;
                    if (parser == null) {
                        synchronized (KeyFormat2.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new ParserImpl();
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                throw null;
            }
            return new boy(DEFAULT_INSTANCE, "", new Object[]{"keySize_", "version_"});
        }
        return (byte) 1;
    }

    public final int getVersion() {
        return this.version_;
    }

    public final void setKeySize(int value) {
        this.keySize_ = value;
    }
}
