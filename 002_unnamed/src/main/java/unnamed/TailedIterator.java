/*
 * Bidirectional list iterator over a trie-backed list whose last elements sit in a separate tail
 * array. Positions inside the trie go to a TrieIterator, the rest index into tail, and
 * currentConfig tracks the shared position.
 */
package unnamed;

public final class TailedIterator extends PositionedListIterator {
    public final Object[] tail;
    public final TrieIterator trie;

    public TailedIterator(int index, int size, int rootSize, Object[] root, Object[] tail) {
        super(index, size);
        this.tail = tail;
        // Rounds size - 1 down to a multiple of 32 as the trie's share. Size 70 gives 69 & -32 =
        // 64, leaving 6 in the tail; size 64 gives 32, leaving a full tail of 32.
        size = (size - 1) & -32;
        if (index > size) {
            index = size;
        }
        this.trie = new TrieIterator(root, index, size, rootSize);
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            TrieIterator trieIterator = this.trie;
            if (trieIterator.hasNext()) {
                this.currentConfig++;
                return trieIterator.next();
            }
            Object[] objArr = this.tail;
            int i = this.currentConfig;
            this.currentConfig = i + 1;
            // Past the trie, the position minus the trie iterator's configChanges is the tail
            // slot.
            return objArr[i - trieIterator.configChanges];
        }
        Errors.throwNoSuchElement();
        return null;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            int i = this.currentConfig;
            TrieIterator trieIterator = this.trie;
            if (i > trieIterator.configChanges) {
                i = this.currentConfig - 1;
                this.currentConfig = i;
                return this.tail[i - trieIterator.configChanges];
            }
            this.currentConfig--;
            return trieIterator.previous();
        }
        Errors.throwNoSuchElement();
        return null;
    }
}
