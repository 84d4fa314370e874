/*
 * Implements both the slot measure scope and unit conversion, sending almost every call on to the
 * MeasureScopeState taken from the owning SlotCompositionState. Only toPx is computed here, as
 * density times value. The real logic is subcompose(slotId, content). It records each requested
 * slot id in the owner's approach list, then finds or builds the node for that slot. The node may
 * already be composed in this pass, freshly composed, or moved from the active set into the
 * precomposed set. It then marks that node's child measurables dirty and returns them.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class DelegatingMeasureScope implements SlotMeasureScope, UnitConverter {
    public final SlotCompositionState owner;
    public final MeasureScopeState delegate;

    public DelegatingMeasureScope(SlotCompositionState layout) {
        this.owner = layout;
        // The scope is read once here, so a later reassignment of layout.scope is not seen by this
        // wrapper.
        this.delegate = layout.scope;
    }

    @Override
    public final Direction getLayoutDirection() {
        return this.delegate.layoutDirection;
    }

    @Override
    public final LayoutSource measure(int i, int i2, Map map, AsyncRequest asyncRequest) {
        return this.delegate.layout(i, i2, map, asyncRequest);
    }

    @Override
    public final float toDp(long j) {
        return this.delegate.toDp(j);
    }

    @Override
    public final float toPx(float f) {
        // Uses the delegate's density directly: with density 2.0, toPx(8f) gives 16f.
        return this.delegate.getDensity() * f;
    }

    @Override
    public final float toSp(float f) {
        return this.delegate.toSp(f);
    }

    @Override
    public final float toSpFromPx(long j) {
        return this.delegate.toSpFromPx(j);
    }

    @Override
    public final long toDpFromPx(long j) {
        return this.delegate.toDpFromPx(j);
    }

    @Override
    public final LayoutSource subcompose(int width, int height, Map alignmentLines, AsyncRequest content) {
        return this.delegate.layout(width, height, alignmentLines, content);
    }

    @Override
    public final int roundToPx(float f) {
        return this.delegate.roundToPx(f);
    }

    @Override
    public final float toPxFromInt(int i) {
        int i2 = 0x404 ^ 0x5dc541ed;

        return this.delegate.toPxFromInt(i);
    }

    @Override
    public final boolean isPlacing() {
        return this.delegate.isPlacing();
    }

    @Override
    public final float getFontScale() {
        return this.delegate.fontScale;
    }

    @Override
    public final List subcompose(Object slotId, SlotContent content) {
        // Reads and updates owner state (slot maps, approach list, indexes), so calls must follow
        // the owner's pass order.
        SlotCompositionState owner = this.owner;

        UiNode needsRemeasurement = owner.root;

        SlotMap prevCallbacks = owner.slotNodes;

        UiNode existingPlaceable = (UiNode) prevCallbacks.get(slotId);

        // A node already in slotNodes whose position among the root's children is below
        // currentIndex was placed earlier in this pass, so its measurables are returned with no
        // approach bookkeeping.
        if ((existingPlaceable != null)
                && ((ObjectVector) ((WrappingList) needsRemeasurement.getChildren()).delegate).indexOf(existingPlaceable) < owner.currentIndex) {
            return existingPlaceable.getChildMeasurables();
        }

        SlotMap nodeLookup = owner.slotHandles;

        SlotMap cachedLayouts = owner.precomposedNodes;

        ObjectVector blockRef = owner.approachSlotIds;
        int i = blockRef.size;
        int j = owner.approachIndex;
        // Precondition: approachIndex never exceeds the approach list size, since the write below
        // either appends or overwrites within range.
        if (i < j) {
            Preconditions2.throwIllegalArgument("Error: currentApproachIndex cannot be greater than the size of the"
                    + "approachComposedSlotIds list.");
        }

        UiNode target = (UiNode) prevCallbacks.get(slotId);
        int k = blockRef.size;
        int l = owner.approachIndex;
        // At the end of the list the id is appended; otherwise it overwrites the stale entry. For
        // example, size 3 with index 1 replaces entry 1 and the index then becomes 2.
        if (k == l) {
            blockRef.add(slotId);
        } else {
            Object[] blockObjects = blockRef.content;
            Object previous = blockObjects[l];
            blockObjects[l] = slotId;
        }

        owner.approachIndex++;

        // A slot composed here for the first time skips the session handling below.
        sessionUpdate:
        {
            if (!cachedLayouts.containsKey(slotId)) {
                // With neither a precomposed nor an active node, the slot is composed now and
                // given a handle.
                if (target == null) {
                    owner.composeSlot(slotId, content, false);
                    nodeLookup.set(slotId, owner.createSlotHandle(slotId));
                    break sessionUpdate;
                }
                // An active node is moved to the end of the root's children, from its current
                // index to the child count. It is then counted as precomposed and moved from
                // slotNodes into precomposedNodes with a fresh handle.
                owner.moveNode(((ObjectVector) ((WrappingList) needsRemeasurement.getChildren()).delegate).indexOf(target), ((ObjectVector)
                        ((WrappingList) needsRemeasurement.getChildren()).delegate).size);
                owner.precomposedCount++;

                SlotMap movableCache = owner.slotNodes;

                movableCache.remove(slotId);

                cachedLayouts.set(slotId, target);

                SlotMap lookupMap = owner.slotHandles;

                lookupMap.set(slotId, owner.createSlotHandle(slotId));

                // A refresh is requested only when the root is attached.
                if (needsRemeasurement.isAttached()) {
                    owner.refresh();
                }
            }

            UiNode currentLayout = (UiNode) cachedLayouts.get(slotId);

            SessionState4 sessionState = null;

            if (currentLayout != null) {
                SlotMap stateMapping = owner.nodeStates;
                SessionState4 sessionState1 = (SessionState4) stateMapping.get(currentLayout);
                sessionState = sessionState1;
            }

            // A running session for the precomposed node is composed again with the new content,
            // and a session holding a result is then finished.
            if ((sessionState != null) && sessionState.isRunning) {
                owner.subcomposeNode(currentLayout, slotId, false, content);
            }

            CompositionHandle nullRenderableHolder = null;
            CompositionHandle renderable = sessionState != null ? sessionState.result : nullRenderableHolder;
            if (renderable != null) {
                owner.finishComposition(sessionState, true);
            }
        }

        UiNode finalLayout = (UiNode) cachedLayouts.get(slotId);
        if (finalLayout != null) {
            // Each child delegate's measure state is flagged dirty before the list is returned;
            // with no node for the slot, EmptyLayout.EMPTY is returned instead.
            List layoutList = finalLayout.layoutDelegate.measurePass.childDelegates();

            int size = layoutList.size();
            for (int idx = 0; idx < size; ++idx) {
                ChildNode node = (ChildNode) ((WrappingList) layoutList).get(idx);
                node.measureState.dirty = true;
            }

            return layoutList;
        }

        return EmptyLayout.EMPTY;
    }

    @Override
    public final long toDpSize(float f) {
        return this.delegate.toDpSize(f);
    }

    @Override
    public final float getDensity() {
        return this.delegate.density;
    }

    @Override
    public final LayoutSource layout(int i, int i2, LineMap lineMap, ComposeLambda blockComposable, OpDispatcher eventHandler) {
        return this.delegate.layout(i, i2, lineMap, blockComposable, eventHandler);
    }

    @Override
    public final long toPxFromDpSize(long dimension) {
        return this.delegate.toPxFromDpSize(dimension);
    }

    @Override
    public final long toDpFromSp(float width) {
        return this.delegate.toDpFromSp(width);
    }
}
