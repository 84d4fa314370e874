/*
 * Holds a single HolderDelegate, fixed at construction.
 */
package unnamed;

public final class DelegateHolder {
    public final HolderDelegate delegate;

    public DelegateHolder(HolderDelegate delegate) {
        this.delegate = delegate;
    }
}
