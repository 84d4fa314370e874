/*
 * Holds two tween specs and a composable Shimmer. Shimmer fills in default colours, border strokes
 * and dimensions unless the caller's values are still valid, then emits a shimmer built from the
 * centred modifier and the content. Restart-group handling lets the composer skip it and later
 * re-run it with the values it last resolved.
 */
package unnamed;

public abstract class ShimmerDefaults {
    public static final CacheKey enterSpec;
    public static final CacheKey exitSpec;

    public static final void Shimmer(AnimationStepAction content, Bounds2 modifier, long backgroundColor, long progressColorDuringLoad, BorderStroke borderBeforeLoad, BorderStroke animationFinished, float borderWidth, float durationMillis, Shape borderColor, float thickness, float shape, Composer size, int $changed) {
        size.startRestartGroup(2019304030);
        // Adds 4 when content changed, else 2, to the caller's $changed bits.
        int dirty = $changed | (size.changed(content) ? 4 : 2) | 0x36d92480;
        BorderStroke resolvedBorderBeforeLoad;
        BorderStroke resolvedAnimationFinished;
        Shape resolvedBorderColor;
        if (size.shouldExecute(dirty & 1, (0x12492493 & dirty) != 306783378)) {
            size.startDefaults();
            int maskedDirty;
            // With bit 0 of $changed set and defaults still valid, the caller's arguments are kept
            // as passed.
            if (($changed & 1) != 0 && !size.defaultsInvalid()) {
                size.skipCurrentGroup();
                resolvedBorderBeforeLoad = borderBeforeLoad;
                resolvedAnimationFinished = animationFinished;
                resolvedBorderColor = borderColor;
                maskedDirty = dirty & ~0x7ff80;
            } else {
                // Otherwise every default is applied over the passed values; thickness and shape
                // both end up as AnimationConstants.itemHeight.
                float defaultSize = AnimationConstants.itemHeight;
                backgroundColor = Colors.dimension(25, size);
                progressColorDuringLoad = Colors.dimension(31, size);
                CompositionLocalKey spacing = LocalSpacing.current;
                float firstBorderWidth = ((Density2) size.consume(spacing)).toPx(4.0F);
                resolvedBorderBeforeLoad = new BorderStroke(firstBorderWidth, 0.0F, 1, 0, null, 26);
                float secondBorderWidth = ((Density2) size.consume(spacing)).toPx(4.0F);
                resolvedAnimationFinished = new BorderStroke(secondBorderWidth, 0.0F, 1, 0, null, 26);
                borderWidth = AnimationConstants.cornerRadius;
                durationMillis = AnimationConstants.elevation;
                resolvedBorderColor = AnimationConstants.interpolator;
                shape = AnimationConstants.itemHeight;
                maskedDirty = dirty & ~0x7ff80;
                thickness = shape;
            }

            size.endDefaults();
            Bounds2 alignedModifier = modifier.align(ContentAlignment.center);
            // Example: with $changed clear in bits 1 to 3, changed content gives 4 and rebuilds
            // the remembered ActionFunction, while unchanged content gives 2 and reuses it.
            boolean contentChanged = (maskedDirty & 0xe) == 4;
            Object remembered = size.rememberedValue();
            // The empty sentinel marks a first composition, which also needs the callback created.
            if (contentChanged || remembered == ComposerCompanion.empty) {
                remembered = new ActionFunction(content, (byte) 6);
                size.updateRememberedValue(remembered);
            }

            CommonUtils.emit(size,
                    Numbers.buildShimmer(SemanticsUtils.withEmptyPadding(BoundsFactory.create(ShimmerContent.of(alignedModifier, true, (Function1) remembered), AnimationConstants.maxWidth, AnimationConstants.itemPadding)),
                            content, resolvedBorderColor, backgroundColor, progressColorDuringLoad, resolvedBorderBeforeLoad, resolvedAnimationFinished, borderWidth, durationMillis, thickness, shape));
        } else {
            size.skipCurrentGroup();
            resolvedBorderBeforeLoad = borderBeforeLoad;
            resolvedAnimationFinished = animationFinished;
            resolvedBorderColor = borderColor;
        }

        // endRestartGroup may return null; otherwise the block captures the resolved values so a
        // later recomposition replays this call.
        ScopeUpdate scopeUpdate = size.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new ShimmerRestartBlock(content, modifier, backgroundColor, progressColorDuringLoad, resolvedBorderBeforeLoad, resolvedAnimationFinished, borderWidth, durationMillis, resolvedBorderColor, thickness, shape, $changed);
        }

    }

    static {
        // Both specs call tween with 500 and 2 and differ only in their Easing curves.
        exitSpec = CommonUtils.tween(500, 2, new Easing(0.2F, 0.0F, 0.0F, 1.0F));
        enterSpec = CommonUtils.tween(500, 2, new Easing(0.3F, 0.0F, 0.8F, 0.15F));
    }
}
