/*
 * Pairs a target with an enabled flag, where any nonzero int counts as enabled.
 */
package unnamed;

public final class EnabledTarget {
    public final boolean enabled;
    public final ValueHolder6 target;

    public EnabledTarget(int enabledFlag, ValueHolder6 target) {
       this.enabled = enabledFlag != 0;
       this.target = target;
    }

}
