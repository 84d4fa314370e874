/*
 * Message class with a version, key bytes and an optional params field, built on Owner. A default
 * instance is registered at class load, and parser(), newBuilder() and parseFrom all start from
 * it. newMessageInstance answers Owner's requests for schema, new instances, builders, the default
 * and the parser.
 */
package unnamed;

public final class VersionedKeyValue extends Owner {
    public static final int KEY_VALUE_FIELD_NUMBER = 2;
    public static final int PARAMS_FIELD_NUMBER = 3;
    private static volatile MessageParser PARSER;
    public static final int VERSION_FIELD_NUMBER = 1;
    /**
     * Created before the static block runs registerDefaultInstance, since static initialisers run
     * in textual order.
     */
    private static final VersionedKeyValue DEFAULT_INSTANCE = new VersionedKeyValue();
    /**
     * Bit 1 marks params_ as set by setParams; setKeyValue does not touch it.
     */
    private int bitField0_;
    private KeyParams params_;
    private int version_;
    private ByteData keyValue_ = ByteData.EMPTY;

    static {
        Owner.registerDefaultInstance(VersionedKeyValue.class, DEFAULT_INSTANCE);
    }

    public static MessageParser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static VersionedKeyValueBuilder newBuilder() {
        return (VersionedKeyValueBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static VersionedKeyValue parseFrom(ByteData input, ExtensionLookup registry) {
        VersionedKeyValue result = (VersionedKeyValue) Owner.parseFrom(DEFAULT_INSTANCE, input, registry);
        int unused = 5 ^ 0x29e9;
        return result;
    }

    public final void setParams(KeyParams params) {
        this.params_ = params;
        bitField0_ |= 1;
    }

    public final int getVersion() {
        return version_;
    }

    public final void setKeyValue(LiteralByteData keyValue) {
        this.keyValue_ = keyValue;
    }

    public final ByteData getKeyValue() {
        return keyValue_;
    }

    @Override
    public final Object newMessageInstance(int method) {
        // Ordinal 0 returns byte 1, 2 schema info, 3 a new instance, 4 a builder, 5 the default, 6
        // the shared parser; any other value throws NullPointerException.
        int kind = AnchorTypeUtil.methodOrdinal(method);
        if (kind != 0) {
            if (kind != 2) {
                if (kind != 3) {
                    if (kind != 4) {
                        if (kind != 5) {
                            if (kind != 6) {
                                throw null;
                            }
                            // PARSER is volatile and rechecked under the lock, so only one parser
                            // is stored and other threads see it fully built.
                            MessageParser parser = PARSER;
                            if (parser == null) {
                                MessageParser newParser;
                                synchronized (VersionedKeyValue.class) {
                                    newParser = PARSER;
                                    if (newParser == null) {
                                        newParser = new VersionedKeyValueParser();
                                        PARSER = newParser;
                                    }
                                }
                                return newParser;
                            }
                            return parser;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new VersionedKeyValueBuilder(DEFAULT_INSTANCE);
                }
                return new VersionedKeyValue();
            }
            Object[] fieldNames = {"bitField0_", "version_", "keyValue_", "params_"};
            VersionedKeyValue instance = DEFAULT_INSTANCE;
            return new MessageSchemaInfo(instance, "", fieldNames);
        }
        return (byte) 1;
    }

    public final KeyParams getParams() {
        KeyParams params = this.params_;
        // Falls back to KeyParams.getDefaultInstance() when params_ is unset, so this never
        // returns null.
        return params == null ? KeyParams.getDefaultInstance() : params;
    }
}
