/*
 * Holds the offset and bounds of a draggable element as observable Compose int state and exposes
 * them through Draggable. Dragging, raw deltas and the in-progress flag are all passed to a
 * DefaultDraggableState that is built around a TaggedFunction over this object. canScrollForward
 * and canScrollBackward read derived states computed by DragCallback kinds 0 and 1.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class DragState implements Draggable {
    public static final SlotHolder DEFAULT_SPRING = new SlotHolder(new DispatchFunction7((byte) 10), new ParamConverter((byte) 16), (byte) 17);
    public final DefaultDraggableState draggableState;
    public final DerivedState canScrollForwardState;
    public final DerivedState canScrollBackwardState;
    public final MutableIntStateHolder rawOffsetState;
    public final MutableIntStateHolder lowerBoundState;
    public final MutableIntStateHolder upperBoundState;
    public final ResultCallback5 isDraggingState;
    public final ColorState dragMutex;
    public final MutableIntStateHolder maxOffsetState;
    public float dragOffset;

    /**
     * i sets the starting raw offset. Both bounds start at 0, the maximum offset at
     * Integer.MAX_VALUE and the dragging flag at false. These states are assigned before the
     * draggable and derived states that capture this are created.
     */
    public DragState(int i) {
        this.rawOffsetState = androidx.compose.runtime.SnapshotStateKt.mutableIntStateOf(i);
        this.lowerBoundState = androidx.compose.runtime.SnapshotStateKt.mutableIntStateOf(0);
        this.upperBoundState = androidx.compose.runtime.SnapshotStateKt.mutableIntStateOf(0);
        this.isDraggingState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE);
        this.dragMutex = new ColorState();
        this.maxOffsetState = androidx.compose.runtime.SnapshotStateKt.mutableIntStateOf(Integer.MAX_VALUE);
        TaggedFunction taggedFunction = new TaggedFunction(this, (byte) 12);
        this.draggableState = new DefaultDraggableState(taggedFunction);
        this.canScrollForwardState = NodeFactory.createScope(new DragCallback(this, (byte) 0));
        this.canScrollBackwardState = NodeFactory.createScope(new DragCallback(this, (byte) 1));
    }

    @Override
    public final Object drag(InputMode inputMode, BinaryFunction binaryFunction, ContinuationImpl continuationBase) {
        Object objDrag = this.draggableState.drag(inputMode, binaryFunction, continuationBase);
        // Only the suspended marker is passed through. Any other result from the delegate is
        // replaced by Unit, which signals that the drag finished.
        return objDrag == CoroutineSingletons.COROUTINE_SUSPENDED ? objDrag : Unit.INSTANCE;
    }

    @Override
    public final float dispatchRawDelta(float f11) {
        return this.draggableState.dispatchRawDelta(f11);
    }

    @Override
    public final boolean isScrollInProgress() {
        return this.draggableState.isScrollInProgress();
    }

    @Override
    public final boolean canScrollForward() {
        // The derived value is read on every call, so it reflects the current state and not a
        // cached result.
        return ((Boolean) this.canScrollForwardState.getValue()).booleanValue();
    }

    @Override
    public final boolean canScrollBackward() {
        return ((Boolean) this.canScrollBackwardState.getValue()).booleanValue();
    }
}
