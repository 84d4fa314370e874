/*
 * Protobuf-lite style message holding an ad's timestamp, duration, ratio, score, title and URL. A
 * bit in presenceBits records each field whose setter has run, and clear methods drop that bit and
 * reset the value. The static block creates a single default instance and registers it with
 * ConfigSource. dynamicMethod then serves that instance, fresh messages, builders and schema info
 * by operation code.
 */
package unnamed;

import java.util.Objects;

public final class AdMetadataMessage extends ConfigSource {
    private static final AdMetadataMessage DEFAULT_INSTANCE;
    /**
     * Bit layout: 1 timestamp, 2 title, 4 URL, 8 duration, 32 score. Each has* method tests only
     * its own bit.
     */
    private int presenceBits;
    private long timestamp;
    private long duration;
    private float ratio;
    private double score;
    private String title_ = "";
    private String url_ = "";

    static {
        AdMetadataMessage defaultInstance = new AdMetadataMessage();
        DEFAULT_INSTANCE = defaultInstance;
        ConfigSource.registerDefaultInstance(AdMetadataMessage.class, defaultInstance);
    }

    @Override // unnamed.ConfigSource
    public final Object dynamicMethod(int i) {
        // Operation codes are shifted down by one, so i = 4 reaches case 3 and returns a new empty
        // message; codes that map to no case return null.
        switch (i - 1) {
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", ""});
            case 3:
                return new AdMetadataMessage();
            case 4:
                return new AdMetadataBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return ConfigSource.defaultInstanceOf(AdMetadataMessage.class);
            default:
                return null;
        }
    }

    public static AdMetadataBuilder newBuilder() {
        return (AdMetadataBuilder) DEFAULT_INSTANCE.newBuilderForType();
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final String getUrl() {
        return this.url_;
    }

    public final long getDuration() {
        return this.duration;
    }

    public final void setTitle(String title) {
        // A null title throws before the presence bit or the value changes, so the two never
        // disagree.
        Objects.requireNonNull(title);
        this.presenceBits |= 2;
        this.title_ = title;
    }

    public final void clearUrl() {
        // -5 is the bitwise complement of 4, so only the URL bit is cleared and the URL reverts to
        // the default instance's value.
        this.presenceBits &= -5;
        this.url_ = DEFAULT_INSTANCE.url_;
    }

    public final boolean hasUrl() {
        return (this.presenceBits & 4) != 0;
    }

    public final void clearScore() {
        // -33 is the complement of 32, clearing just the score bit.
        this.presenceBits &= -33;
        this.score = 0.0d;
    }

    public final void setScore(double value) {
        this.presenceBits |= 32;
        this.score = value;
    }

    public final void setTimestamp(long value) {
        this.presenceBits |= 1;
        this.timestamp = value;
    }

    public final void setUrl(String value) {
        this.presenceBits |= 4;
        this.url_ = value;
    }

    public final double getScore() {
        return this.score;
    }

    public final boolean hasTimestamp() {
        return (this.presenceBits & 1) != 0;
    }

    public final boolean hasScore() {
        return (this.presenceBits & 32) != 0;
    }

    public final String getTitle() {
        return this.title_;
    }

    public final void setDuration(long value) {
        this.presenceBits |= 8;
        this.duration = value;
    }

    public final void clearDuration() {
        this.presenceBits &= -9;
        this.duration = 0L;
    }

    public final boolean hasDuration() {
        return (this.presenceBits & 8) != 0;
    }
}
