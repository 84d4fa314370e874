/*
 * Provides tooltip composables built on the composer's restart-group protocol. PlainTooltip
 * resolves its visual defaults from context keys and draws the content inside a background box.
 * TooltipTransition turns an ExpandedStateController's state flow into a transition, derives scale
 * and alpha animations from it, and passes them to a popup attached to the anchor.
 * rememberTooltipState creates the controller that TooltipTransition reads. Each composable
 * computes a dirty mask from `changed`, skips when nothing differs, and registers a restart block
 * that calls it again with the captured arguments.
 */
package unnamed;

public abstract class TooltipComposables {

    public static final PaddingValues TooltipPadding = new PaddingValues(8f, 4f, 8f, 4f);

    /**
     * Draws a plain tooltip body. Which parameters count as changed is encoded in `changed` and in
     * the local dirty masks, three bits per parameter slot.
     */
    public static final void PlainTooltip(TooltipState tooltipState, Composable modifier, float size, Shape shape, long contentColor, long containerColor, ComposableLambda2 content, Composer composer, int changed) {
        composer.startRestartGroup(-343758958);
        // Change-tracking flags for the parameters
        int dirty;
        // When the caller supplied no state bits for tooltipState, compare it here. Bit 8 of
        // `changed` selects instance comparison instead of equality; 4 marks the slot as changed
        // and 2 as unchanged.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(tooltipState) : composer.changedInstance(tooltipState)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The modifier, size and shape slots are not compared; they get the fixed pattern 0xdb0
        // instead.
        int dirtyParams = dirty | 0xdb0;
        if ((changed & 0x6000) == 0) {
            dirtyParams = dirty | 0x2db0;
        }
        if ((0x30000 & changed) == 0) {
            dirtyParams |= 0x10000;
        }
        int dirtyAll = ((0x180000 & changed) == 0 ? dirtyParams | 0x80000 : dirtyParams) | 0x6c00000;
        if ((0x30000000 & changed) == 0) {
            // Content is compared by instance: 536870912 (0x20000000) marks it changed, 268435456
            // (0x10000000) unchanged.
            dirtyAll |= composer.changedInstance(content) ? 536870912 : 268435456;
        }
        Composable composable;
        Shape shape2;
        // Bit 0 forces execution. Otherwise the body is skipped only when every slot selected by
        // 0x12492493 reads exactly 0x12492492, meaning no parameter reported a change.
        if (composer.shouldExecute(dirtyAll & 1, (0x12492493 & dirtyAll) != 306783378)) {
            composer.startDefaults();
            int dirtyResolved;
            // Bit 0 of `changed` together with still-valid defaults means the passed values are
            // already resolved, so they are kept as they are.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                composable = modifier;
                shape2 = shape;
                dirtyResolved = dirtyAll & ~0x3fe000;
            } else {
                // On a first call, or after defaults were invalidated, size, shape, both colors
                // and the modifier are replaced with defaults. The shape comes from context key 4,
                // contentColor from key 3 and containerColor from key 5.
                size = ApiLevelChecker.defaultSize;
                shape2 = ValueSelector.selectFromContext(4, composer);
                contentColor = ContextKeyProvider.resolveLong(3, composer);
                containerColor = ContextKeyProvider.resolveLong(5, composer);
                composable = ModifierGroup.INSTANCE;
                dirtyResolved = dirtyAll & ~0x3fe000;
            }
            composer.endDefaults();
            composer.startReplaceableGroup(-1719845879);
            composer.endReplaceableGroup(false);
            // Content is wrapped with the resolved size and contentColor into a remembered lambda,
            // which becomes the child of the background box.
            ComposableLambda2 rememberLambda = ComposableLambdas.rememberLambda(-1573998995, new IconLabelLambda(size, contentColor, content), composer);
            // Shifting right by 9 moves the parameter slots to the positions drawGlowBox expects.
            // Only the bits under 0xe000 and 0x70000 are kept, then combined with the constant
            // 0xc00000.
            int shifted = dirtyResolved >> 9;
            BackgroundUtils.drawGlowBox(composable, shape2, containerColor, 0L, 0.0f, null, rememberLambda, composer, 0xc00000 | 0xe000 & shifted | shifted & 0x70000, 72);
        } else {
            composer.skipToGroupEnd();
            composable = modifier;
            shape2 = shape;
        }
        // The restart block captures the resolved modifier, shape, size and colors. A later
        // recomposition therefore reuses them and does not resolve the defaults again.
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new PlainTooltipBlock(tooltipState, composable, size, shape2, contentColor, containerColor, content, changed);
        }
    }

    /**
     * Only tooltipAnchor and expandedStateController are compared. The remaining slots get the
     * fixed bits 0xdb6c00, so changes to the other arguments alone never stop a skip.
     */
    public static final void TooltipTransition(TooltipAnchor tooltipAnchor, ComposableLambda2 tooltipContent, ExpandedStateController expandedStateController, Composable modifier, boolean enabled, ComposableLambda2 anchorContent, Composer composer, int changed) {
        composer.startRestartGroup(-293753984);
        int dirty = changed | (composer.changed(tooltipAnchor) ? 4 : 2) | (composer.changed(expandedStateController) ? 256 : 128) | 0xdb6c00;
        Composable composable;
        // The skip rule is the same as in PlainTooltip, using mask 0x2492493 against 0x2492492.
        if (composer.shouldExecute(dirty & 1, (0x2492493 & dirty) != 38347922)) {
            // The transition follows the controller's stateFlow. Its states are read as Booleans
            // below, where true means visible.
            FunctionState transition = Dispatcher3.createTransition(expandedStateController.stateFlow, "tooltip transition", composer, 48, 0);
            // Each rememberedValue call reads the next remembered slot, and CleanerSettings.EMPTY
            // marks a slot that was never written. The order of these remember blocks must stay
            // fixed across recompositions, or slots would be read with the wrong types.
            Object rememberedLayout = composer.rememberedValue();
            SentinelValue empty = CleanerSettings.EMPTY;
            if (rememberedLayout == empty) {
                rememberedLayout = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRemembered(rememberedLayout);
            }
            ResultCallback5 layoutState = (ResultCallback5) rememberedLayout;
            Object rememberedTooltipState = composer.rememberedValue();
            if (rememberedTooltipState == empty) {
                new TypedSupplier(layoutState, (byte) 15);
                // TooltipState is created once per composition position and reused afterwards.
                rememberedTooltipState = new TooltipState();
                composer.updateRemembered(rememberedTooltipState);
            }
            TooltipState tooltipState = (TooltipState) rememberedTooltipState;
            ComposableLambda2 anchorLambda = ComposableLambdas.rememberLambda(-23901870, new ThemeSettingsLambda(layoutState, anchorContent, (byte) 0), composer);
            Object rememberedCallback = composer.rememberedValue();
            if (rememberedCallback == empty) {
                rememberedCallback = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRemembered(rememberedCallback);
            }
            ResultCallback5 callbackState = (ResultCallback5) rememberedCallback;
            Object rememberedDerived = composer.rememberedValue();
            if (rememberedDerived == empty) {
                // A remembered scope derived from layoutState and callbackState, handed to the
                // popup content below.
                rememberedDerived = NodeFactory.createScope(new WorkTaskInvoker(layoutState, callbackState, (byte) 9));
                composer.updateRemembered(rememberedDerived);
            }
            ValueSource2 derivedState = (ValueSource2) rememberedDerived;
            // Specs for scale (index 1) and alpha (index 4), both converted with the shared Float
            // converter.
            AnimationVector5 scaleSpec = CommonUtils3.colorForIndex(1, composer);
            AnimationVector5 alphaSpec = CommonUtils3.colorForIndex(4, composer);
            ValueConverter converter = CommonUtils3.converter;
            Object currentScaleState;
            // While the target is not changing, the current state is remembered per transition and
            // read inside a non-observable snapshot, so the read records no dependency. During a
            // target change it is read directly on each pass.
            if (!transition.isTargetChanged()) {
                composer.startReplaceableGroup(1666573488);
                boolean transitionChanged = composer.changed(transition);
                currentScaleState = composer.rememberedValue();
                if (transitionChanged || currentScaleState == empty) {
                    // Read the current state without recording the read
                    StateSnapshot snapshot = SnapshotScope.current();
                    SnapshotObserver observer;
                    if (snapshot != null) {
                        observer = snapshot.getReadObserver();
                    } else {
                        observer = null;
                    }
                    StateSnapshot previous = SnapshotScope.enterNonObservable(snapshot);
                    try {
                        currentScaleState = transition.getCurrentState();
                    } finally {
                        // Restoring in finally brings back the previous snapshot and read observer
                        // even if getCurrentState throws.
                        SnapshotScope.restoreNonObservable(snapshot, previous, observer);
                    }
                    composer.updateRemembered(currentScaleState);
                }
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(1666827533);
                composer.endReplaceableGroup(false);
                currentScaleState = transition.getCurrentState();
            }
            boolean currentVisible = (Boolean) currentScaleState;
            composer.startReplaceableGroup(838300572);
            float hiddenScale = 0.8F;
            float fullAlpha = 1.0F;
            // Scale is 1.0 when visible and 0.8 when hidden. For a hidden-to-visible change,
            // initial 0.8 and target 1.0 make the tooltip grow in.
            float initialScaleValue = currentVisible ? 1.0F : 0.8F;
            composer.endReplaceableGroup(false);
            Float initialScale = initialScaleValue;
            boolean scaleTargetChanged = composer.changed(transition);
            Object rememberedScaleTarget = composer.rememberedValue();
            if (scaleTargetChanged || rememberedScaleTarget == empty) {
                // The target state is read through a derived scope that is rebuilt whenever the
                // transition instance changes.
                rememberedScaleTarget = NodeFactory.createScope(new TransitionSource(transition, (byte) 4));
                composer.updateRemembered(rememberedScaleTarget);
            }
            boolean targetVisible = (Boolean) ((ValueSource2) rememberedScaleTarget).getValue();
            composer.startReplaceableGroup(838300572);
            float targetScaleValue = targetVisible ? 1.0F : hiddenScale;
            composer.endReplaceableGroup(false);
            Float targetScale = targetScaleValue;
            boolean scaleSegmentChanged = composer.changed(transition);
            Object rememberedScaleSegment = composer.rememberedValue();
            if (scaleSegmentChanged || rememberedScaleSegment == empty) {
                rememberedScaleSegment = NodeFactory.createScope(new TransitionSource(transition, (byte) 5));
                composer.updateRemembered(rememberedScaleSegment);
            }
            PairMatcher scaleSegment = (PairMatcher) ((ValueSource2) rememberedScaleSegment).getValue();
            composer.startReplaceableGroup(-1664496585);
            composer.endReplaceableGroup(false);
            // Animates scale between the initial and target values using scaleSpec and the Float
            // converter.
            AnimatedState scale = Dispatcher3.createAnimation(transition, initialScale, targetScale, scaleSpec, converter, composer, 196608);
            Object currentAlphaState;
            if (!transition.isTargetChanged()) {
                composer.startReplaceableGroup(1666573488);
                boolean transitionChanged = composer.changed(transition);
                currentAlphaState = composer.rememberedValue();
                if (transitionChanged || currentAlphaState == empty) {
                    // Read the current state without recording the read
                    StateSnapshot snapshot = SnapshotScope.current();
                    SnapshotObserver observer;
                    if (snapshot != null) {
                        observer = snapshot.getReadObserver();
                    } else {
                        observer = null;
                    }
                    StateSnapshot previous = SnapshotScope.enterNonObservable(snapshot);
                    try {
                        currentAlphaState = transition.getCurrentState();
                    } finally {
                        SnapshotScope.restoreNonObservable(snapshot, previous, observer);
                    }
                    composer.updateRemembered(currentAlphaState);
                }
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(1666827533);
                composer.endReplaceableGroup(false);
                currentAlphaState = transition.getCurrentState();
            }
            boolean currentVisibleForAlpha = (Boolean) currentAlphaState;
            composer.startReplaceableGroup(-1903393104);
            // Alpha uses the same current and target reads as scale but maps visibility to 1.0 or
            // 0.0, so a show fades from 0 to 1.
            float initialAlphaValue = currentVisibleForAlpha ? 1.0F : 0.0F;
            composer.endReplaceableGroup(false);
            Float initialAlpha = initialAlphaValue;
            boolean alphaTargetChanged = composer.changed(transition);
            Object rememberedAlphaTarget = composer.rememberedValue();
            if (alphaTargetChanged || rememberedAlphaTarget == empty) {
                rememberedAlphaTarget = NodeFactory.createScope(new TransitionSource(transition, (byte) 6));
                composer.updateRemembered(rememberedAlphaTarget);
            }
            boolean targetVisibleForAlpha = (Boolean) ((ValueSource2) rememberedAlphaTarget).getValue();
            composer.startReplaceableGroup(-1903393104);
            float targetAlphaValue = !targetVisibleForAlpha ? 0.0F : fullAlpha;
            composer.endReplaceableGroup(false);
            Float targetAlpha = targetAlphaValue;
            boolean alphaSegmentChanged = composer.changed(transition);
            Object rememberedAlphaSegment = composer.rememberedValue();
            if (alphaSegmentChanged || rememberedAlphaSegment == empty) {
                rememberedAlphaSegment = NodeFactory.createScope(new TransitionSource(transition, (byte) 7));
                composer.updateRemembered(rememberedAlphaSegment);
            }
            PairMatcher alphaSegment = (PairMatcher) ((ValueSource2) rememberedAlphaSegment).getValue();
            composer.startReplaceableGroup(-111222965);
            composer.endReplaceableGroup(false);
            AnimatedState alpha = Dispatcher3.createAnimation(transition, initialAlpha, targetAlpha, alphaSpec, converter, composer, 196608);
            // The popup content receives the animated scale and alpha along with the layout and
            // callback state, the derived scope, the user's tooltip content and the remembered
            // TooltipState.
            ComposableLambda2 popupContent = ComposableLambdas.rememberLambda(-527401546, new TooltipContentLambda(callbackState, scale, alpha, derivedState, tooltipContent, tooltipState, (byte) 1), composer);
            ModifierGroup modifierGroup = ModifierGroup.INSTANCE;
            // The popup mask forwards the anchor and controller comparison bits, dirty & 0xe and
            // dirty & 0x380, and adds constant bits for the other slots.
            CollectionArrays.showPopup(tooltipAnchor, popupContent, expandedStateController, modifierGroup, anchorLambda, composer, dirty & 0xe | 0x6000030 | dirty & 0x380 | 0xdb6c00);
            composable = modifierGroup;
            enabled = true;
        } else {
            composer.skipToGroupEnd();
            composable = modifier;
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new TooltipTransitionBlock(tooltipAnchor, tooltipContent, expandedStateController, composable, enabled, anchorContent, changed);
        }
    }

    /**
     * Returns one controller per call site, built with SharedStateHolder.sharedLock. A new
     * controller is created only on the first call or when the key false or the lock compares as
     * changed.
     */
    public static final ExpandedStateController rememberTooltipState(Composer composer) {
        SharedLock sharedLock = SharedStateHolder.sharedLock;
        boolean changed = composer.changed(false) | composer.changed(sharedLock);
        Object rememberedValue = composer.rememberedValue();
        if (changed || rememberedValue == CleanerSettings.EMPTY) {
            rememberedValue = new ExpandedStateController(sharedLock);
            composer.updateRemembered(rememberedValue);
        }
        return (ExpandedStateController) rememberedValue;
    }
}
