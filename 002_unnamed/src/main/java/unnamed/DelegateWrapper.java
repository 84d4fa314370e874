/*
 * Immutable holder for one DelegateTarget given at construction.
 */
package unnamed;

public final class DelegateWrapper {
    public final DelegateTarget delegate;

    public DelegateWrapper(DelegateTarget target) {
        this.delegate = target;
    }
}
