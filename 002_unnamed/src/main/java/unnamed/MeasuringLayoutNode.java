/*
 * A layout node that measures, places and draws through a modifier, wrapping an inner node held in
 * baselineMargin. When the modifier's layout node has flag 0x200, an ApproachMeasureScope is kept,
 * and measurement and intrinsics go through its ApproachModifier's measureLookahead. Otherwise
 * they go directly to modifierNode. During an approach measure, the scope may record that
 * remeasuring can be skipped. drawNode then reads that decision, together with size comparisons,
 * to set the wrapped node's placing flag before placing. Drawing can add a one-pixel debug outline
 * when the owner shows layout bounds.
 */
package unnamed;

public final class MeasuringLayoutNode extends Node2 {

    /**
     * Built once in the static initializer, with stroke width 1 and style 1, and shared by every
     * instance for debug outlines.
     */
    public static final DrawPaint debugBoundsPaint;
    /**
     * Read in two places. It replaces the incoming constraints when constraintTag is set, and its
     * value is compared with the incoming constraints to decide whether remeasuring can be
     * skipped.
     */
    public Constraints2 lookaheadConstraints;
    public IntrinsicsModifier modifierNode;
    public ModifierMeasureDelegate measureDelegate;
    /**
     * Non-null only while the current modifier's layout node has flag 0x200. While it is set,
     * measure and intrinsic calls bypass modifierNode.
     */
    public ApproachMeasureScope approachNode;

    public MeasuringLayoutNode(Direction layoutnode, IntrinsicsModifier lookahead) {
        super(layoutnode);
        modifierNode = lookahead;
        // Created only when lastUsageTime is non-null; ensureMeasureDelegate can create it later.
        // measureWithConstraints and drawNode read its sizes when approachNode is set.
        measureDelegate = layoutnode.lastUsageTime != null ? new ModifierMeasureDelegate(this) : null;
        // Flag 0x200 marks modifiers that take part in the approach pass.
        approachNode = (((BaseEvent) lookahead).layoutNode.flags & 0x200) != 0
                ? new ApproachMeasureScope(this, (ApproachModifier) lookahead) : null;
    }

    @Override
    public final BaseEvent getLayoutNode() {
        return ((BaseEvent) modifierNode).layoutNode;
    }

    @Override
    public final void ensureMeasureDelegate() {
        if (measureDelegate == null) measureDelegate = new ModifierMeasureDelegate(this);
    }

    public final void setModifier(IntrinsicsModifier lookahead) {
        // An equal modifier leaves approachNode as it is. A different modifier reuses the existing
        // scope by swapping its delegate, creates a new scope, or drops the scope when flag 0x200
        // is clear. modifierNode is reassigned in every case.
        if (!lookahead.equals(modifierNode)) {
            if ((((BaseEvent) lookahead).layoutNode.flags & 0x200) != 0) {
                ApproachModifier lookahead1 = (ApproachModifier) lookahead;
                ApproachMeasureScope lookaheadlayoutcoordinateswrapper =
                        approachNode;
                if (lookaheadlayoutcoordinateswrapper != null) {
                    lookaheadlayoutcoordinateswrapper.lookaheadDelegate = lookahead1;
                } else {
                    lookaheadlayoutcoordinateswrapper =
                            new ApproachMeasureScope(this, lookahead1);
                }
                approachNode = lookaheadlayoutcoordinateswrapper;
            } else {
                approachNode = null;
            }
        }
        modifierNode = lookahead;
    }

    @Override
    public final MeasureDelegate getMeasureDelegate() {
        return measureDelegate;
    }

    @Override
    public final void drawWithDebugBounds(CanvasDrawer2 canvaswrapper, DrawLayer drawLayer) {
        // The wrapped node is always drawn first. The outline is drawn on top only when the owner
        // reports that layout bounds should be shown.
        Node2 layoutnodewrapper = baselineMargin;
        layoutnodewrapper.draw(canvaswrapper, drawLayer);
        if (!((LayoutBoundsOwner) OwnerUtils.requireOwner(initialized)).getShowLayoutBounds()) {
            return;
        }
        layoutnodewrapper = baselineMargin;
        if (layoutnodewrapper == null) {
            return;
        }
        // Outline this node when its size or offset differs from the wrapped node.
        if (!IntPair2.areEqual(super.packedSize, layoutnodewrapper.packedSize) || !CachedResult.matches(layoutnodewrapper.random, 0L)) {
            // packedSize keeps one dimension in its high 32 bits and the other in its low 32 bits.
            // Subtracting 0.5 keeps the one-pixel stroke inside the node. For a size of 100 and
            // 40, the coordinates passed are 0.5, 0.5, 99.5 and 39.5.
            long size = super.packedSize;
            float f1 =
                    (float) ((int) (size >> 32)) - 0.5F;
            float f2 =
                    (float) ((int) (size & 0xffffffffL)) - 0.5F;
            canvaswrapper.rotate(0.5F, 0.5F, f1, f2, debugBoundsPaint);
        }
    }

