/*
 * Immutable wrapper holding a single DelegateHolder reference, fixed at construction.
 */
package unnamed;

public final class DelegateRef {
    public final DelegateHolder delegate;

    public DelegateRef(DelegateHolder delegateHolder) {
        this.delegate = delegateHolder;
    }
}
