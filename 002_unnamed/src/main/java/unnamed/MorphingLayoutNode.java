/*
 * Measures an item from rowData and, while activeProducer reports true, lays it out with animated
 * scale, transform origin and position. measure first compares the current and target transition
 * states to keep anchorState, then takes one of three paths. When layoutProvider.isRtl() is true,
 * it records the item size in lastSize and places the item directly. When activeProducer yields
 * true, it starts the layer and position animations and lays out at a constrained size. Otherwise
 * it places the item at its measured size. mutationController is shared with the animations and is
 * reachable through cacheCleaner, while reset returns lastSize to unknown.
 */
package unnamed;

public final class MorphingLayoutNode extends ModifierNodeBase implements LayoutMeasurable, LocalProvider {
    public TransitionState transitionState;
    /**
     * Drives the placement offset. When it is null, no position animation starts and placement
     * receives a null handle.
     */
    public DeferredAnimation positionAnimator;
    /**
     * Queried on each measure; a true result selects the animated path.
     */
    public Producer activeProducer;
    public LayerAnimationInputs measureInput;
    public EnterSpec enterBounds;
    public ExitSpec exitBounds;
    public MutationController mutationController;
    // -9223372034707292160L marks a size that is not known yet
    public long lastSize;
    /**
     * Built with AesEaxUtils.keySerializer and holding mutationController under that same key, so
     * lookups with that key through getCacheCleaner reach the controller.
     */
    public final LocalValueMap cacheCleaner;
    /**
     * Non-null while current and target states differ. It is set to TagConstants.TOP_START on the
     * first measure that sees them differ and cleared once they match.
     */
    public AlignmentValue anchorState;
    /**
     * NodeLambda kind 1, passed as the spec argument of the position animation.
     */
    public final NodeLambda exitHandler;

    public MorphingLayoutNode(final TransitionState transitionState, final DeferredAnimation bounds, final EnterSpec enterBounds, final ExitSpec exitBounds, final MutationController mutationController, final Producer activeProducer, final LayerAnimationInputs measureInput) {
        this.transitionState = transitionState;
        this.positionAnimator = bounds;
        this.enterBounds = enterBounds;
        this.exitBounds = exitBounds;
        this.activeProducer = activeProducer;
        this.measureInput = measureInput;
        this.mutationController = mutationController;
        final LocalKey keyChecker = AesEaxUtils.keySerializer;
        (this.cacheCleaner = new LocalValueMap(keyChecker)).put(keyChecker, mutationController);
        this.lastSize = -9223372034707292160L;
        ConstraintsUtils.createConstraints(0, 0, 0, 0, 15);
        new NodeLambda(this, (byte)0);
        this.exitHandler = new NodeLambda(this, (byte)1);
    }

    @Override
    public final void reset() {
        // Forgetting the size makes the next animated measure take the item's fresh size as the
        // previous size.
        this.lastSize = -9223372034707292160L;
    }

    @Override
    public final LocalMap getCacheCleaner() {
        return this.cacheCleaner;
    }

