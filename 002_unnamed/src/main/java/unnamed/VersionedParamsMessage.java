/*
 * A protobuf-lite message with an int version (field 1) and a SaltParams params (field 3). A
 * single default instance is registered when the class loads, and newBuilder and parseFrom both
 * start from it. dynamicMethod answers the runtime's per-kind requests, and bit 0 of bitField0_
 * records that params was set.
 */
package unnamed;

public final class VersionedParamsMessage extends Owner {
    private static final VersionedParamsMessage DEFAULT_INSTANCE;
    public static final int PARAMS_FIELD_NUMBER = 3;
    public static final int VERSION_FIELD_NUMBER = 1;
    /**
     * Volatile so the double-checked creation in dynamicMethod publishes a fully built parser to
     * other threads.
     */
    private static volatile MessageParser PARSER;
    private int bitField0_;
    private SaltParams params_;
    private int version_;

    static {
        Owner.registerDefaultInstance(VersionedParamsMessage.class, DEFAULT_INSTANCE = new VersionedParamsMessage());
    }

    public static Builder newBuilder() {
        return (Builder) VersionedParamsMessage.DEFAULT_INSTANCE.newMutableInstance();
    }

    public static VersionedParamsMessage parseFrom(final CodedInput codedInput, final auh extensionRegistry) {
        return (VersionedParamsMessage) Owner.parsePartialFrom(VersionedParamsMessage.DEFAULT_INSTANCE, codedInput, extensionRegistry);
    }

    public final SaltParams getParams() {
        // An unset field reads as the shared default SaltParams, never null.
        if (this.params_ == null) {
            return SaltParams.getDefaultInstance();
        }
        return this.params_;
    }

    @Override
    public final Object dynamicMethod(final int method) {
        switch (AnchorTypeUtil.resolveKind(method)) {
            default:
                // Kinds without a case throw a NullPointerException.
                throw null;
            case 0:
                return (byte) 1;
            case 2:
                // The field-name list gives the presence bits first, then the fields in
                // declaration order.
                return new boy(VersionedParamsMessage.DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "version_", "params_"});
            case 3:
                return new VersionedParamsMessage();
            case 4:
                return new Builder(VersionedParamsMessage.DEFAULT_INSTANCE);
            case 5:
                return VersionedParamsMessage.DEFAULT_INSTANCE;
            case 6:
                MessageParser parser;
                // A first read without the lock keeps the common path cheap, and a second read
                // under the lock ensures only one ParserImpl is ever stored.
                if ((parser = VersionedParamsMessage.PARSER) == null) {
                    synchronized (VersionedParamsMessage.class) {
                        if ((parser = VersionedParamsMessage.PARSER) == null) {
                            parser = new ParserImpl();
                            VersionedParamsMessage.PARSER = parser;
                        }
                        return PARSER;
                    }
                }
                return parser;
        }
    }

    public final int getVersion() {
        return this.version_;
    }

    public final void setParams(final SaltParams params) {
        this.params_ = params;
        // Bit 0 is set on every call, marking params as present for serialization.
        this.bitField0_ |= 0x1;
    }
}
