/*
 * Message with a params sub-message (field number 2) and an int version (field number 3). Presence
 * of params is tracked in bit 1 of bitField0_. parseFrom delegates to Owner.parseMessage starting
 * from the default instance. dynamicMethod maps an operation id through AnchorTypeUtil.ordinalOf,
 * then returns the schema, instances, a builder or a lazily created shared parser.
 */
package unnamed;

public final class VersionedParams3 extends Owner {
    public static final int PARAMS_FIELD_NUMBER = 2;
    public static final int VERSION_FIELD_NUMBER = 3;
    private static final VersionedParams3 DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0_;
    private ParamsMessage params_;
    private int version_;

    static {
        VersionedParams3 versionedParams3 = new VersionedParams3();
        DEFAULT_INSTANCE = versionedParams3;
        Owner.registerDefaultInstance(VersionedParams3.class, versionedParams3);
    }

    public static VersionedParams3 parseFrom(ByteData data, ExtensionLookup extensions) {
        return (VersionedParams3) Owner.parseMessage(DEFAULT_INSTANCE, data, extensions);
    }

    public static VersionedParams3Builder newBuilder() {
        return (VersionedParams3Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public final ParamsMessage getParams() {
        ParamsMessage params = this.params_;
        // Never returns null: an unset params yields ParamsMessage's default instance.
        return params == null ? ParamsMessage.getDefaultInstance() : params;
    }

    // Message runtime operations, selected by operation id.
    @Override
    public final Object dynamicMethod(int i) {
        switch (AnchorTypeUtil.ordinalOf(i)) {
            case 0:
                return (byte) 1;
            case 2:
                // Lists the presence word and the two field names in that order for the schema
                // built with the default instance.
                Object[] objArr = {"bitField0_", "params_", "version_"};
                VersionedParams3 versionedParams3 = DEFAULT_INSTANCE;
                return new MessageSchemaInfo(versionedParams3, "", objArr);
            case 3:
                return new VersionedParams3();
            case 4:
                return new VersionedParams3Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                // Double-checked locking on a volatile field: later calls skip the lock, and the
                // re-check inside it ensures racing threads end up with one shared parser.
                if (parser == null) {
                    synchronized (VersionedParams3.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new VersionedParams3Parser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // Any ordinal not handled above throws NullPointerException.
                throw null;
        }
    }

    public final void setParams(ParamsMessage params) {
        this.params_ = params;
        this.bitField0_ |= 1;
    }
}
