/*
 * Pairs a LifecycleKey with a Channel4 in two final fields that are set once by the constructor.
 */
package unnamed;

public final class ResourcePair {
    public final LifecycleKey entryKey;
    public final Channel4 entryValue;

    public ResourcePair(LifecycleKey entryKey, Channel4 entryValue) {
        super();
        this.entryKey = entryKey;
        this.entryValue = entryValue;
    }
}
