/*
 * Supplies a splitting iterator with chunk ends by scanning forward for characters accepted by the
 * CharPredicate held in parent.delegate.
 */
package unnamed;

public final class CharMatchIterator extends SplittingIterator {
    public final ProviderAdapter parent;

    public CharMatchIterator(ProviderAdapter classDesc, Logger2 self, CharSequence toSplit) {
        super(self, toSplit);
        parent = classDesc;
    }

    @Override
    public int chunkEnd(int start) {
        CharPredicate matcher = (CharPredicate) parent.delegate;
        CharSequence toSplit = this.toSplit;
        final int length = toSplit.length();
        ScopeProvider.checkIndex(start, length);
        // Returns the first matching index at or after start, so with a predicate for ',' on "a,b"
        // from 0 it gives 1. It returns -1 when nothing matches.
        for (int p = start; p < length; p++) {
            if (matcher.matches(toSplit.charAt(p))) {
                return p;
            }
        }
        return -1;
    }
}
