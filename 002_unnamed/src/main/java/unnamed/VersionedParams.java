/*
 * Protobuf-style message with an int version (field 1) and an optional ParamsMessage params (field
 * 2), whose presence is kept in bitField0_. One default instance, built and registered when the
 * class loads, backs newBuilder, parseFrom and parser. dynamicMethod answers numbered requests
 * with a constant byte, schema info, a new message, a builder, that default or a shared parser.
 */
package unnamed;

public final class VersionedParams extends Owner {
    private static final VersionedParams DEFAULT_INSTANCE;
    public static final int PARAMS_FIELD_NUMBER = 2;
    private static volatile MessageParser PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    private int bitField0_;
    private ParamsMessage params_;
    private int version_;

    public static CopyableState newBuilder() {
        return (CopyableState) DEFAULT_INSTANCE.createBuilder();
    }

    public static VersionedParams parseFrom(ImmutableBytes data, ExtensionLookup extensionRegistry) {
        return (VersionedParams) Owner.parsePartialFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MessageParser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Codes are mapped through FillTypeFlags.fromNumber first; any result without a case
        // reaches throw null and fails with NullPointerException.
        switch (FillTypeFlags.fromNumber(method)) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] fields = {"bitField0_", "version_", "params_"};
                VersionedParams defaultInstance = DEFAULT_INSTANCE;
                return new MessageSchemaInfo(defaultInstance, "", fields);
            case 3:
                return new VersionedParams();
            case 4:
                return new CopyableState(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile field is reread under the class lock so
                // that racing threads create only one DefaultParser.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (VersionedParams.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    static {
        VersionedParams VersionedParams = new VersionedParams();
        DEFAULT_INSTANCE = VersionedParams;
        Owner.registerDefaultInstance(VersionedParams.class, VersionedParams);
    }

    public final int getVersion() {
        int version = this.version_;
        int i = 1356774282 - 4;
        return version;
    }

    public final void setParams(ParamsMessage value) {
        this.params_ = value;
        // The lowest bit of bitField0_ marks params as set.
        this.bitField0_ |= 1;
    }

    public final ParamsMessage getParams() {
        ParamsMessage params = this.params_;
        // An unset or null params reads as ParamsMessage's default instance.
        return params == null ? ParamsMessage.getDefaultInstance() : params;
    }
}
