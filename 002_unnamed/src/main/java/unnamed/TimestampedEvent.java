/*
 * Protobuf-lite message with a timestamp source and a millisecond timestamp. Presence of each
 * field is tracked in bitField, bit 1 for the source and bit 2 for the millis. dynamicMethod
 * serves the runtime's generic hooks from the single DEFAULT_INSTANCE that the static block
 * registers.
 */
package unnamed;

public final class TimestampedEvent extends GeneratedMessageLite {
    private static final TimestampedEvent DEFAULT_INSTANCE;
    private int bitField;
    private TimestampSource timestampSource;
    private long timestampMillis;

    static {
        TimestampedEvent timestampedEvent = new TimestampedEvent();
        DEFAULT_INSTANCE = timestampedEvent;
        GeneratedMessageLite.registerDefaultInstance(TimestampedEvent.class, timestampedEvent);
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The argument minus one selects the hook: 0 returns 1, 2 builds the message info, 3 a new
        // instance, 4 a builder, and 5 the default instance. Any other value, including 1, ends in
        // throw null, a NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new TimestampedEvent();
            case 4:
                return new TimestampedEventBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    public static TimestampedEventBuilder newBuilder() {
        return (TimestampedEventBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Sets the source on the given message and marks presence bit 1; the millis setter below does
     * the same with bit 2.
     */
    public static void setTimestampSource(TimestampedEvent timestampedEvent, TimestampSource timestampSource) {
        timestampedEvent.timestampSource = timestampSource;
        timestampedEvent.bitField |= 1;
    }

    public static void setTimestampMillis(TimestampedEvent timestampedEvent, long j) {
        timestampedEvent.bitField |= 2;
        timestampedEvent.timestampMillis = j;
    }
}
