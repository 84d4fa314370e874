/*
 * Read-only sized collection over one of two sources, chosen by kind. Kind 0 covers the groups of
 * a regex Matcher held in an ActionModeWrapper; any other kind covers the values of a
 * PersistentMap. Size, membership and iteration each switch on kind and read the source directly.
 */
package unnamed;

import java.util.Iterator;
import java.util.regex.Matcher;

public final class MatchCollection extends SizedCollectionBase {
    public final byte kind;
    public final Object source;

    public MatchCollection(Object source, byte kind) {
        this.kind = kind;
        this.source = source;
    }

    /**
     * For kind 0, null and MatchGroup elements go to the inherited check and any other type is
     * rejected at once; other kinds ask the map.
     */
    @Override
    public final boolean contains(Object element) {
        byte b = this.kind;
        Object obj = this.source;
        switch (b) {
            case 0:
                if (element != null && !(element instanceof MatchGroup)) {
                    return false;
                }
                return super.contains((MatchGroup) element);
            default:
                return ((PersistentMap) obj).containsValue(element);
        }
    }

    @Override
    public final int getSize() {
        Object obj = this.source;
        switch (this.kind) {
            case 0:
                // groupCount leaves out group 0, the whole match, hence the plus one: a pattern
                // with two groups gives size 3.
                return ((Matcher) ((ActionModeWrapper) obj).matcher).groupCount() + 1;
            default:
                return ((PersistentMap) obj).count;
        }
    }

    @Override
    public final boolean isEmpty() {
        // Kind 0 is never empty because group 0 always exists.
        if (this.kind != 0) {
            return super.isEmpty();
        }
        return false;
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                // Walks the indices 0 to size minus one lazily, mapping each one through the
                // kind-0 lambda to produce the elements.
                Object emptyRange = IntRange.EMPTY_RANGE;
                int last = size() - 1;
                IntRange indices = new IntRange(0, last, 1);
                IterableAsSequence sequence = new IterableAsSequence(indices, (byte) 1);
                SwitchLambda3 mapper = new SwitchLambda3(this, (byte) 25);
                MappedSequence mapped = new MappedSequence(sequence, mapper, (byte) 1);
                return new SequenceIterator(mapped);
            default:
                MapNode root = ((PersistentMap) this.source).root;
                // Iterates the map's node tree from its root, with eight preallocated slots handed
                // to the iterator.
                Slot[] slotArr = new Slot[8];
                for (int i = 0; i < 8; i++) {
                    slotArr[i] = new SlotImpl((byte) 2);
                }
                return new MapValueIterator(root, slotArr);
        }
    }

    /**
     * Returns null for a group that took no part in the match, since start and end are then -1 and
     * the range begins below 0. For a group matching "bc" in "abcd", start 1 and end 3 give the
     * range 1 until 3, that is 1..2.
     */
    public final MatchGroup getGroup(int i) {
        Matcher matcher = (Matcher) ((ActionModeWrapper) this.source).matcher;
        IntRange range = RangesKt.until(matcher.start(i), matcher.end(i));
        if (range.first >= 0) {
            return new MatchGroup(matcher.group(i), range);
        }
        return null;
    }
}
