/*
 * An immutable holder that ties a TargetHandle to an ObserverRect and carries a boolean active
 * flag.
 */
package unnamed;

public final class TargetObserverPair {
    public final TargetHandle target;
    public final ObserverRect observer;
    public final boolean active;

    public TargetObserverPair(TargetHandle target, ObserverRect observer, boolean active) {
       this.target = target;
       this.observer = observer;
       this.active = active;
    }
}
