/*
 * Layout node that measures its single child in one of three ways. In a lookahead pass it measures
 * the child, stores the packed size in lastTargetKey and places the child as is. In the main pass,
 * when visibleCondition returns true, it builds optional scale and transform-origin animations
 * from layoutParams and a size animation from animator. It then lays out at the constrained size
 * and hands placement to a SeekAction that gets both the measured and the target size. Otherwise
 * it measures and places the child plainly. The GestureTransformState is shared: it is exposed
 * through transitionState and takes the provider set by setProvider.
 */
package unnamed;

public final class MeasureNode extends PassThroughLayoutNode implements ResettableNode, LocalValueProvider {
    /**
     * Null while the transition's current state and target value match; set to TopStart once a
     * change begins.
     */
    public LayoutAlignment previousTarget;
    public TransitionNode stateHolder;
    public StateCache animator;
    public EnterSpec fromBounds;
    public ExitSpec toBounds;
    public Function0 visibleCondition;
    public TripleBrushBundle layoutParams;
    public GestureTransformState measurement;
    /**
     * Holds the GestureTransformState under the key CommonUtils2.prefixHelper; getProvidedValues
     * returns it.
     */
    public final ProvidedValueMap transitionState;
    // Packed size; -9223372034707292160L marks it as not yet measured.
    public long lastTargetKey;
    /**
     * Passed to animator.animate as the first argument of the size animation.
     */
    public final NodeLambda sharedElementAction;

    public MeasureNode(TransitionNode transitionNode, StateCache stateCache, EnterSpec enterSpec, ExitSpec exitSpec, GestureTransformState gestureTransformState, Function0 function0, TripleBrushBundle tripleBrushBundle) {
        this.lastTargetKey = -9223372034707292160L;
        this.stateHolder = transitionNode;
        this.animator = stateCache;
        this.fromBounds = enterSpec;
        this.toBounds = exitSpec;
        this.visibleCondition = function0;
        this.layoutParams = tripleBrushBundle;
        this.measurement = gestureTransformState;
        FloatBitsOps floatBitsOps = CommonUtils2.prefixHelper;
        ProvidedValueMap valueMap = new ProvidedValueMap(floatBitsOps);
        valueMap.set(floatBitsOps, gestureTransformState);
        this.transitionState = valueMap;
        Constraints.of(0, 0, 0, 0, 15);
        new NodeLambda(this, (byte) 0);
        this.sharedElementAction = new NodeLambda(this, (byte) 1);
    }

    @Override
    public final void resetLastTargetKey() {
        // Drops the lookahead size, so the next main pass uses its own measured size as the
        // target.
        this.lastTargetKey = -9223372034707292160L;
    }

    @Override
    public final void setProvider(Cursor3 cursor3) {
        // Writes into the shared GestureTransformState, so holders of transitionState see the new
        // provider.
        this.measurement.provider = cursor3;
    }

