/*
 * A message holding an int version as field 1 and a keyValue byte string as field 3. A default
 * instance built and registered at class load is the prototype for parsing, builders and the
 * parser. dynamicMethod answers the framework's method-kind queries.
 */
package unnamed;

public final class VersionKeyValue extends NodeState {
    public static final int KEY_VALUE_FIELD_NUMBER = 3;
    private static final VersionKeyValue DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public static final int VERSION_FIELD_NUMBER = 1;
    private int version_;
    /**
     * Starts as the empty ByteString, so a fresh message returns an empty value rather than null.
     */
    private ByteString keyValue_ = ByteString.EMPTY;

    static {
        VersionKeyValue versionKeyValue = new VersionKeyValue();
        DEFAULT_INSTANCE = versionKeyValue;
        NodeState.registerDefault(VersionKeyValue.class, versionKeyValue);
    }

    public static VersionKeyValue parseFrom(ByteString byteString, ExtensionRegistry extensionRegistry) {
        return (VersionKeyValue) NodeState.parsePartial(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getDefaultInstanceForType();
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.newBuilderForType();
    }

    public final int getVersion() {
        return this.version_;
    }

    @Override
    public final Object dynamicMethod(int i) {
        int i2 = Lookup.methodKind(i);
        if (i2 == 0) {
            return Byte.valueOf((byte) 1);
        }
        if (i2 != 2) {
            if (i2 == 3) {
                return new VersionKeyValue();
            }
            if (i2 == 4) {
                return new Builder(DEFAULT_INSTANCE);
            }
            if (i2 == 5) {
                return DEFAULT_INSTANCE;
            }
            if (i2 != 6) {
                throw null;
            }
            // The parser is built once under the class lock, and the recheck inside stops two
            // threads from each creating one.
            Parser parser = PARSER;
            if (parser == null) {
                synchronized (VersionKeyValue.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new ParserImpl();
                        PARSER = parser;
                    }
                }
            }
            return parser;
        }
        Object[] objects = {"version_", "keyValue_"};
        return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);
    }

    public final ByteString getKeyValue() {
        return this.keyValue_;
    }

    public final void setKeyValue(ByteStringImpl byteString) {
        this.keyValue_ = byteString;
    }
}
