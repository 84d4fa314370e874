/*
 * Implements a two-argument Kotlin function shaped as a fold step: invoke(acc, next) picks its
 * rule from the kind byte, and each shared instance fixes one rule. Most kinds keep the latest
 * element of one type, returning next when it is an instance of that type and acc otherwise, so a
 * fold yields the last match or the initial value. Kinds 12, 17 and 18 split elements into a
 * BatchResult head and chain. Kind 19 maps a packed value to a Boolean or an Integer, kind 20
 * merges two NamedMarker objects, and kind 22 returns acc unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ReducerOp implements Function2 {
    /**
     * These three are assigned in the static block below. It runs after the inline initializers
     * that follow, so these instances are created last.
     */
    public static final ReducerOp PAIR_HEAD_MAPPER;
    public static final ReducerOp PAIR_HEAD_MAPPER_2;
    public static final ReducerOp IDENTITY;
    /**
     * Instances are distinct objects even where their behavior matches. Kinds 1, 3, 5, 7, 10, 14,
     * 16 and 23 all keep the last KeyedElement, and kinds 2, 4, 6, 8, 11, 13, 15 and 24 all keep
     * the last ScopedElement.
     */
    public static final ReducerOp FILTER_TAGGED = new ReducerOp((byte) 0);
    public static final ReducerOp FILTER_KEYED = new ReducerOp((byte) 1);
    public static final ReducerOp FILTER_SCOPED = new ReducerOp((byte) 2);
    public static final ReducerOp FILTER_KEYED_2 = new ReducerOp((byte) 3);
    public static final ReducerOp FILTER_SCOPED_2 = new ReducerOp((byte) 4);
    public static final ReducerOp FILTER_KEYED_3 = new ReducerOp((byte) 5);
    public static final ReducerOp FILTER_SCOPED_3 = new ReducerOp((byte) 6);
    public static final ReducerOp FILTER_KEYED_4 = new ReducerOp((byte) 7);
    public static final ReducerOp FILTER_SCOPED_4 = new ReducerOp((byte) 8);
    public static final ReducerOp FILTER_HANDLER = new ReducerOp((byte) 9);
    public static final ReducerOp FILTER_KEYED_5 = new ReducerOp((byte) 10);
    public static final ReducerOp FILTER_SCOPED_5 = new ReducerOp((byte) 11);
    public static final ReducerOp FILTER_SCOPED_6 = new ReducerOp((byte) 13);
    public static final ReducerOp FILTER_KEYED_6 = new ReducerOp((byte) 14);
    public static final ReducerOp FILTER_SCOPED_7 = new ReducerOp((byte) 15);
    public static final ReducerOp FILTER_KEYED_7 = new ReducerOp((byte) 16);
    public static final ReducerOp PAIR_LEAD_MAPPER = new ReducerOp((byte) 17);
    public static final ReducerOp LONG_BOX = new ReducerOp((byte) 19);
    public static final ReducerOp MERGE_MARKER = new ReducerOp((byte) 20);
    public static final ReducerOp FILTER_HEAD = new ReducerOp((byte) 21);
    public static final ReducerOp FILTER_KEYED_8 = new ReducerOp((byte) 23);
    public static final ReducerOp FILTER_SCOPED_8 = new ReducerOp((byte) 24);
    /**
     * Selects the branch in invoke. Values not matched by a case, 24 among them, fall to the
     * default ScopedElement rule.
     */
    public final byte kind;

    static {
        ReducerOp headMapper = new ReducerOp((byte) 12);
        PAIR_HEAD_MAPPER = headMapper;
        ReducerOp headMapper2 = new ReducerOp((byte) 18);
        PAIR_HEAD_MAPPER_2 = headMapper2;
        ReducerOp identity = new ReducerOp((byte) 22);
        IDENTITY = identity;
    }

    @Override
    public final Object invoke(Object acc, Object next) {
        switch (kind) {
            case 0: {
                Modifier4 element = (Modifier4) next;
                return element instanceof TaggedElement ? element : acc;
            }
            // Example of a keep-last kind: folding KeyedElement a, ScopedElement b and
            // KeyedElement c with FILTER_KEYED from null gives a, then a again, then c.
            case 1: {
                Modifier4 element = (Modifier4) next;
                return element instanceof KeyedElement ? element : acc;
            }
            case 2: {
                Modifier4 element = (Modifier4) next;
                return element instanceof ScopedElement ? element : acc;
            }
            case 3: {
                Modifier4 element = (Modifier4) next;
                return element instanceof KeyedElement ? element : acc;
            }
            case 4: {
                Modifier4 element = (Modifier4) next;
                return element instanceof ScopedElement ? element : acc;
            }
            case 5: {
                Modifier4 element = (Modifier4) next;
                return element instanceof KeyedElement ? element : acc;
            }
            case 6: {
                Modifier4 element = (Modifier4) next;
                return element instanceof ScopedElement ? element : acc;
            }
            case 7: {
                Modifier4 element = (Modifier4) next;
                return element instanceof KeyedElement ? element : acc;
            }
            case 8: {
                Modifier4 element = (Modifier4) next;
                return element instanceof ScopedElement ? element : acc;
            }
            case 9: {
                Modifier4 element = (Modifier4) next;
                return element instanceof HandlerElement ? element : acc;
            }
            case 10: {
                Modifier4 element = (Modifier4) next;
                return element instanceof KeyedElement ? element : acc;
            }
            case 11: {
                Modifier4 element = (Modifier4) next;
                return element instanceof ScopedElement ? element : acc;
            }
            // acc must be a BatchResult whose chain is a Modifier2. A HeadElement replaces the
            // head and keeps the chain; any other element keeps the head and is added through
            // chain.append. Example: from (h0, c0), a plain x gives (h0, c0.append(x)), and a
            // HeadElement y after it gives (y, c0.append(x)).
            case 12: {
                BatchResult result = (BatchResult) acc;
                Modifier4 element = (Modifier4) next;
                if (element instanceof HeadElement) {
                    Object rest = result.chain;
                    return new BatchResult(element, rest);
                }
                Object head = result.head;
                Modifier2 chain = (Modifier2) result.chain;
                Modifier2 appended = chain.append(element);
                return new BatchResult(head, appended);
            }
            case 13: {
                Modifier4 element = (Modifier4) next;
                return element instanceof ScopedElement ? element : acc;
            }
            case 14: {
                Modifier4 element = (Modifier4) next;
                return element instanceof KeyedElement ? element : acc;
            }
            case 15: {
                Modifier4 element = (Modifier4) next;
                return element instanceof ScopedElement ? element : acc;
            }
            case 16: {
                Modifier4 element = (Modifier4) next;
                return element instanceof KeyedElement ? element : acc;
            }
            // Same split as kind 12, but a LeadElement takes the head slot.
            case 17: {
                BatchResult result = (BatchResult) acc;
                Modifier4 element = (Modifier4) next;
                if (element instanceof LeadElement) {
                    Object rest = result.chain;
                    return new BatchResult(element, rest);
                }
                Object head = result.head;
                Modifier2 chain = (Modifier2) result.chain;
                Modifier2 appended = chain.append(element);
                return new BatchResult(head, appended);
            }
            // Same rule as kind 12, held by a second instance, PAIR_HEAD_MAPPER_2.
            case 18: {
                BatchResult result = (BatchResult) acc;
                Modifier4 element = (Modifier4) next;
                if (element instanceof HeadElement) {
                    Object rest = result.chain;
                    return new BatchResult(element, rest);
                }
                Object head = result.head;
                Modifier2 chain = (Modifier2) result.chain;
                Modifier2 appended = chain.append(element);
                return new BatchResult(head, appended);
            }
            case 19: {
                // acc is only cast, never read. A packed value of 16 gives Boolean.FALSE; any
                // other value gives the Integer from CalcLog.logOf.
                LongBoxState longBoxState = (LongBoxState) acc;
                long packed = ((PackedColor) next).packedValue;
                return packed == 16 ? Boolean.FALSE : Integer.valueOf(CalcLog.logOf(packed));
            }
            case 20: {
                // Merges field by field, preferring acc's non-null name and marker and falling
                // back to next's. next must be non-null whenever acc or one of its fields is null.
                // Example: acc ("a", null) and next ("b", m) give ("a", m).
                NamedMarker namedMarker = (NamedMarker) acc;
                NamedMarker otherMarker = (NamedMarker) next;
                String str;
                if (namedMarker == null || (str = namedMarker.name) == null) {
                    str = otherMarker.name;
                }
                MarkerInterface markerInterface = null;
                if (namedMarker != null) {
                    markerInterface = namedMarker.marker;
                }
                if (markerInterface == null) {
                    markerInterface = otherMarker.marker;
                }
                return new NamedMarker(str, markerInterface);
            }
            case 21: {
                Modifier4 element = (Modifier4) next;
                // Keeps the last HeadElement as a whole, with no head/chain split, unlike kinds 12
                // and 18.
                return element instanceof HeadElement ? element : acc;
            }
            case 22: {
                // next is still cast, so it must be a Modifier4, but acc comes back unchanged.
                Modifier4 element = (Modifier4) next;
                return acc;
            }
            case 23: {
                Modifier4 element = (Modifier4) next;
                return element instanceof KeyedElement ? element : acc;
            }
            default: {
                Modifier4 element = (Modifier4) next;
                return element instanceof ScopedElement ? element : acc;
            }
        }
    }

    /**
     * Accepts any byte. The shared instances above use each value from 0 through 24 once.
     */
    public ReducerOp(byte b) {
        this.kind = b;
    }
}
