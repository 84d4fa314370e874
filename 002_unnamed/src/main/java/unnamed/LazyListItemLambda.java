/*
 * A composable lambda that draws one surface-like item. It chains the given modifier with a
 * background built from the shape, a colour resolved from offsetPx and scrollFraction, and the
 * spacing in pixels. It then adds a border, a surface layer driven by lazyState, reverseLayout and
 * contentLambda, and a click node. Finally it emits a layout node by hand, storing locals,
 * composition state, the composite key hash and the final modifier, and runs itemContent inside
 * that node.
 */
package unnamed;

public final class LazyListItemLambda implements BinaryFunction {
    public final Composable modifier;
    public final ColorState lazyState;
    public final Shape orientation;
    public final long offsetPx;
    public final float scrollFraction;
    public final boolean reverseLayout;
    public final Function0 contentLambda;
    public final float spacing;
    public final ComposableLambda2 itemContent;

    public LazyListItemLambda(Composable modifier, ColorState lazyState, Shape orientation, long offsetPx,
            float scrollFraction, boolean reverseLayout, Function0 function0, float spacing,
            ComposableLambda2 composableLambda2) {
        this.modifier = modifier;
        this.lazyState = lazyState;
        this.orientation = orientation;
        this.offsetPx = offsetPx;
        this.scrollFraction = scrollFraction;
        this.reverseLayout = reverseLayout;
        this.contentLambda = function0;
        this.spacing = spacing;
        this.itemContent = composableLambda2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer)obj;
        int intValue = (Integer) obj2;
        // The second argument is true unless the low two flag bits are exactly 2. For example,
        // flags 6 give false, which lets the composer skip to the group end.
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            ThemedSlotHolder themedSlotHolder = DefaultValues.DEFAULT_COLOR_SCHEME;
            Marker marker = Marker.DEFAULT;
            Composable composableModifier = this.modifier.compose(marker);
            composer.consume(Styles.DEFAULT).getClass();
            Composable composableModifier2 = composableModifier.compose(NoOpModifier.INSTANCE);
            Shape shape = this.orientation;
            long longValue = BackgroundUtils.resolveOffsetColor(this.offsetPx, this.scrollFraction, composer);
            // The spacing is converted to pixels with the current LocalDensity before it reaches
            // the background modifier.
            float pxVar = ((DensityScope)composer.consume(ComposeLocals.LocalDensity)).toPx(this.spacing);
            Composable composableModifier3 = BackgroundUtils.applyBackgroundModifier(composableModifier2, shape, longValue, null, pxVar);
            composer.consume(Styles.DEFAULT).getClass();
            BorderModifier borderModifier = Styles.createBorder(false, shape, 215);
            boolean reverseLayout = this.reverseLayout;
            Composable composableModifier4 = Collector2.buildSurface(composableModifier3, this.lazyState, borderModifier, reverseLayout, null, this.contentLambda, 24);
            ClickHandler controlhash = new ClickHandler((byte) 17);
            Composable composableModifier7 = composableModifier4.compose(new ClickNode(controlhash));
            LocalState compositionDataSpec = ComposableSupport.lookupSpec(ConsentState.TOP_START, true);
            Integer integerValue = Integer.valueOf(Long.hashCode(composer.compositeKey));
            PerformanceState compositionId = composer.getCompositionState();
            Composable composableModifier9 = AdSdkInitializer.configChanges(composer, composableModifier7);
            Logger4.DEFAULT.getClass();
            composer.startRestartGroup();
            Integer zero = 0;
            boolean inserting = composer.inserting;
            // While inserting, a new node is started; otherwise the node already at this position
            // is reused, and the setters below update it.
            if (inserting) {
                composer.startNode(Direction.INSERT);
            } else {
                composer.useNode();
            }
            // The locals, composition state and key hash are written and committed before the
            // modifier is set, and itemContent runs only after the node is fully configured.
            ComposerOps.set(MutationPolicies.LocalStateKey, composer, compositionDataSpec);
            ComposerOps.set(MutationPolicies.PerformanceKey, composer, compositionId);
            ComposerOps.set(MutationPolicies.HashKey, composer, integerValue);
            ComposerOps.commit(composer);
            ComposerOps.set(MutationPolicies.LayoutKey, composer, composableModifier9);
            ComposableLambda2 contentFactory = this.itemContent;
            // itemContent is composed with flags 0 inside the node, and endNode then closes it.
            contentFactory.invoke(composer, zero);
            composer.endNode(true);
        }
        else {
            composer.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }
}
