/*
 * Lite message with a presence bit field, a nested message field and a long timestamp field,
 * served to the runtime through numbered dynamicMethod requests and registered with the base class
 * when the class loads.
 */
package unnamed;

public final class SessionInfo extends AbstractProtoMessageV2 {
    private static final SessionInfo DEFAULT_INSTANCE = new SessionInfo();
    private int bitField0_;
    private ProtoMessageLite info_;
    private long timestampMicros_;

    @Override
    public final Object dynamicMethod(int i) {
        // Codes are shifted down by one: 1 yields byte 1, 3 a schema with three entries, 4 a new
        // instance, 5 a DefaultInstanceWrapper around the default, 6 the default; other codes
        // throw NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new SessionInfo();
            case 4:
                return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    static {
        AbstractProtoMessageV2.registerDefaultInstance(SessionInfo.class, DEFAULT_INSTANCE);
    }
}
