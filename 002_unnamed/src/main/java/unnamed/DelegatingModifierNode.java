/*
 * Wraps one delegate element and forwards layout, intrinsic measurement, parent data, semantics,
 * drawing and pointer input to it, casting the delegate to whatever interface each callback needs.
 * Intrinsic sizes come from running the delegate's own measure against a wrapped measurable and
 * reading one dimension of the result. initializeModifier, which onAttach calls with true, and
 * onDetach invalidate layers, measurements or semantics according to bits of kindSet. Pointer
 * handling is a small state machine kept in the delegate's PointerFilter (state, lastEvent,
 * exited, plus the owner's disallowIntercept) that decides, pass by pass, whether an event is
 * dispatched to a view and whether its changes are consumed.
 */
package unnamed;

import androidx.compose.ui.layout.MeasureScope;

import androidx.compose.ui.layout.IntrinsicMeasurable;

import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.List;
import kotlin.Function;

public final class DelegatingModifierNode extends BaseEvent
        implements IntrinsicsModifier, ResultCallback2, ConfigurableFeature, FocusAwareNode, PositionAwareNode, ParentDataNode,
        SemanticsNode, SelectionListener, Sink, PointerHandler2, Subscriber, DrawNode,
        LayoutInfo {
    /**
     * Every forwarding method casts this element to the interface it needs, so a delegate that
     * lacks that interface makes the callback fail with ClassCastException.
     */
    public ModifierElement delegate;

    /**
     * Focus callbacks are not served by this node: after reporting the illegal state it throws
     * ClassCastException, as applyFocusProperties does, while onGloballyPositioned throws without
     * reporting.
     */
    @Override
    public final void onFocusEvent(FocusStateValue focusState) {
        Errors.illegalState("onFocusEvent called on wrong node");
        throw new ClassCastException();
    }

    @Override
    public final LayoutDirectionValue getLayoutDirection() {
        return NodeUtils.requireLayoutNode(this).layoutDirection;
    }

    @Override
    public final String toString() {
        return delegate.toString();
    }

    /**
     * Reads the measured size from the coordinator that requireCoordinator returns for 128 and
     * packs it into one long via SizeUtils.toSize.
     */
    @Override
    public final long getPackedSize() {
        return SizeUtils.toSize(NodeUtils.requireCoordinator(this, 128).measuredSize);
    }

    @Override
    public final void onViewConfigurationChange() {
        PointerFilter filter = ((MotionFilter) this.delegate).filter;
    }

    @Override
    public final void onRemeasured(long size) {
    }

    /**
     * Attaching passes true, which skips the layer and measurement invalidations that
     * initializeModifier performs only when called with false.
     */
    @Override
    public final void onAttach() {
        initializeModifier(true);
    }

    @Override
    public final void onPlaced(PlacedCoordinates coordinates) {
    }

    @Override
    public final void applyFocusProperties(FocusPropertiesScope properties) {
        Errors.illegalState("applyFocusProperties called on wrong node");
        throw new ClassCastException();
    }

    @Override
    public final void onGloballyPositioned(Coordinator coordinates) {
        throw new ClassCastException();
    }

    /**
     * Builds a fresh config from the delegate's properties function, then merges it into the
     * receiver. The two flags can only be switched on, never off. Keys the receiver lacks are
     * copied. An existing AccessibilityAction keeps its own label and action and takes only the
     * null ones from the incoming value. Any other existing key keeps the receiver's value.
     */
    @Override
    public final void applySemantics(SemanticsReceiver receiver) {
        SemanticsElement element = (SemanticsElement) this.delegate;
        SemanticsConfig config = new SemanticsConfig();
        config.mergingDescendants = element.mergeDescendants;
        element.properties.invoke(config);
        SemanticsConfig target = (SemanticsConfig) receiver;
        PropertyMap targetEntries = target.entries;
        if (config.mergingDescendants) {
            target.mergingDescendants = true;
        }
        if (config.clearingSemantics) {
            target.clearingSemantics = true;
        }
        PropertyMap entries = config.entries;
        Object[] keys = entries.keys;
        Object[] values = entries.values;
        long[] metadata = entries.metadata;
        // metadata packs eight one-byte control slots into each long; length is the index of the
        // last group scanned, and an array of fewer than two longs means nothing is merged.
        int length = metadata.length - 2;
        if (length >= 0) {
            int i2 = 0;
            while (true) {
                long j2 = metadata[i2];
                // Skip groups of eight slots that hold no entries
                if ((~j2 << 7 & j2 & 0x8080808080808080L) != -9187201950435737472L) {
                    // i3 is 8 for every group before the last and 7 for the last, because when i2
                    // == length the expression ~0 >>> 31 gives 1; with three longs, group 0 scans
                    // eight slots, group 1 scans seven, and the method then returns.
                    int i3 = 8 - (~(i2 - length) >>> 31);
                    for (int i4 = 0; i4 < i3; i4++) {
                        // A control byte below 128 (high bit clear) marks a filled slot; its entry
                        // sits at group * 8 + offset, so group 2, offset 3 reads index 19.
                        if ((0xffL & j2) < 128L) {
                            int index = (i2 << 3) + i4;
                            Object key = keys[index];
                            Object value = values[index];
                            PropertyKey propertyKey = (PropertyKey) key;
                            if (!targetEntries.containsKey(propertyKey)) {
                                targetEntries.put(propertyKey, value);
                            } else if (value instanceof AccessibilityAction) {
                                AccessibilityAction existing = (AccessibilityAction) targetEntries.get(propertyKey);
                                String label = existing.label;
                                if (label == null) {
                                    label = ((AccessibilityAction) value).label;
                                }
                                Function action = existing.action;
                                if (action == null) {
                                    action = ((AccessibilityAction) value).action;
                                }
                                targetEntries.put(propertyKey, new AccessibilityAction(label, action));
                            }
                        }
                        // Shifts the next slot's control byte into the low eight bits.
                        j2 >>= 8;
                    }
                    if (i3 != 8) {
                        return;
                    }
                }
                if (i2 == length) {
                    return;
                }
                i2++;
            }
        }
    }

    /**
     * Intrinsics run the delegate's real measure. The four intrinsic methods differ only in the
     * wrapper's first two arguments (1 for min, 2 for max; then 1 for width, 2 for height), in the
     * constraints built from i, and in which dimension of the result they return.
     */
    @Override
    public final int maxIntrinsicWidth(IntrinsicScope intrinsicScope, IntrinsicMeasurable intrinsicMeasurable, int i) {
        LayoutElement element = (LayoutElement) this.delegate;
        IntrinsicWrapper measurable = new IntrinsicWrapper(intrinsicMeasurable, 2, 1, (byte) 1);
        long constraints = Constraints.create(0, 0, 0, i, 7);
        return element.measure(new IntrinsicsScopeAdapter(intrinsicScope, intrinsicScope.getLayoutDirection()), measurable, constraints).getWidth();
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicScope intrinsicScope, IntrinsicMeasurable intrinsicMeasurable, int i) {
        LayoutElement element = (LayoutElement) this.delegate;
        IntrinsicWrapper measurable = new IntrinsicWrapper(intrinsicMeasurable, 1, 2, (byte) 1);
        long constraints = Constraints.create(0, i, 0, 0, 13);
        return element.measure(new IntrinsicsScopeAdapter(intrinsicScope, intrinsicScope.getLayoutDirection()), measurable, constraints).getHeight();
    }

    /**
     * The incoming parent data obj is ignored; the delegate's value replaces it rather than being
     * combined with it.
     */
    @Override
    public final Object modifyParentData(DensityScope density, Object obj) {
        return ((ParentDataElement) this.delegate).getParentData();
    }

    /**
     * An illegal state is reported if the node is not attached. Each kindSet bit selects one step:
     * 4 invalidates the coordinator's layer, 2 refreshes the layout coordinator, 16 hands
     * coordinates to a motion filter and 8 notifies the owner of a semantics change. With z false,
     * the layer and measurements are also invalidated.
     */
    public final void initializeModifier(boolean z) {
        if (!this.isAttached) {
            Errors.illegalState("initializeModifier called on unattached node");
        }
        ModifierElement element = this.delegate;
        if ((this.kindSet & 4) != 0 && !z) {
            NodeUtils.requireCoordinator(this, 2).invalidateLayer();
        }
        if ((this.kindSet & 2) != 0) {
            // The layout coordinator is updated with this node only once the layout node's chain
            // head is attached; its layer, if one exists, is then invalidated.
            if (((HeadNode) NodeUtils.requireLayoutNode(this).nodeChain.head).attached) {
                Coordinator current = this.coordinator;
                ((LayoutCoordinator) current).updateLayoutModifierNode(this);
                Layer layer = current.layer;
                if (layer != null) {
                    ((LayerImpl) layer).invalidate();
                }
            }
            if (!z) {
                NodeUtils.requireCoordinator(this, 2).invalidateLayer();
                NodeUtils.requireLayoutNode(this).invalidateMeasurements();
            }
        }
        // Elements that need their layout node get it written into their holder on every call, not
        // only the first.
        if (element instanceof LayoutNodeAwareElement) {
            LayoutNodeAwareElement aware = (LayoutNodeAwareElement) element;
            LayoutTreeNode layoutNode = NodeUtils.requireLayoutNode(this);
            aware.holder.layoutNode = layoutNode;
        }
        int kinds = this.kindSet;
        if ((kinds & 16) != 0 && element instanceof MotionFilter) {
            ((MotionFilter) element).filter.layoutCoordinates = this.coordinator;
        }
        if ((kinds & 8) != 0) {
            ((OwnerView) NodeUtils.requireOwner(this)).onSemanticsChange();
        }
    }

    @Override
    public final boolean isValidOwnerScope() {
        return isAttached;
    }

    @Override
    public final void onObservedReadsChanged() {
        ObserverUtils.observeReads(this);
    }

    @Override
    public final void onDetach() {
        if (!isAttached) {
            Errors.illegalState("unInitializeModifier called on unattached node");
        }
        // Mirrors the last step of initializeModifier, so nodes with bit 8 notify the owner on
        // both attach and detach.
        if ((kindSet & 8) != 0) {
            ((OwnerView) NodeUtils.requireOwner(this)).onSemanticsChange();
        }
    }

    /**
     * Always shares input with siblings; the cast only requires the delegate to be a MotionFilter.
     */
    @Override
    public final boolean sharePointerInputWithSiblings() {
        PointerFilter filter = ((MotionFilter) this.delegate).filter;
        return true;
    }

    @Override
    public final DensityScope getDensity() {
        return NodeUtils.requireLayoutNode(this).density;
    }

    @Override
    public final void onReset() {
        // Only motion-filter delegates are cancelled, since onCancelPointerInput casts the
        // delegate unconditionally.
        if (delegate instanceof MotionFilter) {
            onCancelPointerInput();
        }
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, IntrinsicMeasurable intrinsicMeasurable, long l) {
        return ((LayoutElement) this.delegate).measure(measureScope, intrinsicMeasurable, l);
    }

    /**
     * Draws nothing of its own, only the content below; the cast and getClass call still fail at
     * once if the delegate is null or not a DrawElement.
     */
    @Override
    public final void draw(ContentDrawScope drawScope) {
        ((DrawElement) this.delegate).getClass();
        drawScope.drawContent();
    }

    @Override
    public final ProvidedValues getProvidedValues() {
        return ProvidedValueDefaults.EMPTY;
    }

    /**
     * When the filter's state is 2, the view gets a synthetic MotionEvent with action 3 at the
     * current uptime, recycled right after the callback returns; the filter then always returns to
     * state 1 with intercept allowed and no last or exited event.
     */
    @Override
    public final void onCancelPointerInput() {
        PointerFilter filter = ((MotionFilter) this.delegate).filter;
        MotionFilter motionFilter = filter.owner;
        if (filter.state == 2) {
            long uptimeMillis = SystemClock.uptimeMillis();
            MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
            obtain.setSource(0);
            EventCallback callback = motionFilter.onTouchEvent;
            callback.invoke(obtain);
            obtain.recycle();
        }
        // The same four-field reset also appears twice in onPointerEvent's Final pass; keep every
        // copy in step.
        filter.state = 1;
        motionFilter.disallowIntercept = false;
        filter.lastEvent = null;
        filter.exited = false;
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicScope intrinsicScope, IntrinsicMeasurable intrinsicMeasurable, int i) {
        LayoutElement element = (LayoutElement) this.delegate;
        IntrinsicWrapper measurable = new IntrinsicWrapper(intrinsicMeasurable, 2, 2, (byte) 1);
        long constraints = Constraints.create(0, i, 0, 0, 13);
        return element.measure(new IntrinsicsScopeAdapter(intrinsicScope, intrinsicScope.getLayoutDirection()), measurable, constraints).getHeight();
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicScope intrinsicScope, IntrinsicMeasurable intrinsicMeasurable, int i) {
        LayoutElement element = (LayoutElement) this.delegate;
        IntrinsicWrapper measurable = new IntrinsicWrapper(intrinsicMeasurable, 1, 1, (byte) 1);
        long constraints = Constraints.create(0, 0, 0, i, 7);
        return element.measure(new IntrinsicsScopeAdapter(intrinsicScope, intrinsicScope.getLayoutDirection()), measurable, constraints).getWidth();
    }

    /**
     * The Initial pass may forward the event to the view and remember it as lastEvent. The Main
     * pass may consume a forwarded move-only event. The Final pass forwards held-back events,
     * resets the filter when the gesture ends or the pointer exited, and then chooses to consume
     * or cancel.
     */
    @Override
    public final void onPointerEvent(PointerEventInfo event, PointerPass pass, long j) {
        PointerFilter filter = ((MotionFilter) this.delegate).filter;
        MotionFilter motionFilter = filter.owner;
        MotionEventHolder motionEvent = event.motionEvent;
        // For tool type 5, events of type 4 and 5 are dropped before any dispatch; type 5 also
        // marks the filter exited, so the Final pass of a later event resets it.
        if ((motionEvent != null ? motionEvent.getToolType() : 0) == 5) {
            byte type = event.type;
            if (type == 4 || type == 5) {
                if (type == 5) {
                    filter.exited = true;
                }
                return;
            }
        }
        List changes = event.changes;
        byte type = event.type;

        // Types 10 and 12 count as neither move-only nor blockable: for them z2 stays false and
        // dispatch stays true.
        boolean z = type == 10 || type == 12;

        // No change went down or up
        boolean z2 = false;
        if (!z) {
            z2 = true;
            int size = changes.size();
            for (int i2 = 0; i2 < size; i2++) {
                PointerChange change = (PointerChange) changes.get(i2);
                if (NodeUtils.changedToDown(change) || NodeUtils.changedToUp(change)) {
                    z2 = false;
                    break;
                }
            }
        }

        // No change is consumed yet
        boolean z3 = false;
        if (z2) {
            z3 = true;
            int size = changes.size();
            for (int i3 = 0; i3 < size; i3++) {
                if (((PointerChange) changes.get(i3)).isConsumed()) {
                    z3 = false;
                    break;
                }
            }
        }

        // dispatch becomes false only when intercept is allowed, the type is not 10 or 12, no
        // change went down or up, and some change is already consumed; such an event is held back
        // until the Final pass.
        boolean dispatch = true;
        if (!motionFilter.disallowIntercept && !z) {
            boolean anyDownOrUp = false;
            int size = changes.size();
            for (int i4 = 0; i4 < size; i4++) {
                PointerChange change = (PointerChange) changes.get(i4);
                if (NodeUtils.changedToDown(change) || NodeUtils.changedToUp(change)) {
                    anyDownOrUp = true;
                    break;
                }
            }
            if (!anyDownOrUp && !z3) {
                dispatch = false;
            }
        }

        PointerPass finalPass = PointerPass.Final;
        // State 3 stops all dispatching and consuming here, but the Final-pass reset below still
        // runs.
        if (filter.state != 3) {
            if (pass == PointerPass.Initial && dispatch) {
                filter.lastEvent = event;
                // The second argument is false only for a move-only event while intercept is
                // allowed.
                filter.dispatchToView(event, !z2 || motionFilter.disallowIntercept);
            }
            if (pass == PointerPass.Main && z2 && event == filter.lastEvent && motionFilter.disallowIntercept) {
                int size = changes.size();
                for (int i5 = 0; i5 < size; i5++) {
                    ((PointerChange) changes.get(i5)).consume();
                }
            }
            // An event held back in Initial is never lastEvent, so it is sent here exactly once,
            // with true.
            if (pass == finalPass && !dispatch && event != filter.lastEvent) {
                filter.dispatchToView(event, true);
            }
        }

        if (pass == finalPass) {
            // If every change went up (also true for an empty list) or the type is 12, the gesture
            // is over and the filter resets; an exited pointer with any other type resets as well,
            // first cancelling the view's gesture when the state is 2.
            if (!filter.exited || event.type == 12) {
                boolean allUp = true;
                int size = changes.size();
                for (int i6 = 0; i6 < size; i6++) {
                    if (!NodeUtils.changedToUp((PointerChange) changes.get(i6))) {
                        allUp = false;
                        break;
                    }
                }
                if (allUp || event.type == 12) {
                    filter.state = 1;
                    motionFilter.disallowIntercept = false;
                    filter.lastEvent = null;
                    filter.exited = false;
                }
            } else {
                if (filter.state == 2) {
                    filter.cancel(event);
                }
                filter.state = 1;
                motionFilter.disallowIntercept = false;
                filter.lastEvent = null;
                filter.exited = false;
            }

            // A reset above clears lastEvent, so this block runs only while the gesture continues.
            // Example: a forwarded move that some handler consumed while intercept is allowed
            // cancels the view gesture; otherwise every change is consumed here.
            if (event == filter.lastEvent && z2) {
                boolean anyConsumed = false;
                int size = changes.size();
                for (int i7 = 0; i7 < size; i7++) {
                    if (((PointerChange) changes.get(i7)).isConsumed()) {
                        anyConsumed = true;
                        break;
                    }
                }
                if (anyConsumed && !motionFilter.disallowIntercept) {
                    filter.cancel(event);
                    return;
                }
                for (int i8 = 0; i8 < size; i8++) {
                    ((PointerChange) changes.get(i8)).consume();
                }
            }
        }
    }
}