    @Override
    public final Placeable measureWithConstraints(long constraints) {
        // With constraintTag set, the stored lookahead constraints replace the argument. Missing
        // constraints abort through throwIllegal.
        if (constraintTag) {
            Constraints2 lookahead = lookaheadConstraints;
            if (lookahead == null) {
                SwitchDispatcher.throwIllegal("Lookahead constraints cannot be null in approach pass.");
                return null;
            }
            constraints = lookahead.value;
        }
        updateConstraints(constraints);
        ApproachMeasureScope scope = approachNode;
        MeasureResult measureresult;
        if (scope != null) {
            ApproachModifier lookahead1 = scope.lookaheadDelegate;
            MeasureResult current = scope.owner.measureDelegate.getOuterWrapper();
            current.getWidth();
            current.getHeight();
            boolean inProgress = lookahead1.lookaheadPass.isInProgress();
            Constraints2 previous;
            boolean shouldMeasure;
            // Measuring is skipped only when both hold: the lookahead pass is idle, or its measure
            // state is invalid or not placed; and the stored lookahead constraints equal the
            // incoming ones. Any other combination forces a measure.
            if ((!inProgress || !lookahead1.lookaheadPass.getMeasurePassState().isValid() || !lookahead1.lookaheadPass.getMeasurePassState().state.isPlaced())
                    && (previous = lookaheadConstraints) != null && constraints == previous.value) {
                shouldMeasure = false;
            } else {
                shouldMeasure = true;
            }
            scope.shouldMeasure = shouldMeasure;
            // When skipping, constraintTag is raised on the wrapped node for the duration of
            // measureLookahead. It is always lowered afterwards, so the tag never outlives this
            // call.
            if (!shouldMeasure) baselineMargin.constraintTag = true;
            measureresult = lookahead1.measureLookahead(scope, baselineMargin, constraints);
            baselineMargin.constraintTag = false;
            // Compares the result with the size that measureDelegate last recorded, so
            // measureDelegate must exist whenever approachNode does.
            boolean sizeChanged = measureresult.getWidth() != measureDelegate.measuredWidth || measureresult.getHeight() != measureDelegate.measuredHeight;
            if (!scope.shouldMeasure) {
                Node2 wrapped = baselineMargin;
                long wrappedSize = wrapped.packedSize;
                MeasureDelegate lookahead2 = wrapped.getMeasureDelegate();
                IntPair2 intsize = lookahead2 == null ? null : new IntPair2(lookahead2.getPackedSize());
                // The result is wrapped in SizedMeasureResult only when remeasuring was skipped,
                // the wrapped node's size still matches its own delegate's size, and the new
                // result's size differs from this node's recorded size.
                if (IntPair2.equalsValue(wrappedSize, intsize) && sizeChanged)
                    measureresult = new SizedMeasureResult(measureresult, this);
            }
        } else {
            measureresult = modifierNode.measure(this, baselineMargin, constraints);
        }
        // The result is applied before the measure state is reset, and the node returns itself as
        // the Placeable.
        applyMeasureResult(measureresult);
        resetMeasureState();
        return this;
    }

    @Override
    public final int minIntrinsicWidth(int i) {
        ApproachMeasureScope scope = approachNode;
        if (scope != null) {
            ApproachModifier lookahead = scope.lookaheadDelegate;
            IntrinsicMeasurable measurable = baselineMargin;
            // With lookahead enabled, the intrinsic is answered by a lookahead measure of a
            // FixedIntrinsicMeasurable wrapper under constraints built from i. Without it, the
            // wrapped node answers directly. Without an approach scope, modifierNode answers
            // instead.
            if (lookahead.owner.coordinator.getMeasureDelegate().isLookaheadEnabled()) {
                FixedIntrinsicMeasurable fixedMeasurable = new FixedIntrinsicMeasurable(measurable, 2, 2, (byte) 2);
                long constraints = Constraints.create(0, i, 0, 0, 13);
                return lookahead.measureLookahead(new DensityDelegate(scope, scope.getLayoutDirection()), fixedMeasurable, constraints).getHeight();
            }
            return measurable.minIntrinsicWidth(i);
        } else {
            return modifierNode.minIntrinsicWidth(this, baselineMargin, i);
        }
    }

    @Override
    public final int minIntrinsicHeight(int i) {
        ApproachMeasureScope scope = approachNode;
        if (scope != null) {
            ApproachModifier lookahead = scope.lookaheadDelegate;
            IntrinsicMeasurable measurable = baselineMargin;
            // Uses the same routing as minIntrinsicWidth, with a different
            // FixedIntrinsicMeasurable configuration and constraint builder.
            if (lookahead.owner.coordinator.getMeasureDelegate().isLookaheadEnabled()) {
                FixedIntrinsicMeasurable fixedMeasurable = new FixedIntrinsicMeasurable(measurable, 1, 1, (byte) 2);
                long constraints = Constraints.create(0, 0, 0, i, 7);
                return lookahead.measureLookahead(new DensityDelegate(scope, scope.getLayoutDirection()), fixedMeasurable, constraints).getWidth();
            }
            return measurable.minIntrinsicHeight(i);
        } else {
            return modifierNode.minIntrinsicHeight(this, baselineMargin, i);
        }
    }

