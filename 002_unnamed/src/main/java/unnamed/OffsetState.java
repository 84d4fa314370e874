/*
 * Tracks a scroll offset along one axis so an anchor rectangle stays visible in a viewport of
 * pageCount units within total units of content. The offset, size and length fields are observable
 * state holders from the Compose runtime, and updateAnchor rewrites all three together. The offset
 * moves only when the anchor's left or top edge changes. It is always clamped to the range 0
 * through total minus pageCount afterwards.
 */
package unnamed;

public final class OffsetState {
    public static final SlotHolder DefaultSpec = Savers.of(new StateSaveLambda((byte) 13), new ConvertingFunction((byte) 5));
    public Rect2 anchor;
    public long containerSize;
    public final MutableFloatStateHolder offset;
    public final MutableFloatStateHolder size;
    public final MutableIntStateHolder length;
    public final ResultCallback5 measuredState;

    public OffsetState(ScrollAxis orientation, float position) {
        this.offset = androidx.compose.runtime.PrimitiveSnapshotStateKt.mutableFloatStateOf(position);
        this.size = androidx.compose.runtime.PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0f);
        this.length = androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
        this.anchor = Rect2.EMPTY;
        this.containerSize = Constants2.DEFAULT;
        this.measuredState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(orientation, ContentFlag.Kind13);
    }

    public final void updateAnchor(ScrollAxis orientation, Rect2 newAnchor, int pageCount, int total) {
        // The largest allowed offset. For example, total 500 and pageCount 200 give 300.
        float f = total - pageCount;
        this.size.setFloatValue(f);
        MutableFloatStateHolder offsetState = this.offset;
        if (newAnchor.left != this.anchor.left || newAnchor.top != this.anchor.top) {
            // Leading and trailing edges are taken along the chosen axis only.
            float f2 = orientation == ScrollAxis.Vertical ? newAnchor.top : newAnchor.left;
            float f3 = orientation == ScrollAxis.Vertical ? newAnchor.bottom : newAnchor.right;
            float f4 = pageCount;
            float f5 = offsetState.getFloatValue() + f4;
            float f6 = 0.0f;
            // With offset 100 and pageCount 200, the visible end is 300. An anchor spanning 250 to
            // 350 overshoots by 50, so the offset becomes 150. An anchor spanning 50 to 120 starts
            // above 100, so the offset moves by -50 to 50.
            if (!(f3 > f5)) {
                if (f2 < offsetState.getFloatValue()) {
                    float f7 = f3 - f2;
                    // An anchor longer than the viewport is aligned by its end rather than its
                    // start.
                    if (f7 > f4) {
                        f6 = f3 - f5;
                    } else if (f7 <= f4) {
                        f6 = f2 - offsetState.getFloatValue();
                    }
                }
            } else {
                f6 = f3 - f5;
            }
            offsetState.setFloatValue(offsetState.getFloatValue() + f6);
            this.anchor = newAnchor;
        }
        // The clamp runs on every call, even when the anchor is unchanged, so a smaller total
        // still pulls the offset back into range.
        offsetState.setFloatValue(CommonUtils2.coerceInFloatRange(offsetState.getFloatValue(), 0.0f, f));
        this.length.setIntValue(pageCount);
    }
}
