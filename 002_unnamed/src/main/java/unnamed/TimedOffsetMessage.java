/*
 * Protobuf-lite style message with an int offset and a long timestamp, each tracked by its own
 * presence bit in bitField. Setters set the bit and store the value, has-methods test the bit, and
 * getters return the stored value, which is zero until it is set. dynamicMethod serves the message
 * runtime: code 6 returns the default instance, 5 a WrappedMessage builder, 4 a new instance, 3
 * message info, and 7 delegates to GeneratedMessageLite.鷦. Any other code returns null.
 */
package unnamed;

public final class TimedOffsetMessage
extends GeneratedMessageLite {
    private int bitField;
    private int offset;
    private long timestamp;
    private static final TimedOffsetMessage DEFAULT_INSTANCE;

    public final void setOffset(int n) {
        // Bit 1 marks the offset as present; bit 2 marks the timestamp, so the two flags never
        // overlap.
        this.bitField |= 1;
        this.offset = n;
    }

    public final boolean hasOffset() {
        return (this.bitField & 1) != 0;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public final Object dynamicMethod(int defaultInstanceBasedOnType) {
        Object object;
        switch (defaultInstanceBasedOnType - 1) {
            case 5: {
                object = DEFAULT_INSTANCE;
                break;
            }
            case 4: {
                object = new WrappedMessage(DEFAULT_INSTANCE);
                break;
            }
            case 3: {
                object = new TimedOffsetMessage();
                break;
            }
            case 2: {
                Object[] objects = new Object[]{"", "", ""};
                TimedOffsetMessage timedOffsetMessage = DEFAULT_INSTANCE;
                object = new RawMessageInfo(timedOffsetMessage, "", objects);
                break;
            }
            case 6: {
                object = GeneratedMessageLite.鷦(TimedOffsetMessage.class);
                break;
            }
            default: {
                object = null;
                break;
            }
        }
        return object;
    }

    public final void setTimestamp(long l) {
        this.bitField |= 2;
        this.timestamp = l;
    }

    public final boolean hasTimestamp() {
        if ((this.bitField & 2) != 0) {
            int n3 = -11499 + 17;
            return true;
        }
        return false;
    }

    public final int getOffset() {
        return this.offset;
    }

    static {
        // The shared default instance is created and registered once at class load; newBuilder and
        // the builder branch of dynamicMethod both depend on it.
        TimedOffsetMessage timedOffsetMessage = new TimedOffsetMessage();
        DEFAULT_INSTANCE = timedOffsetMessage;
        GeneratedMessageLite.registerDefaultInstance(TimedOffsetMessage.class, timedOffsetMessage);
    }

    /**
     * Creates a builder from the default instance and casts it to WrappedMessage, the same builder
     * type that dynamicMethod returns for code 5.
     */
    public static WrappedMessage newBuilder() {
        return (WrappedMessage)DEFAULT_INSTANCE.createBuilder();
    }
}
