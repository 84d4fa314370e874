/*
 * A record of a named statistic. name, category, timestamp, width, height and attributes are
 * final, while count, level and offsets can change. count starts at 0 whatever the arguments.
 */
package unnamed;

import java.util.TreeMap;

public final class StatsRecord {
    public final String name;
    public final String category;
    public final long timestamp;
    public long count;
    public int level;
    public final int width;
    public final int height;
    public int[] offsets;
    public final TreeMap attributes;

    public StatsRecord(String name, String category, long timestamp, int level, int width, int height, int[] offsets, TreeMap attributes) {
        this.name = name;
        this.category = category;
        this.timestamp = timestamp;
        this.count = 0L;
        this.level = level;
        this.width = width;
        this.height = height;
        this.offsets = offsets;
        this.attributes = attributes;
    }
}
