/*
 * Defines a protocol-buffer-style message with a version integer as field 1 and a nested
 * ParamsMessage as field 2, with a presence bit tracking params. A single default instance,
 * registered during class initialization, backs the builder, the parsing method and the parser
 * accessor. dynamicMethod answers the runtime's requests for the initialization flag, schema info,
 * new instances, builders, the default instance and a shared parser.
 */
package unnamed;

public final class VersionedParams2 extends Owner {
    private int bitField0_;
    private int version_;
    private ParamsMessage params_;

    static {
        // The default instance is created and registered once, when the class initializes, and
        // every static factory below reads it.
        VersionedParams2 instance = DEFAULT_INSTANCE = new VersionedParams2();
		registerDefaultInstance(VersionedParams2.class, instance);
    }

    public static CloneableWrapper2 newBuilder() {
        return (CloneableWrapper2) DEFAULT_INSTANCE.newMutableCopy();
    }

    public static VersionedParams2 parseFrom(CodedInput codedInput, ExtensionRegistry extensionRegistry) {
        return (VersionedParams2) parsePartialFrom(DEFAULT_INSTANCE, codedInput, extensionRegistry);
    }

    public static MessageParser getParser() {
        MessageParser messageParser = DEFAULT_INSTANCE.getParserForType();
        int i = -85458944 - 124649472;
    	return messageParser;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // The raw request is mapped to a kind. Kinds 0 and 2 through 6 are handled, and any other
        // kind, including 1, throws a NullPointerException through throw null.
        int methodKind = AnchorTypeUtil.getMethodKind(method);
        switch (methodKind) {
	        case 0: {
	            byte flags = (byte) 1;
	            return flags;
	        }
	        case 2: {
	            // The field names are listed in field-number order after the presence field, and
	            // the info string is empty.
	            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "version_", "params_"});
	        }
	        case 3: {
	            return new VersionedParams2();
	        }
	        case 4: {
	            return new CloneableWrapper2(DEFAULT_INSTANCE);
	        }
	        case 5: {
	            return DEFAULT_INSTANCE;
	        }
	        case 6: {
	            MessageParser parser = PARSER;
	            // Double-checked locking on the volatile field creates at most one parser, which
	            // all callers then share.
	            if (parser == null) {
	                synchronized (VersionedParams2.class) {
	                    parser = PARSER;
	                    if (parser == null) {
	                        parser = new MessageParserImpl();
	                        PARSER = parser;
	                    }
	                }
	            }
	            return parser;
		    }
	        default: {
	            throw null;
		    }
        }
    }

    public static final int PARAMS_FIELD_NUMBER = 2;
    public static final int VERSION_FIELD_NUMBER = 1;
    private static final VersionedParams2 DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    public final void setParams(ParamsMessage paramsMessage) {
        this.params_ = paramsMessage;
        // Setting params also sets bit 0 of the presence flags.
        this.bitField0_ |= 1;
    }

    public final ParamsMessage getParams() {
        ParamsMessage paramsMessage = this.params_;
        // Unset params read as the ParamsMessage default instance, so this getter never returns
        // null.
        return paramsMessage == null ? ParamsMessage.getDefaultInstance() : paramsMessage;
    }

    public final int getVersion() {
        return this.version_;
    }
}