    @Override
    public final int calculateAlignmentLine(SlotHolder2 alignmentline) {
        MeasureDelegate lookaheadlayoutcoordinateswrapper = measureDelegate;
        if (lookaheadlayoutcoordinateswrapper != null) {
            // Falls back to SdkChecks.defaultAlignment only while no measure delegate exists.
            return lookaheadlayoutcoordinateswrapper.alignmentLines.get(-2147483648, alignmentline);
        } else {
            return SdkChecks.defaultAlignment(this, alignmentline);
        }
    }

    @Override
    public final int maxIntrinsicWidth(int i) {
        ApproachMeasureScope scope = approachNode;
        if (scope != null) {
            ApproachModifier lookahead = scope.lookaheadDelegate;
            IntrinsicMeasurable measurable = baselineMargin;
            if (lookahead.owner.coordinator.getMeasureDelegate().isLookaheadEnabled()) {
                FixedIntrinsicMeasurable fixedMeasurable = new FixedIntrinsicMeasurable(measurable, 1, 2, (byte) 2);
                long constraints = Constraints.create(0, i, 0, 0, 13);
                return lookahead.measureLookahead(new DensityDelegate(scope, scope.getLayoutDirection()), fixedMeasurable, constraints).getHeight();
            }
            return measurable.maxIntrinsicWidth(i);
        } else {
            return modifierNode.maxIntrinsicWidth(this, baselineMargin, i);
        }
    }

    @Override
    public final void drawNode(long position, float zIndex, ObjectFunction functionlayer) {
        // While placing is set, the measure delegate's stored position replaces the position
        // passed in.
        if (placing) {
            placeNode(getMeasureDelegate().packedPosition, zIndex, functionlayer);
        } else {
            placeNode(position, zIndex, functionlayer);
        }
        if (!super.sessionTotal) {
            updateLookahead();
            Node2 layoutnodewrapper = baselineMargin;
            ApproachMeasureScope scope = approachNode;
            if (scope != null) {
                MeasureDelegate delegate = measureDelegate;
                LayoutCoordinator coordinator = delegate.layoutCoordinator;
                boolean flag;
                // The wrapped node is marked as placing only when remeasuring was skipped and both
                // this node's and the wrapped node's sizes match their measure delegates' sizes.
                // In every other case the flag is false.
                if (!scope.shouldMeasure) {
                    IntPair2 ownSize = delegate != null ? new IntPair2(delegate.getPackedSize()) : null;
                    if (IntPair2.equalsValue(super.packedSize, ownSize)) {
                        MeasureDelegate wrappedDelegate = layoutnodewrapper.getMeasureDelegate();
                        IntPair2 wrappedSize = wrappedDelegate != null ? new IntPair2(wrappedDelegate.getPackedSize()) : null;
                        flag = IntPair2.equalsValue(layoutnodewrapper.packedSize, wrappedSize);
                    } else {
                        flag = false;
                    }
                } else {
                    flag = false;
                }
                layoutnodewrapper.placing = flag;
            }
            // The wrapped node temporarily takes this node's startedFlag while the outer wrapper
            // is placed. Its own flag is restored afterwards, and placing is always cleared.
            boolean flag1 = layoutnodewrapper.startedFlag;
            layoutnodewrapper.startedFlag = startedFlag;
            getOuterWrapper().place();
            layoutnodewrapper.startedFlag = flag1;
            layoutnodewrapper.placing = false;
        }
    }

    @Override
    public final int maxIntrinsicHeight(int i) {
        ApproachMeasureScope scope = approachNode;
        if (scope != null) {
            ApproachModifier lookahead = scope.lookaheadDelegate;
            IntrinsicMeasurable measurable = baselineMargin;
            if (lookahead.owner.coordinator.getMeasureDelegate().isLookaheadEnabled()) {
                FixedIntrinsicMeasurable fixedMeasurable = new FixedIntrinsicMeasurable(measurable, 2, 1, (byte) 2);
                long constraints = Constraints.create(0, 0, 0, i, 7);
                return lookahead.measureLookahead(new DensityDelegate(scope, scope.getLayoutDirection()), fixedMeasurable, constraints).getWidth();
            }
            return measurable.maxIntrinsicHeight(i);
        } else {
            return modifierNode.maxIntrinsicHeight(this, baselineMargin, i);
        }
    }

    static {
        // Configures the shared debug outline paint with a fixed colour, a one-pixel stroke and
        // style 1.
        DrawPaint paint = DialogHelpers.createPaint();
        paint.setColor(-72056498821267456L);
        paint.setStrokeWidth(1.0F);
        paint.setStyle(1);
        debugBoundsPaint = paint;
    }
}
