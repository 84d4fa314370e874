/*
 * One callable holding two composable bodies, picked by kind. Kind 0 emits one of two things,
 * chosen by the Boolean in visibleState: a padded row of optional leading content, a label and
 * optional trailing content; or a box holding a loading indicator. Kind 1 finds or makes a
 * ProgressHolder by name, derives a Boolean child transition through visibleFn and animates bounds
 * through an AnimationTracker. It then refreshes a remembered ElementState and returns the
 * modifier with a StateModifierElement chained on. Every group or node it starts is closed in
 * reverse order before returning.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ComposeLambda implements Function3 {

    /**
     * The first constructor sets kind to 0 and the second sets it to 1. invoke treats any nonzero
     * kind as kind 1.
     */
    public final byte kind;
    /**
     * Both kinds share these six slots with different types, so each branch must cast a slot back
     * to what its own constructor stored. For example, kind 1 stores transition in capture3 and
     * visibleFn in capture2.
     */
    public final Object capture1;
    public final Object capture2;
    public final Object capture3;
    public final Object capture4;
    public final Object capture5;
    public final Object capture6;

    public ComposeLambda(
            BinaryFunction trailingContent,
            ResultCallback5 visibleState,
            BinaryFunction leadingContent,
            InsetSpec insets,
            TrackingWebView label,
            ResultCallback5 textState
    ) {
        this.kind = 0;
        this.capture1 = trailingContent;
        this.capture2 = visibleState;
        this.capture3 = leadingContent;
        this.capture4 = insets;
        this.capture5 = label;
        this.capture6 = textState;
    }

    public ComposeLambda(
            AppContext sharedState,
            TransitionNode transition,
            ParamConverter visibleFn,
            NestedScrollWrapper scope,
            OverlayClip clip,
            BoundsAnimationSpec spec
    ) {
        this.kind = 1;
        this.capture1 = sharedState;
        this.capture3 = transition;
        this.capture2 = visibleFn;
        this.capture6 = scope;
        this.capture4 = clip;
        this.capture5 = spec;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                ByteCode key1 = MutationPolicies.KEY_1;
                ByteCode key2 = MutationPolicies.KEY_2;
                ByteCode key3 = MutationPolicies.KEY_3;
                ByteCode key4 = MutationPolicies.KEY_4;
                BinaryFunction trailing = (BinaryFunction) this.capture1;
                StateValue showContent = (ResultCallback5) this.capture2;
                BinaryFunction leading = (BinaryFunction) this.capture3;
                InsetSpec insets = (InsetSpec) this.capture4;
                TrackingWebView label = (TrackingWebView) this.capture5;
                StateValue textState = (ResultCallback5) this.capture6;
                LayoutMeasure measure = (LayoutMeasure) arg0;
                Composer composer = (Composer) arg1;
                int changed = (Integer) arg2;
                Integer zero = 0;
                // When the caller has set neither bit of 6, bit 4 or bit 2 records whether measure
                // changed. An incoming 0 with an unchanged measure becomes 2, and 2 & 0x13 is 2,
                // not 18, so true is passed. An incoming 16 becomes 18, which passes false and
                // leaves the choice to changed & 1 and the composer.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(measure) ? 4 : 2;
                }
                if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                    boolean visible = (Boolean) showContent.getValue();
                    CodecOptions nodeFactory = Direction.INSTANCE;
                    if (visible) {
                        composer.startGroup(-2036276693);
                        LayoutDirection layoutDirection = (LayoutDirection) composer.consume(ComposeLocals.LocalLayoutDirection);
                        // trailingWidth is 0 without trailing content and otherwise the measure's
                        // minimum width. It goes into the padded modifier together with the start
                        // padding, maximum width and end padding.
                        float trailingWidth = trailing == null ? 0.0F : measure.getMinWidth();
                        EmptyModifier modifier = Modifiers.springBouncy;
                        float startPadding = GlanceWidgetUtils.calculateStartPadding(measure, layoutDirection);
                        float endPadding = GlanceWidgetUtils.calculateEndPadding(measure, layoutDirection);
                        Composable paddedModifier = GlanceWidgetUtils.applyPaddingEdges(modifier, startPadding, measure.getMaxWidth(), endPadding, trailingWidth);
                        ColumnMeasurePolicy rowPolicy = ComposableLambdas.arrangement(Arrangements.Default, ConsentState.Start, composer, 0);
                        int keyHash = Long.hashCode(composer.compositeKeyHash);
                        PerformanceState localMap = composer.getPerformanceState();
                        Composable materialized = AdSdkInitializer.configChanges(composer, paddedModifier);
                        // The node is created while inserting and reused afterwards. Its four
                        // slots are then written with the row policy, the local map, the composite
                        // key hash and the materialized modifier.
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposerOps.set(key4, composer, rowPolicy);
                        ComposerOps.set(key3, composer, localMap);
                        AnchorTypeUtil.updateComposite(keyHash, composer, key2, composer);
                        ComposerOps.set(key1, composer, materialized);
                        // The null and non-null cases use distinct group keys, and both paths
                        // close their group, so the end calls stay balanced either way.
                        if (leading == null) {
                            composer.startGroup(1062532164);
                        } else {
                            composer.startGroup(2112485213);
                            leading.invoke(composer, zero);
                        }
                        composer.endGroup(false);
                        String text = (String) textState.getValue();
                        // The label gets a weight element of 1.0 before the insets are applied.
                        // Its text is read from textState on every pass.
                        BaseSelector.renderLabel(label, GlanceWidgetUtils.applyDensityModifier(new WeightElement(1.0F, true).withModifier(modifier), insets), false, text, composer, 0);
                        composer.startGroup(1062865476);
                        composer.endGroup(false);
                        if (trailing == null) {
                            composer.startGroup(1062907140);
                        } else {
                            composer.startGroup(2112497309);
                            trailing.invoke(composer, zero);
                        }
                        composer.endGroup(false);
                        // endGroup(true) closes the node opened by startNode, and the last call
                        // closes the -2036276693 group.
                        composer.endGroup(true);
                        composer.endGroup(false);
                    } else {
                        // The hidden branch uses its own group key and builds a node the same way,
                        // with a measure-based modifier and a loading indicator as its only
                        // content.
                        composer.startGroup(-2035227374);
                        Composable boxModifier = GlanceWidgetUtils.applyDensityModifier(Modifiers.springBouncy, measure);
                        BoxMeasurePolicy boxPolicy = ComposableSupport.lookupSpec(ConsentState.Center, false);
                        int keyHash = Long.hashCode(composer.compositeKeyHash);
                        PerformanceState localMap = composer.getPerformanceState();
                        Composable materialized = AdSdkInitializer.configChanges(composer, boxModifier);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposerOps.set(key4, composer, boxPolicy);
                        ComposerOps.set(key3, composer, localMap);
                        AnchorTypeUtil.updateComposite(keyHash, composer, key2, composer);
                        ComposerOps.set(key1, composer, materialized);
                        LoadingIndicator.render(null, 0L, 0.0F, 0, 0.0F, composer, 0);
                        composer.endGroup(true);
                        composer.endGroup(false);
                    }
                } else {
                    // When the body is not executed, only getPointer is called and nothing is
                    // emitted.
                    composer.getPointer();
                }
                return unit;
            }
            default: {
                AppContext sharedState = (AppContext) this.capture1;
                TransitionNode transition = (TransitionNode) this.capture3;
                ParamConverter visibleFn = (ParamConverter) this.capture2;
                NestedScrollWrapper scope = (NestedScrollWrapper) this.capture6;
                OverlayClip clip = (OverlayClip) this.capture4;
                BoundsAnimationSpec spec = (BoundsAnimationSpec) this.capture5;
                Composable modifier = (Composable) arg0;
                Composer composer = (Composer) arg1;
                // The groups opened in this branch close in reverse order. The group opened with
                // the name closes after the ElementState work, the group opened with the
                // transition closes after the tracker, and this outer group closes last.
                composer.startGroup(-1539505585);
                String key = sharedState.name;
                composer.startRememberedGroup(-1996110823, key);
                Object remembered = composer.rememberedValue();
                MutationPolicy empty = ComposerConstants.EMPTY;
                // The ProgressHolder for this name is looked up in scope.trackedEntries and
                // created and stored there only when absent, so every use of the same name shares
                // one holder.
                if (remembered == empty) {
                    ReadOnlyCollection2 entries = scope.trackedEntries;
                    Object entry = entries.get(key);
                    if (entry == null) {
                        entry = new ProgressHolder(key, scope);
                        entries.put(key, entry);
                    }
                    remembered = (ProgressHolder) entry;
                    composer.updateRememberedValue(remembered);
                }
                ProgressHolder holder = (ProgressHolder) remembered;
                composer.startRememberedGroup(-1996107042, transition);
                TransitionNode childTransition;
                // With an outer transition, its current state is remembered and re-read whenever
                // the transition changes. The initial value is the live current state while the
                // target is changing, and the remembered one otherwise. The initial and target
                // states both pass through visibleFn to give the Booleans for the child
                // transition.
                if (transition != null) {
                    composer.startGroup(-1749734647);
                    boolean transitionChanged = composer.changed(transition);
                    Object current = composer.rememberedValue();
                    if (transitionChanged || current == empty) {
                        current = transition.getCurrentState();
                        composer.updateRememberedValue(current);
                    }
                    Object initial = transition.isTargetChanged() ? transition.getCurrentState() : current;
                    composer.startGroup(-350681326);
                    Boolean initialVisible = (Boolean) visibleFn.invoke(initial);
                    composer.endGroup(false);
                    Object target = ((MutableStateValue) transition.startTime).getValue();
                    composer.startGroup(-350681326);
                    Boolean targetVisible = (Boolean) visibleFn.invoke(target);
                    composer.endGroup(false);
                    childTransition = AdSdkInitializer.animateState(transition, initialVisible, targetVisible, composer, 0);
                    // When the target is not changing, the pending targetState is mapped through
                    // visibleFn and becomes the child's target; a null target stays null.
                    if (!transition.isTargetChanged()) {
                        composer.startGroup(782386797);
                        Object pendingTarget = ((MutableStateValue) transition.targetState).getValue();
                        Boolean pendingVisible;
                        if (pendingTarget == null) {
                            composer.startGroup(782437481);
                            composer.endGroup(false);
                            pendingVisible = null;
                        } else {
                            composer.startGroup(782437482);
                            composer.startGroup(-350681326);
                            pendingVisible = (Boolean) visibleFn.invoke(pendingTarget);
                            composer.endGroup(false);
                            composer.endGroup(false);
                        }
                        childTransition.setTargetState(pendingVisible);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(782538635);
                        composer.endGroup(false);
                    }
                    composer.endGroup(false);
                } else {
                    // Without a transition, visibleFn is called with the unit value, and the state
                    // holder is made only the first time.
                    composer.startGroup(-1749488135);
                    Boolean visible = (Boolean) visibleFn.invoke(unit);
                    boolean initiallyVisible = visible;
                    Object holderState = composer.rememberedValue();
                    if (holderState == empty) {
                        // a pending element starts from the opposite state so that it animates
                        if (!holder.getPending().isEmpty()) {
                            if (!initiallyVisible) {
                                initiallyVisible = true;
                            } else {
                                initiallyVisible = false;
                            }
                        }
                        // Example: with visible true and pending entries, the holder is created
                        // with false. Its state is then set to true on every pass, so the child
                        // transition runs from false to true.
                        holderState = new TransitionStateHolder(initiallyVisible);
                        composer.updateRememberedValue(holderState);
                    }
                    TransitionStateHolder stateHolder = (TransitionStateHolder) holderState;
                    ((MutableStateValue) stateHolder.state).setValue(visible);
                    childTransition = AdSdkInitializer.rememberTransitionState(stateHolder, null, composer, 0, 2);
                    composer.endGroup(false);
                }
                // The bounds animation group is opened with scope.getCount() as its key.
                composer.startRememberedGroup(-1996048955, scope.getCount());
                StateCache animatedBounds = AdSdkInitializer.animateValue(childTransition, CommonUtils3.outlinePair, null, composer, 0, 2);
                composer.endGroup(false);
                boolean childChanged = composer.changed(childTransition);
                Object trackerObj = composer.rememberedValue();
                // The tracker is rebuilt whenever the child transition changes; otherwise the same
                // tracker is kept and updated below.
                if (childChanged || trackerObj == empty) {
                    trackerObj = new AnimationTracker(scope, childTransition, animatedBounds, spec, holder.sink);
                    composer.updateRememberedValue(trackerObj);
                }
                AnimationTracker tracker = (AnimationTracker) trackerObj;
                // If the tracker's target differs from animatedBounds, compared null-safely, the
                // target is replaced, the sink cleared and pending reset to the default. spec is
                // written as the source on every pass.
                if (!AppUtils4.equalsNullable((StateCache) ((MutableStateValue) tracker.targetState).getValue(), animatedBounds)) {
                    ((MutableStateValue) tracker.targetState).setValue(animatedBounds);
                    ((MutableStateValue) tracker.sink).setValue(null);
                    tracker.pending = PendingValues.DEFAULT;
                }
                ((MutableStateValue) tracker.source).setValue(spec);
                composer.endGroup(false);
                Object stateObj = composer.rememberedValue();
                // The ElementState is built once, from the first holder, tracker, clip and
                // sharedState. The lines below rewrite each of its fields, and point
                // sharedState.state at it, on every pass.
                if (stateObj == empty) {
                    stateObj = new ElementState(holder, tracker, clip, sharedState);
                    composer.updateRememberedValue(stateObj);
                }
                ElementState elementState = (ElementState) stateObj;
                ((MutableStateValue) sharedState.state).setValue(elementState);
                ((MutableStateValue) elementState.holder).setValue(holder);
                // The visible flag is set to false here, while loaded is set to true further down.
                ResultCallback5 visibleFlag = elementState.visible;
                Boolean hidden = Boolean.FALSE;
                ((MutableStateValue) visibleFlag).setValue(hidden);
                ((MutableStateValue) elementState.stateHolder).setValue(tracker);
                ((MutableStateValue) elementState.mode).setValue(RenderModes.INITIAL);
                ((MutableStateValue) elementState.handler).setValue(clip);
                FloatValueState progress = elementState.progressFlag;
                // The progress flag goes back to 0 only if it was not already 0. Each such reset
                // adds 1 to the owner's int state, so passes that find it at 0 leave the counter
                // alone.
                if (progress.getFloatValue() != 0.0F) {
                    progress.setFloatValue(0.0F);
                    IntState counter = elementState.getContext().owner.state;
                    counter.setIntValue(counter.getIntValue() + 1);
                }
                ResultCallback5 loadedFlag = elementState.loaded;
                Boolean loaded = Boolean.TRUE;
                ((MutableStateValue) loadedFlag).setValue(loaded);
                ((MutableStateValue) elementState.source).setValue(sharedState);
                composer.endGroup(false);
                // The result is the incoming modifier with a StateModifierElement for this
                // ElementState appended.
                Composable result = modifier.withModifier(new StateModifierElement(elementState));
                composer.endGroup(false);
                return result;
            }
        }
    }
}
