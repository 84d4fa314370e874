/*
 * Modifier node that measures its child unchanged and, in onResult, draws overlay content for
 * every transition entry pending on transitionHost. Before drawing, it keeps the pending list
 * sorted by sort key. Then, for each entry that has a value and known bounds, it shifts the canvas
 * to the top-left of the bounds, optionally scales and offsets it from the entry's gesture state,
 * draws, and restores the canvas.
 */
package unnamed;

public final class SharedElementNode extends ActionBase implements IntrinsicsModifier, ResultCallback2, RequestMarker {

    public NestedScrollWrapper transitionHost;

    /**
     * onAttach and onDetach only dereference transitionHost, so they throw if it has not been set.
     */
    @Override
    public final void onAttach() {
        this.transitionHost.getClass();
    }

    @Override
    public final void onDetach() {
        this.transitionHost.getClass();
    }

    @Override
    public final ResultProducer measure(final MeasureContext measureScope,
                                        final MeasurableNode intrinsicMeasurable, final long j) {
        // The child is placed with the incoming constraints, and the layout takes exactly its
        // width and height.
        final PlacedItem PlaceableAt = intrinsicMeasurable.placeAt(j);
        int width = PlaceableAt.width;
        int height = PlaceableAt.height;
        return measureScope.layout(width, height,
                PlacementDefaults.DEFAULT,
                new WorkSpecRunner(measureScope, this, PlaceableAt, (byte) 26));
    }

    @Override
    public final void onResult(final DrawScope2 cacheDrawScope) {
        DrawScope2 drawScope = cacheDrawScope;
        final SharedElementNode receiver = this;
        drawScope.begin();
        NestedScrollWrapper sharedTransitionScope = receiver.transitionHost;
        SessionClock currentClock = AdSdkInitializer.clockOf(receiver);
        Table drawContext = drawScope.context.table;

        ItemBuffer transitionObservers = sharedTransitionScope.pending;
        final int currentSize = sharedTransitionScope.countState.getCount();
        // Sorting runs only when the host's count differs from lastIndex, which is then updated,
        // so an unchanged count skips the sort.
        if (sharedTransitionScope.lastIndex != currentSize) {
            // Insertion sort of the entries by their sort key.
            final int len = transitionObservers.size;
            for (int i = 1; i < len; i++) {
                final Object obj = transitionObservers.get(i);
                int j;
                // Stopping at a key that is less than or equal keeps equal keys in their original
                // order; keys 3, 1, 2 end as 1, 2, 3 after two passes.
                for (j = i - 1; j >= 0; j--) {
                    if (Float.compare(ProviderComparator.sortKey((TransitionEntry) transitionObservers.get(j)),
                            ProviderComparator.sortKey((TransitionEntry) obj)) <= 0) {
                        break;
                    }
                    transitionObservers.insertAt(j + 1, transitionObservers.get(j));
                }
                transitionObservers.insertAt(j + 1, obj);
            }
            sharedTransitionScope.lastIndex = currentSize;
        }

        final Object[] entries = transitionObservers.content;
        final int count = transitionObservers.size;
        for (int idx = 0; idx < count; idx++) {
            TransitionEntry entryState = (TransitionEntry) entries[idx];
            final boolean active = entryState.isActive();
            final ResultCallback5 callback = entryState.callback;

            // The first time an active entry is seen with an empty state, the state is filled with
            // the clock's current value.
            if (active) {
                final MutableStateValue state = (MutableStateValue) callback;
                if ((LayoutValue) state.getValue() == null) {
                    state.setValue(currentClock.now());
                }
            }

            final LayoutValue finalLayoutValue = (LayoutValue) ((MutableStateValue) callback).getValue();
            if (finalLayoutValue == null) {
                // This layout has no overlay content, nothing to do here
                continue;
            }

            Rect2 rect2 = entryState.layoutState().bounds.get().rect();
            if (rect2 == null || !entryState.isActive()) {
                // Bounds are not ready or the transition is not active currently.
                continue;
            }
            // The top-left is packed as two float bit patterns, with x in the high 32 bits and y
            // in the low 32.
            long packedPoint = rect2.packTopLeft();
            float x = Float.intBitsToFloat((int) (packedPoint >> 32));
            float y = Float.intBitsToFloat((int) (packedPoint & 0xffffffffL));

            GestureTransformState animScope = entryState.gestureState();
            Cursor3 activeLookaheadSize = animScope != null ? animScope.scope : null;
            Cursor3 lookaheadSize = entryState.layoutState().handle.lastOutput;

            // Returning here ends drawing for all remaining entries, not just this one.
            if (lookaheadSize == null) {
                NodeDispatcher.throwIllegal(
                        "Error: Uninitialized LayoutCoordinates. Please make sure when using " +
                                "the SharedTransitionScope composable function, the modifier " +
                                "passed to the child content is being used, or use " +
                                "SharedTransitionLayout instead."
                );
                return;
            }

            float x_animation = 0f, y_animation = 0f;
            // A ratio of 1 and zero offsets draw the overlay unscaled and unshifted when the
            // gesture conditions below are not met.
            float aspectRatio = 1.0f;

            if (animScope != null) {
                ConfigFetchController animationModifier = animScope.mutationQueue;
                // Scaling needs an active mutation and both lookahead sizes reporting isEmpty; the
                // scale factor is read only when the dialog flag is set, otherwise it stays 1.
                if (animScope.isMutating() && activeLookaheadSize != null && activeLookaheadSize.isEmpty() && lookaheadSize.isEmpty()) {
                    if (animationModifier.isDialogShown()) {
                        aspectRatio = ((MutableLongState) animationModifier.random).get();
                    }
                    // The pivot comes from pivotState when the actionExecutor flag is true, and is
                    // (0.5, 0.5) otherwise; the packed result supplies the x and y offsets.
                    long packedValue = AlertBuilder.lerp(activeLookaheadSize, lookaheadSize, ((Boolean) ((MutableStateValue) (ResultCallback5) animationModifier.actionExecutor).getValue()).booleanValue() ? ((OffsetHolder) ((MutableStateValue) (ResultCallback5) animationModifier.pivotState).getValue()).packed : SdkChecks.pivot(0.5f, 0.5f));

                    x_animation = Float.intBitsToFloat((int) (packedValue >> 32));
                    y_animation = Float.intBitsToFloat((int) (packedValue & 0xffffffffL));
                }
            }

            // Scale and translate around the overlay drawing, undoing each step afterwards.
            final Canvas2 canvas = (Canvas2) drawContext.canvas;
            canvas.moveTo(0.0f, 0.0f);
            try {
                // The offsets are packed the same way as the top-left, with x high and y low.
                long offset = (long) Float.floatToRawIntBits(x_animation) << 32 | Float.floatToRawIntBits(y_animation) & 0xffffffffL;
                // State is saved before the scale and restored in finally, so a failing draw still
                // leaves the canvas as it was.
                final long savedSize = drawContext.snapshot();
                drawContext.getStateHolder().save();
                try {
                    canvas.applyOffset(aspectRatio, aspectRatio, offset);
                    // The translation to the top-left is undone in its own finally block after
                    // drawing.
                    canvas.moveTo(x, y);
                    try {
                        Outline2.draw(drawScope, finalLayoutValue);
                    } finally {
                        canvas.moveTo(-x, -y);
                    }
                } finally {
                    drawContext.getStateHolder().restore();
                    drawContext.restoreState(savedSize);
                }
            } finally {
                canvas.moveTo(-0.0f, -0.0f);
            }
        }
    }
}
