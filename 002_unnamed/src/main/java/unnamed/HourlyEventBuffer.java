/*
 * Collects media entries, with parallel arrival timestamps, into a batch limited to one clock
 * hour, a byte budget and an entry count. tryAdd rejects an entry that would break the hour or
 * byte rule. After adding an entry, it reports whether the batch still has room. A false result
 * therefore does not by itself tell the caller whether the entry was stored.
 */
package unnamed;

import java.util.ArrayList;

public final class HourlyEventBuffer {
    public final ConfigProvider config;
    public ArrayList events;
    public ArrayList timestamps;
    public long totalBytes;
    public SessionInfo session;

    public HourlyEventBuffer(ConfigProvider pm) {
        this.config = pm;
    }

    /**
     * The lists are created lazily, so a new buffer is usable without further setup.
     */
    public final boolean tryAdd(long timestamp, MediaEntry entry) {
        if (this.events == null) {
            this.events = new ArrayList();
        }
        ArrayList ts = this.timestamps;
        if (ts == null) {
            ts = new ArrayList();
            this.timestamps = ts;
        }
        ArrayList evList = this.events;
        if (!evList.isEmpty()) {
            MediaEntry first = (MediaEntry) evList.get(0);
            long startTimeSec = first.getStartTime() / 1000L;
            long entryTimeSec = entry.getStartTime() / 1000L;
            // Start times are in milliseconds and are floored to whole hours since the epoch. For
            // example, 7,200,000 and 10,799,999 both fall in hour 2, but 10,800,000 falls in hour
            // 3 and is rejected.
            long hourFirstSec = startTimeSec / 60L / 60L;
            long hourEntrySec = entryTimeSec / 60L / 60L;
            if (hourFirstSec != hourEntrySec) {
                return false;
            }
        }
        long currentBytes = this.totalBytes;
        long entrySize = entry.computeSize(null);
        long sum = currentBytes + entrySize;
        boolean empty = evList.isEmpty();
        ConfigProvider pm = this.config;
        // The byte limit applies only when the batch already holds entries, so a first entry is
        // always accepted whatever its size. The limit is clamped at 0 and is reached when the sum
        // equals it.
        if (!empty) {
            TemporaryDefaults defs = pm.getConfig();
            int limitVal = Math.max(0, ((Integer) FlagRegistry.limitFlag.resolve(null)).intValue());
            if (sum >= limitVal) {
                return false;
            }
        }
        this.totalBytes = sum;
        evList.add(entry);
        ArrayList tsList = this.timestamps;
        Long timestampLong = timestamp;
        // The timestamp goes in at the same index as its entry.
        tsList.add(timestampLong);
        SessionInfo sess = this.session;
        String key = sess != null ? sess.getSessionId() : null;
        TemporaryDefaults defs = pm.getConfig();
        // The count limit is read per session id, or with a null key when there is no session, and
        // is at least 1. With a limit of 3, adding the third entry stores it and returns false.
        int maxCount = Math.max(1, defs.getInt(key, FlagRegistry.countKey));
        return evList.size() < maxCount;
    }
}
