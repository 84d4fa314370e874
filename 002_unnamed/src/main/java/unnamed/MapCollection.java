/*
 * A read-only-for-adds view over the values of a map, backed either by a BuilderMap (kind 0) or by
 * a TrieMapBuilder (any other kind). Every method switches on kind and casts backing to the
 * matching type. Membership, size and clearing go straight to the map. Removal by value goes
 * through the map's own slots or through the iterator that AbstractCollection uses. Adding always
 * fails.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

public final class MapCollection extends AbstractCollection implements Collection, MappedMarker {
    /**
     * Only 0 is tested; any other value means TrieMapBuilder. A backing object of the wrong type
     * fails with ClassCastException on the first call that casts it.
     */
    public final byte kind;
    public final Object backing;

    public MapCollection(Object backing, byte kind) {
        super();
        this.kind = kind;
        this.backing = backing;
    }

    @Override
    public final boolean add(Object element) {
        // Both branches throw, so no value can be added through this view in either mode.
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean addAll(Collection collection) {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                // AbstractCollection.addAll calls add for each element, and add always throws, so
                // a non-empty argument throws at its first element and an empty one returns false.
                return super.addAll(collection);
        }
    }

    @Override
    public final void clear() {
        switch (kind) {
            case 0: {
                BuilderMap backing = (BuilderMap) this.backing;
                backing.clear();
                return;
            }
            default: {
                TrieMapBuilder sourceMap = (TrieMapBuilder) this.backing;
                sourceMap.clear();
                return;
            }
        }
    }

    @Override
    public final boolean contains(Object element) {
        switch (kind) {
            case 0: {
                BuilderMap backing = (BuilderMap) this.backing;
                return backing.containsValue(element);
            }
            default: {
                TrieMapBuilder sourceMap = (TrieMapBuilder) this.backing;
                return sourceMap.containsValue(element);
            }
        }
    }

    @Override
    public final boolean isEmpty() {
        int i = -5190 - (-1238892544 - 1670105905);

        switch (kind) {
            case 0: {
                BuilderMap backing = (BuilderMap) this.backing;
                return backing.isEmpty();
            }
            default:
                // AbstractCollection.isEmpty tests size() == 0, so this reads TrieMapBuilder.size
                // through size().
                return super.isEmpty();
        }
    }

    @Override
    public final Iterator iterator() {
        int i = 0xc7e90000 ^ 0xf2d10000;
        byte b = kind;

        Object backing = this.backing;

        switch (b) {
            case 0: {
                BuilderMap builderMap = (BuilderMap) backing;
                // getClass() throws NullPointerException when backing is null, before the iterator
                // is built.
                builderMap.getClass();
                return new BuilderMapIterator(builderMap, (byte) 2);
            }
            default: {
                TrieMapBuilder sourceMap = (TrieMapBuilder) backing;

                // Each call builds its own eight slots, so two iterators never share slot state.
                Slot[] slots = new Slot[8];

                for (int i1 = 0; i1 < 8; i1++) {
                    slots[i1] = new SlotImpl((byte) 2);
                }

                return new ItemArrayWrapper(sourceMap, slots);
            }
        }
    }

    @Override
    public final boolean remove(Object element) {
        int i = 7788 + 2030936361;

        switch (kind) {
            case 0: {
                BuilderMap backing = (BuilderMap) this.backing;
                // checkMutable runs before the scan, so it is enforced even when no value matches.
                backing.checkMutable();
                int index = backing.length;

                // Scan from the end for a live slot holding the element.
                int found;
                while (true) {
                    found = -1;
                    index--;
                    if (index < 0) break;

                    // Only slots with a non-negative presence entry are compared. With values [a,
                    // b, a] all present, remove(a) finds index 2 first, so the last match is
                    // removed and index 0 keeps its a.
                    if (backing.presence[index] >= 0) {
                        if (CommonUtils.equalsNullSafe(backing.valueArray[index], element)) {
                            found = index;
                            break;
                        }
                    }
                }

                boolean removed;
                if (found < 0) {
                    removed = false;
                } else {
                    backing.removeAt(found);
                    removed = true;
                }

                return removed;
            }
            default:
                // AbstractCollection.remove walks iterator() and removes the first match through
                // it.
                return super.remove(element);
        }
    }

    @Override
    public final boolean removeAll(Collection collection) {
        switch (kind) {
            case 0: {
                BuilderMap backing = (BuilderMap) this.backing;
                // The check runs before AbstractCollection.removeAll starts iterating and removing
                // through iterator().
                backing.checkMutable();
                return super.removeAll(collection);
            }
            default:
                return super.removeAll(collection);
        }
    }

    @Override
    public final boolean retainAll(Collection collection) {
        switch (kind) {
            case 0: {
                BuilderMap backing = (BuilderMap) this.backing;
                // Same ordering as removeAll: mutability is checked before any element is visited.
                backing.checkMutable();
                return super.retainAll(collection);
            }
            default:
                return super.retainAll(collection);
        }
    }

    @Override
    public final int size() {
        int i = -73 - -27267;

        switch (kind) {
            case 0: {
                BuilderMap backing = (BuilderMap) this.backing;
                return backing.size;
            }
            default: {
                TrieMapBuilder sourceMap = (TrieMapBuilder) this.backing;
                return sourceMap.size;
            }
        }
    }
}
