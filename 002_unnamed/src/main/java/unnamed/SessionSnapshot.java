/*
 * Holds nine values fixed in final fields by the constructor: a session id, three AppInfoSet
 * feeds, a Bounds config and four long values for start, end and two offsets. It has no behaviour
 * beyond storing them.
 */
package unnamed;

public final class SessionSnapshot {

    public final LayoutMeasure sessionId;

    public final long startTime;

    public final AppInfoSet primaryFeed;

    public final Bounds config;

    public final long firstOffset;

    public final long secondOffset;

    public final AppInfoSet secondaryFeed;

    public final long endTime;

    public final AppInfoSet tertiaryFeed;

    public SessionSnapshot(LayoutMeasure sessionId, long startTime, AppInfoSet primaryFeed, Bounds config, long firstOffset, long secondOffset, AppInfoSet secondaryFeed, long endTime, AppInfoSet tertiaryFeed) {
        this.sessionId = sessionId;
        this.startTime = startTime;
        this.primaryFeed = primaryFeed;
        this.config = config;
        this.firstOffset = firstOffset;
        this.secondOffset = secondOffset;
        this.secondaryFeed = secondaryFeed;
        this.endTime = endTime;
        this.tertiaryFeed = tertiaryFeed;
    }
}
