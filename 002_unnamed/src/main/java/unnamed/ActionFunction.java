/*
 * Computes a result for a PlacementState owner, with the kind byte choosing among three behaviors.
 * Kind 1 and all higher kinds apply a placement offset to a ScrollMetricsBase scope. The offset
 * comes from the owner's alignment, an item's packed position and a stored long, and these kinds
 * return Unit. Kind 0 returns a fixed fallback value.
 */
package unnamed;

public final class ActionFunction implements ObjectFunction {
    public final byte kind;
    public final PlacementState owner;

    /**
     * The long parameter is ignored, and this constructor always builds kind 0.
     */
    public ActionFunction(PlacementState owner, long dummy) {
        this.kind = 0;
        this.owner = owner;
    }

    public ActionFunction(PlacementState owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object input) {
        byte kind = this.kind;
        KotlinUnit unit = KotlinUnit.INSTANCE;
        PlacementState owner = this.owner;

        switch(kind) {
            case 0: {
                PairMatcher pair = (PairMatcher)input;
                if (!CommonUtils.equalsNullSafe(pair.getFirst(), owner.stats.getKey())) {
                    ValueSource2 firstSource = (ValueSource2)owner.stats.entries.get(pair.getFirst());
                    if (firstSource != null) {
                        long packed = ((IntPair2)firstSource.getValue()).packed;
                    }
                }

                ValueSource2 secondSource = (ValueSource2)owner.stats.entries.get(pair.getSecond());
                if (secondSource != null) {
                    long packed = ((IntPair2)secondSource.getValue()).packed;
                }

                // Both paths return FallbackValues.DEFAULT, so kind 0's result never depends on
                // the layout snapshot.
                Object result;
                if ((LayoutSnapshot)owner.snapshotState.getValue() != null) {
                    result = FallbackValues.DEFAULT;
                    if (result != null) {
                        return result;
                    }
                }

                result = FallbackValues.DEFAULT;
                return result;
            }
            case 1: {
                ScrollMetricsBase scope = (ScrollMetricsBase)input;
                PlacedItem item = owner.currentKey;
                long position = owner.currentValue;
                BiasAlignmentValue alignment = owner.stats.alignment;
                int y = item.yPosition;
                // Packs x into the low 32 bits and y into the high 32 bits, and the 0xffffffffL
                // mask stops a negative x from sign-extending over y. For example, x = 10 and y =
                // 2 give (2L << 32) | 10.
                ScrollMetricsBase.applyOffset(scope, item, alignment.combine(item.xPosition & 0xffffffffL | (long)y << 32, position, AppStorage.Ltr));
                return unit;
            }
            // Every kind other than 0 and 1 does the same as kind 1, using the pending key and
            // value instead of the current ones.
            default: {
                ScrollMetricsBase scope = (ScrollMetricsBase)input;
                PlacedItem item = owner.pendingKey;
                long position = owner.pendingValue;
                BiasAlignmentValue alignment = owner.stats.alignment;
                int y = item.yPosition;
                ScrollMetricsBase.applyOffset(scope, item, alignment.combine(item.xPosition & 0xffffffffL | (long)y << 32, position, AppStorage.Ltr));
                return unit;
            }
        }
    }
}
