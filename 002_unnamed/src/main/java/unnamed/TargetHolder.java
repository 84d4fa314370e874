/*
 * Holder for a key, an enabled flag and a scheduler, plus a cachedName that starts as null.
 */
package unnamed;

public final class TargetHolder {
    public final Transformer3 key;
    public final boolean enabled;
    /**
     * Declared volatile so a name set on one thread is seen by the others.
     */
    public volatile String cachedName = null;
    public final Scheduler scheduler;

    public TargetHolder(Transformer3 key, boolean enabled, Scheduler scheduler) {
        this.key = key;
        this.enabled = enabled;
        this.scheduler = scheduler;
    }
}