    @Override
    public final MeasureResult measure(final LayoutProvider layoutProvider, final RowData rowData, final long n) {
        final Object current = this.transitionState.getCurrent();
        final VisibilityPhase preEnter = VisibilityPhase.PreEnter;
        // When current equals target, no transition is running, so the anchor is dropped.
        if (current == ((StateValue)this.transitionState.currentState).getValue()) {
            this.anchorState = null;
        }
        else if (this.anchorState == null) {
            if (this.transitionState.getTransition().hasTransition(preEnter, VisibilityPhase.Visible)) {
                final TransitionData enterData = this.enterBounds.data;
                final TransitionData exitData = this.exitBounds.data;
            }
            else {
                final TransitionData exitData = this.exitBounds.data;
                final TransitionData enterData = this.enterBounds.data;
            }
            // Set only once per transition, because this branch is skipped while anchorState is
            // non-null.
            this.anchorState = TagConstants.TOP_START;
        }
        if (layoutProvider.isRtl()) {
            final RowItem item = rowData.getItem(n);
            // Packs x into the high 32 bits and y into the low 32 bits. For example, x 100 and y
            // 50 give 429496729650, which the shift and mask below unpack back to 100 and 50.
            // Masking y stops a negative value from sign-extending over the x half.
            final long lastSize = (long)item.x << 32 | ((long)item.y & 0xFFFFFFFFL);
            this.lastSize = lastSize;
            return layoutProvider.layout((int)(lastSize >> 32), (int)(lastSize & 0xFFFFFFFFL), EmptyMaps.EMPTY, new PlaceLambda(item, (byte)1));
        }
        final boolean booleanValue = (boolean)this.activeProducer.invoke();
        if (booleanValue) {
            final LayerAnimationInputs measureInput = this.measureInput;
            final DeferredAnimation scaleXAnimation = measureInput.scaleXAnimation;
            final MutationController controller = measureInput.controller;
            final DeferredAnimation scaleYAnimation = measureInput.scaleYAnimation;
            final TransitionState transition = measureInput.transition;
            final EnterSpec enterSpec = measureInput.enter;
            final ExitSpec exitSpec = measureInput.exit;
            final DeferredAnimation originAnimation = measureInput.originAnimation;
            // Each scale animation starts only when its DeferredAnimation exists. During a
            // handoff, the controller's current scale is passed as the initial value; otherwise
            // null is passed.
            final AnimationHandle scaleXHandle = (scaleXAnimation != null) ? scaleXAnimation.animate(new SpecLambda(enterSpec, exitSpec, (byte)0), controller.isHandoff() ? Float.valueOf(controller.scaleX) : null, null, new SpecLambda(enterSpec, exitSpec, (byte)1)) : null;
            final AnimationHandle scaleYHandle = (scaleYAnimation != null) ? scaleYAnimation.animate(new SpecLambda(enterSpec, exitSpec, (byte)2), controller.isHandoff() ? Float.valueOf(controller.scaleY) : null, controller.handoffTarget, new SpecLambda(enterSpec, exitSpec, (byte)3)) : null;
            // Choice of transform origin: in PreEnter, prefer the enter spec's scale origin and
            // fall back to the exit spec's; otherwise the reverse. The result is null when neither
            // spec has a scale.
            final OriginHolder origin = (transition.getCurrent() == preEnter) ? ((enterSpec.data.scale != null) ? new OriginHolder(enterSpec.data.scale.transformOrigin) : ((exitSpec.data.scale != null) ? new OriginHolder(exitSpec.data.scale.transformOrigin) : null)) : ((exitSpec.data.scale != null) ? new OriginHolder(exitSpec.data.scale.transformOrigin) : ((enterSpec.data.scale != null) ? new OriginHolder(enterSpec.data.scale.transformOrigin) : null));
            AnimationHandle commitAnimator;
            if (originAnimation != null) {
                final ConstantLambda constantLambda = new ConstantLambda((byte)4);
                OriginHolder targetOrigin;
                if (controller.isHandoff()) {
                    targetOrigin = new OriginHolder(controller.transformOrigin);
                }
                else {
                    targetOrigin = null;
                }
                commitAnimator = originAnimation.animate(constantLambda, targetOrigin, null, new OriginLambda(origin, enterSpec, exitSpec, (byte)12));
            }
            else {
                commitAnimator = null;
            }
            // Bundles the controller with the three handles, any of which may be null, and hands
            // them on to the placement lambda.
            final LayerBlock layerBlock = new LayerBlock(controller, scaleXHandle, scaleYHandle, commitAnimator, (byte)4);
            final RowItem item2 = rowData.getItem(n);
            final long n2 = (long)item2.x << 32 | ((long)item2.y & 0xFFFFFFFFL);
            long lastSize2;
            // On the first measure after construction or reset, lastSize still holds the unknown
            // marker, so the previous size falls back to the item's current size n2.
            if (!IntSizeUtils.sizeEquals(this.lastSize, -9223372034707292160L)) {
                lastSize2 = this.lastSize;
            }
            else {
                lastSize2 = n2;
            }
            // The reported layout size is the item size n2 constrained by the incoming constraints
            // n.
            final long constrained = ConstraintsUtils.constrain(n, n2);
            AnimationHandle positionHandle = null;
            final DeferredAnimation positionAnimator = this.positionAnimator;
            if (positionAnimator != null) {
                Exit exit;
                if (this.mutationController.isHandoff()) {
                    exit = new Exit(this.mutationController.translation);
                }
                else {
                    exit = null;
                }
                // A handoff continues from the controller's current translation, and SizeLambda
                // receives the previous size lastSize2.
                positionHandle = positionAnimator.animate(this.exitHandler, exit, this.mutationController.commitTarget, new SizeLambda(this, lastSize2, (byte)1));
            }
            return layoutProvider.layout((int)(constrained >> 32), (int)(constrained & 0xFFFFFFFFL), EmptyMaps.EMPTY, new PlacementLambda(this, positionHandle, n2, lastSize2, constrained, item2, 0L, layerBlock));
        }
        // Inactive path: no animations; the item is laid out and placed at its own measured size.
        final RowItem item3 = rowData.getItem(n);
        return layoutProvider.layout(item3.x, item3.y, EmptyMaps.EMPTY, new PlaceLambda(item3, (byte)2));
    }

    @Override
    public final void setHitTestResult(final HitTestResult mutationSource) {
        // Hit-test results are stored on the shared controller, not on this node.
        this.mutationController.mutationSource = mutationSource;
    }
}
