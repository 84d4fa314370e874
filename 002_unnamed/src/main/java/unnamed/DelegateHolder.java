/*
 * Keeps one DelegateTarget, set once at construction, behind DelegateProvider.
 */
package unnamed;

public final class DelegateHolder implements DelegateProvider {
    public final DelegateTarget delegate;

    public DelegateHolder(DelegateTarget delegate) {
        this.delegate = delegate;
    }
}
