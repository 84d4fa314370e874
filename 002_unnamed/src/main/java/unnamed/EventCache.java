/*
 * Collects ScaledConfigKey entries keyed by a duration in milliseconds, with a timeout defaulting
 * to 300.
 */
package unnamed;

public final class EventCache {

    public short timeoutMillis = 300;

    public final ConfigHolder2 entries;

    public EventCache() {
        ConfigHolder2 entries = DefaultHolder2.EMPTY;
        this.entries = new ConfigHolder2();
    }

    /**
     * Returns the stored entry so the caller can keep configuring it.
     */
    public final ScaledConfigKey addEntry(Float valueHint, int durationMillis) {
        ScaledConfigKey entry = new ScaledConfigKey(valueHint, ScaleDefaults.DEFAULT);
        entries.put(durationMillis, entry);
        return entry;
    }
}
