/*
 * Composable content for one keyed entry of a selection-driven layout. On each run it compares key
 * with stateHolder's selected and current values and with its key pair. From those comparisons it
 * picks and remembers a SelectionItem, an ItemAction, an expanded and hovered toggle state, an
 * indication source and two functions, then hands them to StringUtils3.render with a nested
 * content lambda. Each rememberedValue call reads the next remembered slot, so the remember blocks
 * must run in the same order every time.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class AnimatedSelectionContent implements BinaryFunction {

    public final Object key;
    public final ChainedNodeWrapper stateHolder;
    public final BufferPair indication;
    public final SnapshotStateList items;
    public final KeyedEquivalence defaultItem;
    public final ObjectFunction itemFactory;
    public final ValueHolder5 emptyItem;
    public final ObjectFunction keySelector;
    public final Object previousKey;
    public final ComposableLambda2 motion;

    public AnimatedSelectionContent(Object key, ChainedNodeWrapper stateHolder, BufferPair indication, SnapshotStateList items, KeyedEquivalence defaultItem, ObjectFunction itemFactory, ValueHolder5 emptyItem, ObjectFunction keySelector, Object previousKey, ComposableLambda2 motion) {
        this.key = key;
        this.stateHolder = stateHolder;
        this.indication = indication;
        this.items = items;
        this.defaultItem = defaultItem;
        this.itemFactory = itemFactory;
        this.emptyItem = emptyItem;
        this.keySelector = keySelector;
        this.previousKey = previousKey;
        this.motion = motion;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        GroupComposer composer = (GroupComposer) composerArg;
        int flags = (Integer) changedArg;
        // When the composer reports that this call need not execute, the rest of the group is
        // skipped and the call returns at once.
        if (!composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            composer.skipToGroupEnd();
            return KotlinUnit.INSTANCE;
        }
        ChainedNodeWrapper stateHolder = this.stateHolder;
        ResultCallback5 selectedState = stateHolder.selectedState;
        ResultCallback5 currentState = stateHolder.currentState;
        Object selectedValue = ((MutableStateValue) selectedState).getValue();
        Object keyValue = key;
        boolean selectionChanged = composer.changed(CommonUtils.equalsNullSafe(keyValue, selectedValue));
        Object rememberedState = composer.rememberedValue();
        KeyedEquivalence defaultItemRef = defaultItem;
        ObjectFunction itemFactoryRef = itemFactory;
        ValueHolder5 emptyItemRef = emptyItem;
        CleanerSettings emptyMarker = ComposerConstants.EMPTY;
        // The item is rebuilt only on the first run or when it changes whether key matches the
        // selected value; a change to the key pair alone keeps the old item.
        if (selectionChanged || rememberedState == emptyMarker) {
            // A selected key with a defaultItem gets the default item. A key matching neither key
            // of the pair gets a KeyedEquivalence of emptyItem, the first key and this key. Any
            // other key gets emptyItem.
            rememberedState = CommonUtils.equalsNullSafe(keyValue, ((MutableStateValue) selectedState).getValue()) && defaultItemRef != null
                    ? (SelectionItem) itemFactoryRef.invoke(defaultItemRef)
                    : !CommonUtils.equalsNullSafe(keyValue, stateHolder.getKeys().getFirst()) && !CommonUtils.equalsNullSafe(keyValue, stateHolder.getKeys().getSecond())
                    ? (SelectionItem) itemFactoryRef.invoke(new KeyedEquivalence(emptyItemRef, stateHolder.getKeys().getFirst(), keyValue))
                    : (SelectionItem) itemFactoryRef.invoke(emptyItemRef);
            composer.updateRememberedValue(rememberedState);
        }
        SelectionItem item = (SelectionItem) rememberedState;
        boolean currentChanged = CommonUtils.equalsNullSafe(stateHolder.getKeys().getSecond(), keyValue);
        boolean isSelectedValue = CommonUtils.equalsNullSafe(keyValue, ((MutableStateValue) selectedState).getValue());
        // The non-short-circuit | makes both changed calls run every time, so each comparison
        // always records its own slot.
        boolean changed2 = composer.changed(currentChanged) | composer.changed(isSelectedValue);
        Object rememberedAction = composer.rememberedValue();
        if (changed2 || rememberedAction == emptyMarker) {
            // A key equal to the pair's second key, or a selected key with a defaultItem, gets
            // ItemAction.ABSENT. Otherwise, a key outside the pair takes the action of an item
            // built from emptyItem, this key and the first key, in the reverse order of the item
            // above. A key equal to the first key takes emptyItem's action.
            rememberedAction = !CommonUtils.equalsNullSafe(stateHolder.getKeys().getSecond(), keyValue) && (!CommonUtils.equalsNullSafe(keyValue, ((MutableStateValue) selectedState).getValue()) || defaultItemRef == null)
                    ? !CommonUtils.equalsNullSafe(keyValue, stateHolder.getKeys().getFirst()) && !CommonUtils.equalsNullSafe(keyValue, stateHolder.getKeys().getSecond())
                    ? ((SelectionItem) itemFactoryRef.invoke(new KeyedEquivalence(emptyItemRef, keyValue, stateHolder.getKeys().getFirst()))).action
                    : ((SelectionItem) itemFactoryRef.invoke(emptyItemRef)).action
                    : ItemAction.ABSENT;
            composer.updateRememberedValue(rememberedAction);
        }
        ItemAction itemAction = (ItemAction) rememberedAction;
        Object toggleRemembered = composer.rememberedValue();
        // The toggle state is created once and never rebuilt. Both of its values are overwritten
        // below on every run, so its initial value matters only until then.
        if (toggleRemembered == emptyMarker) {
            toggleRemembered = new ToggleState2(CommonUtils.equalsNullSafe(keyValue, ((MutableStateValue) currentState).getValue()));
            composer.updateRememberedValue(toggleRemembered);
        }
        ToggleState2 toggleState = (ToggleState2) toggleRemembered;
        SelectionSlot slot = item.slot;
        ModifierChain composable = new KeyedLabel(keyValue, item.content.getKey());
        boolean isSelectedNow = CommonUtils.equalsNullSafe(keyValue, ((MutableStateValue) currentState).getValue());
        ((MutableStateValue) toggleState.isExpanded).setValue(isSelectedNow);
        ObjectFunction selector = keySelector;
        Object selectedKey = selector.invoke(keyValue);
        Object previousKeyValue = previousKey;
        // Hovered holds only when previousKey is set and maps through keySelector to the same
        // result as key, and that result also differs from both the mapped current value and the
        // mapped holder's current value.
        boolean shouldHover = previousKeyValue != null
                && CommonUtils.equalsNullSafe(selectedKey, selector.invoke(previousKeyValue))
                && !CommonUtils.equalsNullSafe(selectedKey, selector.invoke(((MutableStateValue) currentState).getValue()))
                && !CommonUtils.equalsNullSafe(selectedKey, selector.invoke(stateHolder.getCurrentValue()));
        ((MutableStateValue) toggleState.isHovered).setValue(shouldHover);
        ModifierChain composed = composable.compose(toggleState);
        BufferPair pairIndication = indication;
        Duration2 indicationSource = null;
        // Selected takes priority over current: a key that is both gets the first indication, and
        // a key that is only current gets the second. In any other case, or with no pair, null is
        // passed.
        if (pairIndication != null) {
            if (CommonUtils.equalsNullSafe(keyValue, ((MutableStateValue) selectedState).getValue())) {
                indicationSource = pairIndication.first;
            } else if (CommonUtils.equalsNullSafe(keyValue, ((MutableStateValue) currentState).getValue())) {
                indicationSource = pairIndication.second;
            }
        }
        SnapshotStateList list = items;
        ObjectFunction keyFunction;
        boolean keyChanged = composer.changed(keyValue);
        Object keyFunctionRaw = composer.rememberedValue();
        // The key function is remembered per key, and the action lambda below per itemAction, so
        // render receives the same function instances while those inputs stay equal.
        if (keyChanged || keyFunctionRaw == emptyMarker) {
            keyFunctionRaw = new KeyFunction(keyValue, (byte) 0);
            composer.updateRememberedValue(keyFunctionRaw);
        }
        keyFunction = (ObjectFunction) keyFunctionRaw;
        boolean actionChanged = composer.changedAction(itemAction);
        Object actionFunctionRaw = composer.rememberedValue();
        if (actionChanged || actionFunctionRaw == emptyMarker) {
            actionFunctionRaw = new ActionLambda(itemAction, (byte) 4);
            composer.updateRememberedValue(actionFunctionRaw);
        }
        BinaryFunction actionFunction = (BinaryFunction) actionFunctionRaw;
        StringUtils3.render(stateHolder, keyFunction, composed, slot, itemAction, actionFunction, indicationSource, false, ComposableLambdas.singleton(-519005224, new ComposeContentLambda2(keyValue, list, emptyItemRef, motion, (byte) 1), composer), composer, 822083584);
        return KotlinUnit.INSTANCE;
    }
}
