/*
 * Collection of a map builder's values, backed by an ArrayMapBuilder when kind is 0 and by a
 * TrieMapBuilder for any other kind. contains, size and iteration read the backing builder, while
 * clear and remove change it. add always throws.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

public final class WrappedCollection extends AbstractCollection implements MutableCollectionMarker {
    public final byte kind;
    /**
     * Cast to ArrayMapBuilder or TrieMapBuilder on each call according to kind, so a source of the
     * other type fails with ClassCastException.
     */
    public final Object source;

    public WrappedCollection(Object source, byte kind) {
        super();
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final boolean add(Object obj) {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean addAll(Collection c) {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                // AbstractCollection.addAll calls add for each element, so a non-empty argument
                // still throws, while an empty one returns false.
                return super.addAll(c);
        }
    }

    @Override
    public final void clear() {
        switch (this.kind) {
            case 0:
                ((ArrayMapBuilder) this.source).clear();
                break;
            default:
                ((TrieMapBuilder) this.source).clear();
                break;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        switch (this.kind) {
            case 0:
                return ((ArrayMapBuilder) this.source).containsValue(obj);
            default:
                return ((TrieMapBuilder) this.source).containsValue(obj);
        }
    }

    @Override
    public final boolean isEmpty() {
        switch (this.kind) {
            case 0:
                return ((ArrayMapBuilder) this.source).isEmpty();
            default:
                // AbstractCollection.isEmpty tests size() == 0, which reads the trie's count.
                return super.isEmpty();
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                ArrayMapBuilder mapBuilder = (ArrayMapBuilder) this.source;
                // getClass() throws NullPointerException here if source is null, before any
                // iterator is built.
                mapBuilder.getClass();
                return new ArrayMapIterator(mapBuilder, (byte) 2);
            default:
                TrieMapBuilder trieMap = (TrieMapBuilder) this.source;
                ArrayIterator[] ArrayIteratorArr = new ArrayIterator[8];
                int i = 0;
                // All eight slots are filled with fresh TrieNodeIterator objects before
                // TrieValuesIterator receives the array.
                while (i < 8) {
                    ArrayIteratorArr[i] = new TrieNodeIterator((byte) 2);
                    i++;
                }
                return new TrieValuesIterator(trieMap, ArrayIteratorArr);
        }
    }

    @Override
    public final boolean remove(Object obj) {
        switch (this.kind) {
            case 0:
                ArrayMapBuilder mapBuilder = (ArrayMapBuilder) this.source;
                mapBuilder.checkIsMutable();
                // Scans all length slots from the last one down and skips any whose presenceArray
                // entry is negative, so removed slots never match; the highest-index live entry
                // with an equal value is removed.
                int i = mapBuilder.length - 1;
                while (true) {
                    if (i >= 0) {
                        if ((mapBuilder.presenceArray[i] >= 0) && AppUtils4.equalsNullable(mapBuilder.valuesArray[i], obj)) {
                            break;
                        } else {
                            i--;
                        }
                    } else {
                        i = -1;
                        break;
                    }
                }
                if (i < 0) {
                    return false;
                } else {
                    mapBuilder.removeEntryAt(i);
                    return true;
                }
            default:
                // Falls back to AbstractCollection.remove, which walks iterator() and removes the
                // first equal value through it.
                return super.remove(obj);
        }
    }

    @Override
    public final boolean removeAll(Collection elements) {
        switch (this.kind) {
            case 0:
                ((ArrayMapBuilder) this.source).checkIsMutable();
                return super.removeAll(elements);
            default:
                return super.removeAll(elements);
        }
    }

    @Override
    public final boolean retainAll(Collection elements) {
        switch (this.kind) {
            case 0:
                ((ArrayMapBuilder) this.source).checkIsMutable();
                return super.retainAll(elements);
            default:
                return super.retainAll(elements);
        }
    }

    @Override
    public final int size() {
        switch (this.kind) {
            case 0:
                // entryCount counts live entries, unlike length, which also covers the removed
                // slots that the remove scan walks past.
                return ((ArrayMapBuilder) this.source).entryCount;
            default:
                return ((TrieMapBuilder) this.source).count;
        }
    }
}
