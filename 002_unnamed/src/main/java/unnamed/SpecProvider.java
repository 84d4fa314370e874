package unnamed;

/**
 * Each createDefaultSpec call returns a new map, so callers never share one.
 */
public abstract class SpecProvider {
    static {
        new LongObjectHashMap(0);
    }

    public static final LongObjectHashMap createDefaultSpec() {
        return new LongObjectHashMap(6);
    }
}
