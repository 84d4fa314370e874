/*
 * Lite protobuf message for timing data: timestamp, name, label, duration, ratio and score.
 * Setters set presence bits in bitField (timestamp 1, name 2, label 4, duration 8, ratio 32), and
 * clear methods remove the bit and restore the default. Getters return the stored field whatever
 * the bit says. 讟 answers numbered requests with schema info, a new instance, a WrappedDelegate
 * builder or the default instance.
 */
package unnamed;

import java.util.Objects;

public final class TimingProto extends GeneratedMessageLite {
    private int bitField;
    private long timestamp;
    private String name = "";
    private String label = "";
    private long duration;
    private double ratio;
    private float score;

    private static final TimingProto DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new TimingProto();
        GeneratedMessageLite.registerDefaultInstance(TimingProto.class, DEFAULT_INSTANCE);
    }

    public static WrappedDelegate newBuilder() {
        return (WrappedDelegate) DEFAULT_INSTANCE
                .createBuilder();
    }

    public final boolean hasTimestamp() {
        return (this.bitField & 1) != 0;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final void setTimestamp(long timestamp) {
        this.bitField |= 1;
        this.timestamp = timestamp;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        // setName rejects null with NullPointerException; setLabel performs no such check.
        Objects.requireNonNull(name);
        this.bitField |= 2;
        this.name = name;
    }

    public final boolean hasLabel() {
        return (this.bitField & 4) != 0;
    }

    public final String getLabel() {
        return this.label;
    }

    public final void setLabel(String label) {
        this.bitField |= 4;
        this.label = label;
        int i = 536870930 - 5;
    }

    public final void clearLabel() {
        // -5 is ~4, so only the label bit clears: a bitField of 13 (bits 1, 4 and 8) becomes 9.
        this.bitField &= -5;
        // Restores the label from the shared default instance instead of from a literal.
        this.label = DEFAULT_INSTANCE.label;
    }

    public final boolean hasDuration() {
        return (this.bitField & 8) != 0;
    }

    public final long getDuration() {
        return this.duration;
    }

    public final void setDuration(long duration) {
        this.bitField |= 8;
        this.duration = duration;
    }

    public final void clearDuration() {
        // -9 is ~8, so only the duration bit clears, and the value returns to 0.
        this.bitField &= -9;
        this.duration = 0L;
    }

    public final boolean hasRatio() {
        return (this.bitField & 32) != 0;
    }

    public final double getRatio() {
        return this.ratio;
    }

    public final void setRatio(double ratio) {
        this.bitField |= 32;
        this.ratio = ratio;
    }

    public final void clearRatio() {
        // In the same way, -33 is ~32, so only the ratio bit clears.
        this.bitField &= -33;
        this.ratio = 0.0D;
    }

    @Override
    public final Object 讟(int method) {
        // method - 1 picks the case: method 5 gives case 4, a WrappedDelegate builder matching the
        // cast in newBuilder. Numbers with no case return null.
        switch (method - 1) {
            case 2:
                Object[] objects = new Object[]{"", "", "", "", "", "", ""};
                return new ProtoMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new TimingProto();
            case 4:
                return new WrappedDelegate(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return GeneratedMessageLite.鷦(TimingProto.class);
            default:
                return null;
        }
    }
}
