/*
 * A Compose content lambda that renders one key's content inside an animated transition. It
 * remembers a holder and an ActiveFlag chosen by where the key stands relative to the transition's
 * current state and the current segment's initial and target. It keeps a BooleanHolder updated
 * with whether the key is the target and whether it shares the previous key's selected value. It
 * then passes these, a frame target and remembered lambdas to AppUtils.renderTransitionContent.
 * Each remembered value is rebuilt only when the input it is keyed on changes, or on first
 * composition, when the composer returns the EMPTY marker.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class ContentRenderer implements Lambda2 {
    public final Object key;
    public final Bounds2 transition;
    public final SignalQueues frameTargets;
    public final SnapshotStateList items;
    public final PairState pendingPair;
    public final Lambda1 holderFactory;
    public final SceneState scene;
    public final Lambda1 keySelector;
    public final Object previousKey;
    public final ContentLambda content;

    public ContentRenderer(Object obj, Bounds2 bounds2, SignalQueues frameTargets, SnapshotStateList items, PairState pendingPair, Lambda1 holderFactory, SceneState scene, Lambda1 keySelector, Object obj2, ContentLambda content) {
        this.key = obj;
        this.transition = bounds2;
        this.frameTargets = frameTargets;
        this.items = items;
        this.pendingPair = pendingPair;
        this.holderFactory = holderFactory;
        this.scene = scene;
        this.keySelector = keySelector;
        this.previousKey = obj2;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeScope composer = (ComposeScope) obj;
        // Bits of the second argument decide whether the body runs. When it doesn't,
        // skipToGroupEnd keeps the content emitted before.
        if (composer.shouldExecute(1 & ((Integer) obj2).intValue(), (((Integer) obj2).intValue() & 3) != 2)) {
            Object obj4;
            Bounds2 bounds2 = this.transition;
            MutableValue mutableValue = bounds2.currentState;
            Object obj3 = this.key;
            // The holder is rebuilt only when the key's equality with the current state changes.
            // If the key is current and a pending pair exists, the holder is built from that pair.
            // If the key is neither end of the segment, it is built from a new pair of scene,
            // segment initial and key. Otherwise it is built from the scene.
            boolean changed = composer.changedBoolean(ObjUtils.areEqual(obj3, ((SnapshotValue) mutableValue).getValue()));
            Object remembered = composer.rememberedValue();
            SettingsHelper empty = ComposeMarkers.EMPTY;
            if (changed || remembered == empty) {
                if (ObjUtils.areEqual(obj3, ((SnapshotValue) bounds2.currentState).getValue()) && this.pendingPair != null) {
                    obj4 = (TextFieldStateHolder) this.holderFactory.invoke(this.pendingPair);
                } else if (!ObjUtils.areEqual(obj3, bounds2.segment().initial()) && !ObjUtils.areEqual(obj3, bounds2.segment().target())) {
                    obj4 = (TextFieldStateHolder) this.holderFactory.invoke(new PairState(this.scene, bounds2.segment().initial(), obj3));
                } else {
                    obj4 = (TextFieldStateHolder) this.holderFactory.invoke(this.scene);
                }
                composer.updateRememberedValue(obj4);
            } else {
                obj4 = remembered;
            }
            TextFieldStateHolder holder = (TextFieldStateHolder) obj4;
            boolean equalsNullable = ObjUtils.areEqual(bounds2.segment().target(), obj3);
            boolean equalsNullable2 = ObjUtils.areEqual(obj3, ((SnapshotValue) bounds2.currentState).getValue());
            boolean changed2 = composer.changedBoolean(equalsNullable) | composer.changedBoolean(equalsNullable2);
            Object remembered2 = composer.rememberedValue();
            if (changed2 || remembered2 == empty) {
                // The flag is keyed on two booleans. It is ActiveFlag.value when the key is the
                // segment target, or is current with a pending pair. It comes from the scene's
                // holder when the key is a segment end. Otherwise it comes from a pair built in
                // the reverse order: key, then initial.
                remembered2 = ObjUtils.areEqual(bounds2.segment().target(), obj3) || (ObjUtils.areEqual(obj3, ((SnapshotValue) bounds2.currentState).getValue()) && this.pendingPair != null) ? ActiveFlag.value : (ObjUtils.areEqual(obj3, bounds2.segment().initial()) || ObjUtils.areEqual(obj3, bounds2.segment().target())) ? ((TextFieldStateHolder) this.holderFactory.invoke(this.scene)).flag : ((TextFieldStateHolder) this.holderFactory.invoke(new PairState(this.scene, obj3, bounds2.segment().initial()))).flag;
                composer.updateRememberedValue(remembered2);
            }
            ActiveFlag activeFlag = (ActiveFlag) remembered2;
            Object remembered3 = composer.rememberedValue();
            // Created once. Its isTarget value is overwritten on every composition by the line
            // below.
            if (remembered3 == empty) {
                remembered3 = new BooleanHolder(ObjUtils.areEqual(obj3, ((SnapshotValue) bounds2.targetState).getValue()));
                composer.updateRememberedValue(remembered3);
            }
            BooleanHolder booleanHolder = (BooleanHolder) remembered3;
            ContentNode contentNode = holder.content;
            ModifierChain modifier = new KeyedElement(obj3, holder.state.current());
            ((SnapshotValue) booleanHolder.isTarget).setValue(Boolean.valueOf(ObjUtils.areEqual(obj3, ((SnapshotValue) bounds2.targetState).getValue())));
            Lambda1 keySelector = this.keySelector;
            boolean previousMatches = false;
            Object invoke = keySelector.invoke(obj3);
            // True only when previousKey is set, the selector maps the key and previousKey to the
            // same value, and that value differs from the selector's value for both the target
            // state and the resolved target. For example, if the selector gives "A" for the key
            // and previousKey and "B" for both targets, the result is true. If either target also
            // gives "A", the result is false.
            if (this.previousKey != null && ObjUtils.areEqual(invoke, keySelector.invoke(this.previousKey)) && !ObjUtils.areEqual(invoke, keySelector.invoke(((SnapshotValue) bounds2.targetState).getValue())) && !ObjUtils.areEqual(invoke, keySelector.invoke(bounds2.resolvedTarget()))) {
                previousMatches = true;
            }
            ((SnapshotValue) booleanHolder.matchesPrevious).setValue(Boolean.valueOf(previousMatches));
            ModifierChain modifier2 = modifier.then(booleanHolder);
            FrameTarget targetFrame = null;
            SignalQueues frameTargets = this.frameTargets;
            // The current state is checked first, so a key that is both current and target gets
            // forCurrent. Keys that are neither, or a missing frameTargets, give null.
            if (frameTargets != null) {
                if (ObjUtils.areEqual(obj3, ((SnapshotValue) bounds2.currentState).getValue())) {
                    targetFrame = frameTargets.forCurrent;
                } else if (ObjUtils.areEqual(obj3, ((SnapshotValue) bounds2.targetState).getValue())) {
                    targetFrame = frameTargets.forTarget;
                }
            }
            SnapshotStateList items = this.items;
            // Both lambdas are remembered so that renderTransitionContent receives the same
            // instances until the key or the flag changes.
            boolean keyChanged = composer.changedInstance(obj3);
            Object remembered4 = composer.rememberedValue();
            if (keyChanged || remembered4 == empty) {
                remembered4 = new CaseDispatchFunction(obj3, (byte) 10);
                composer.updateRememberedValue(remembered4);
            }
            Lambda1 function1 = (Lambda1) remembered4;
            boolean flagChanged = composer.changedObject(activeFlag);
            Object remembered5 = composer.rememberedValue();
            if (flagChanged || remembered5 == empty) {
                remembered5 = new MultiplexLambda(activeFlag, (byte) 4);
                composer.updateRememberedValue(remembered5);
            }
            AppUtils.renderTransitionContent(bounds2, function1, modifier2, contentNode, activeFlag, (Lambda2) remembered5, targetFrame, false, LambdaFactory.create(-519005224, new ContentBody(obj3, items, this.scene, this.content, (byte) 1), composer), composer, 822083584);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
