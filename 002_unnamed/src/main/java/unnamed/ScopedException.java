/*
 * Passes an MmkvStorage and a string straight to PrefixedStore and adds nothing else.
 */
package unnamed;

public final class ScopedException extends PrefixedStore {
    public ScopedException(final MmkvStorage mmkvStorage, final String s) {
        super(mmkvStorage, s);
    }
}