    @Override
    public final LayoutSource measure(MeasureScope measureScope, IntrinsicMeasurable intrinsicMeasurable, long constraints) {
        // Comparing the current state with the target value tells whether a change is in progress.
        Object currentState = this.stateHolder.getCurrentState();
        Object value = ((MutableStateValue) this.stateHolder.currentState).getValue();
        VisibilityPhase preEnter = VisibilityPhase.PreEnter;
        if (currentState == value) {
            this.previousTarget = null;
        } else if (this.previousTarget == null) {
            if (this.stateHolder.getSegment().contains(preEnter, VisibilityPhase.Visible)) {
                EnterExitTransitionConfig enterConfig = this.fromBounds.data;
                EnterExitTransitionConfig exitConfig = this.toBounds.data;
            } else {
                EnterExitTransitionConfig exitConfig = this.toBounds.data;
                EnterExitTransitionConfig enterConfig = this.fromBounds.data;
            }
            // Assigned only on the first measure of a change, so the branch above runs once per
            // change.
            this.previousTarget = ConsentState.TopStart;
        }
        // Lookahead measures first, so its size becomes the target that the main pass animates
        // toward.
        if (measureScope.isLookingAhead()) {
            Placeable placeable = intrinsicMeasurable.measure(constraints);
            // Packs width into the high 32 bits and height into the low 32; for example, 100x40
            // keeps 100 above and 40 below, and the layout call unpacks them.
            long size = (((long) placeable.width) << 32) | (placeable.height & 4294967295L);
            this.lastTargetKey = size;
            return measureScope.layout((int) (size >> 32), (int) (size & 4294967295L), Alignment.NONE, new OpDispatcher(placeable, (byte) 1));
        } else if (((Boolean) this.visibleCondition.invoke()).booleanValue()) {
            TripleBrushBundle tripleBrushBundle = this.layoutParams;
            StateCache scaleXCache = tripleBrushBundle.brushA;
            GestureTransformState gestureTransformState = tripleBrushBundle.brushB;
            StateCache scaleYCache = tripleBrushBundle.brushC;
            TransitionNode transitionNode = tripleBrushBundle.shapeA;
            EnterSpec enterSpec = tripleBrushBundle.shapeB;
            ExitSpec exitSpec = tripleBrushBundle.shapeC;
            StateCache originCache = tripleBrushBundle.brushD;
            // Each animation exists only when its StateCache is non-null. While the gesture state
            // is enabled, its scaleX, scaleY or origin is passed as an override value; otherwise
            // null is passed.
            DelegatedProperty scaleXAnimation = scaleXCache != null ? scaleXCache.animate(new TransitionSpecLambda(enterSpec, exitSpec, (byte) 0), gestureTransformState.isEnabled() ? Float.valueOf(gestureTransformState.scaleX) : null, null, new TransitionSpecLambda(enterSpec, exitSpec, (byte) 1)) : null;
            DelegatedProperty scaleYAnimation = scaleYCache != null ? scaleYCache.animate(new TransitionSpecLambda(enterSpec, exitSpec, (byte) 2), gestureTransformState.isEnabled() ? Float.valueOf(gestureTransformState.scaleY) : null, gestureTransformState.scaleSpec, new TransitionSpecLambda(enterSpec, exitSpec, (byte) 3)) : null;
            TransformOriginValue origin;
            // In PreEnter the enter spec's scale origin wins and the exit one is the fallback. In
            // any other state the order flips, and when neither side has a scale, origin stays
            // null.
            if (transitionNode.getCurrentState() == preEnter) {
                ScaleConfig enterScale = enterSpec.data.scale;
                if (enterScale != null) {
                    origin = new TransformOriginValue(enterScale.transformOrigin);
                } else {
                    ScaleConfig exitScale = exitSpec.data.scale;
                    if (exitScale != null) {
                        origin = new TransformOriginValue(exitScale.transformOrigin);
                    } else {
                        origin = null;
                    }
                }
            } else {
                ScaleConfig exitScale = exitSpec.data.scale;
                if (exitScale != null) {
                    origin = new TransformOriginValue(exitScale.transformOrigin);
                } else {
                    ScaleConfig enterScale = enterSpec.data.scale;
                    if (enterScale != null) {
                        origin = new TransformOriginValue(enterScale.transformOrigin);
                    } else {
                        origin = null;
                    }
                }
            }
            DelegatedProperty originAnimation = originCache != null ? originCache.animate(new DispatchFunction6((byte) 5), gestureTransformState.isEnabled() ? new TransformOriginValue(gestureTransformState.transformOrigin) : null, null, new TransitionValueLambda(origin, enterSpec, exitSpec, (byte) 12)) : null;
            // Bundles the gesture state and the three optional animations for placement; any of
            // the animations may be null.
            RepeatTask layerBlock = new RepeatTask(gestureTransformState, scaleXAnimation, scaleYAnimation, originAnimation, (byte) 4);
            Placeable placeable = intrinsicMeasurable.measure(constraints);
            long size = (((long) placeable.width) << 32) | (placeable.height & 4294967295L);
            long targetSize;
            // Uses the lookahead size when one was recorded, else this pass's size; for example,
            // lookahead 200x100 and now 150x80 gives a target of 200x100.
            if (!PackedSize.isEqual(this.lastTargetKey, -9223372034707292160L)) {
                targetSize = this.lastTargetKey;
            } else {
                targetSize = size;
            }
            // The reported layout size is the measured size clamped into the incoming constraints,
            // while SeekAction still gets the raw size and the target.
            long constrained = Constraints.constrain(constraints, size);
            // The size animation uses the translation from measurement as an override only while
            // it is enabled, and gets the target size through TargetSizeLambda.
            DelegatedProperty sizeAnimation = this.animator != null ? this.animator.animate(this.sharedElementAction, this.measurement.isEnabled() ? new CachedResult(this.measurement.translation) : null, this.measurement.animationSpec, new TargetSizeLambda(this, targetSize, (byte) 1)) : null;
            return measureScope.layout((int) (constrained >> 32), (int) (constrained & 4294967295L), Alignment.NONE, new SeekAction(this, sizeAnimation, size, targetSize, constrained, placeable, 0L, layerBlock));
        } else {
            // When not visible, no animation is created and the child is placed at its own
            // measured size.
            Placeable placeable = intrinsicMeasurable.measure(constraints);
            return measureScope.layout(placeable.width, placeable.height, Alignment.NONE, new OpDispatcher(placeable, (byte) 2));
        }
    }

    @Override
    public final ProvidedValues getProvidedValues() {
        return this.transitionState;
    }
}
