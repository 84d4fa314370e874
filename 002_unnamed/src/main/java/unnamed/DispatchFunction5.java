/*
 * Bundles several unrelated one-argument callbacks into one ObjectFunction. The constructor stores
 * a target and a kind byte, and invoke switches on the kind, casts the target and the argument to
 * the types that case expects, does the work, and returns a result or KotlinUnit.INSTANCE. A kind
 * paired with a target of the wrong type fails with a ClassCastException at the cast. The cases
 * wrap a key for a scoped action, clamp an offset, attach a listener to text annotations, forward
 * a setting, choose a transition spec, refill two widget configuration spinners, log a corrupted
 * preferences file and update a state holder.
 */
package unnamed;

import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.lorsaza.gphone.acc.widget.ClearCache.WidgetClearCacheConfWnd;
import com.lorsaza.gphone.acc.widget.group.WidgetGroupConfWnd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.Lazy;

public final class DispatchFunction5 implements Function1 {
    /**
     * Kinds 0 to 10 each have their own case, and any other value runs the default branch.
     */
    public final byte kind;
    public final Object target;

    public DispatchFunction5(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
        int i = 16777229 - 4;
    }

    @Override // unnamed.ObjectFunction
    public final Object invoke(Object obj) {
        Boolean bool;
        byte b = this.kind;
        // Cases 8 and 9 fall back to this list when the view model holds no list.
        List list = DefaultConfig.currentConfig;
        Unit unit = Unit.INSTANCE;
        Object receiver = this.target;
        switch (b) {
            case 0:
                CharSequence item = (CharSequence) receiver;
                ScopedAction block = (ScopedAction) obj;
                Object that = item;
                // An item that is already a PackageKey is reused; otherwise one is built from the
                // item's text.
                if (!(item instanceof PackageKey)) {
                    that = null;
                }
                if (that == null) {
                    that = new PackageKey(item.toString());
                }
                FieldSlot[] fieldSlotArr = KeyTable.slots;
                block.runWithScope(Keys.configChanges, Collections.singletonList(that));
                return unit;
            case 1:
                OffsetState offsetAnimationState = (OffsetState) receiver;
                float delta = ((Float) obj).floatValue();
                MutableLongState tmp = offsetAnimationState.position;
                // Clamps delta so that position stays within 0..size: with position 5 and size 10,
                // a delta of 8 becomes 5 and a delta of -7 becomes -5; the delta actually applied
                // is returned.
                float tmpOld = tmp.get() + delta;
                MutableLongState valueContainer = offsetAnimationState.size;
                if (tmpOld > valueContainer.get()) {
                    delta = valueContainer.get() - tmp.get();
                } else if (tmpOld < 0.0f) {
                    delta = -tmp.get();
                }
                tmp.set(tmp.get() + delta);
                return Float.valueOf(delta);
            case 2:
                ShapeCorners finalColorSet = (ShapeCorners) receiver;
                TaggedRange range = (TaggedRange) obj;
                FontData span = (FontData) range.item;
                // A FontSpan with no listener is returned at once as a copy carrying
                // finalColorSet, and a ClickableLinkAnnotation with no listener replaces range;
                // any other span is returned unchanged.
                if (span instanceof FontSpan) {
                    FontSpan fontSpan = (FontSpan) span;
                    if (fontSpan.listener == null) {
                        String tag = fontSpan.tag;
                        return TaggedRange.copy(range, new FontSpan(tag, finalColorSet), 0, 14);
                    }
                }
                if (span instanceof ClickableLinkAnnotation) {
                    ClickableLinkAnnotation clickableAnnotation = (ClickableLinkAnnotation) span;
                    if (clickableAnnotation.listener == null) {
                        String tag2 = clickableAnnotation.tag;
                        range = TaggedRange.copy(range, new ClickableLinkAnnotation(tag2, finalColorSet), 0, 14);
                    }
                }
                return range;
            case 3:
                AdPersonalizationSetting request = (AdPersonalizationSetting) receiver;
                BannerAdInfo newReaction = (BannerAdInfo) obj;
                // TRUE is returned only when the setting is active and the value is not null, and
                // only then is the value forwarded.
                if (request.active && (bool = ((BannerValue) newReaction).getValue()) != null) {
                    request.settings.invoke(bool);
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            case 4:
                ((SourceObserverRegistry) receiver).dispatch(obj);
                return unit;
            case 5:
                ChainedNodeWrapper showInactiveMessage = (ChainedNodeWrapper) receiver;
                ShowAdResult result = (ShowAdResult) obj;
                // The argument is cast but not used, so the action depends only on the receiver;
                // case 6 does the same.
                return new FollowUpAction(showInactiveMessage, (byte) 13);
            case 6:
                TransitionNode status = (TransitionNode) receiver;
                ShowAdResult result2 = (ShowAdResult) obj;
                return new FollowUpAction(status, (byte) 12);
            case 7:
                VeilTransition veilTransition = (VeilTransition) receiver;
                PairMatcher transitionSpecification = (PairMatcher) obj;
                TransitionPhase transitionPhase = TransitionPhase.PreEnter;
                TransitionPhase transitionPhase2 = TransitionPhase.Visible;
                MotionSpec spec;
                // The enter effect applies going from PreEnter to Visible and the exit effect
                // going from Visible to PostExit; any other pair, or a missing effect, gives
                // VelocityDefaults.ZERO.
                if (transitionSpecification.matches(transitionPhase, transitionPhase2)) {
                    TransitionEffect effect = veilTransition.enter.data.effect;
                    spec = effect != null ? effect.animationSpec : VelocityDefaults.ZERO;
                } else if (transitionSpecification.matches(transitionPhase2, TransitionPhase.PostExit)) {
                    TransitionEffect effect = veilTransition.exit.data.effect;
                    spec = effect != null ? effect.animationSpec : VelocityDefaults.ZERO;
                } else {
                    spec = VelocityDefaults.ZERO;
                }
                return spec;
            case 8:
                WidgetClearCacheConfWnd config = (WidgetClearCacheConfWnd) receiver;
                AdapterContext value = config.viewModel;
                List items = (List) obj;
                ArrayAdapter adapter = (ArrayAdapter) config.appConfigHolder.getValue();
                // The adapter is emptied and refilled with the item names in list order, so
                // adapter positions match list positions.
                adapter.clear();
                Iterable itemList = items;
                ArrayList names = new ArrayList(CollectionSizes.sizeOrDefault(itemList, 10));
                for (Object groupItem : itemList) {
                    names.add(((AppGroupItem) groupItem).name);
                }
                adapter.addAll(names);
                adapter.notifyDataSetChanged();
                long itemId = config.selectedId;
                int pos = 0;
                // An id of 0 means nothing is saved, so the spinner keeps its current position;
                // otherwise the position of the item whose id matches is used, or -1 if there is
                // none.
                if (itemId != 0) {
                    List current = (List) ((WidgetClearCacheConfWnd.ClearCacheConfViewModel) value.getValue()).items.get();
                    Iterator it = ((Iterable) (current != null ? current : list)).iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            pos = -1;
                            break;
                        }
                        Object element = it.next();
                        if (((AppGroupItem) element).id == itemId) {
                            break;
                        } else {
                            pos++;
                        }
                    }
                } else {
                    pos = config.getSpinner().getSelectedItemPosition();
                }
                List currentItems = (List) ((WidgetClearCacheConfWnd.ClearCacheConfViewModel) value.getValue()).items.get();
                int count = (currentItems != null ? currentItems : list).size();
                Integer num = count > 0 ? Integer.valueOf(count) : null;
                if (num != null) {
                    // Nothing is selected while the list is empty; an out-of-range position falls
                    // back to 0, e.g. -1 with three items selects 0.
                    if (pos < 0 || pos >= num.intValue()) {
                        config.getSpinner().setSelection(0);
                    } else {
                        config.getSpinner().setSelection(pos);
                    }
                }
                return unit;
            case 9:
                WidgetGroupConfWnd config2 = (WidgetGroupConfWnd) receiver;
                Lazy spinner = config2.spinner;
                List items2 = (List) obj;
                int UNSET_ID = WidgetGroupConfWnd.UNSET_ID;
                ArrayAdapter adapter2 = (ArrayAdapter) config2.pendingHolder.getValue();
                adapter2.clear();
                ArrayAdapter adapter3 = (ArrayAdapter) config2.pendingHolder.getValue();
                Iterable itemList2 = items2;
                ArrayList names2 = new ArrayList(CollectionSizes.sizeOrDefault(itemList2, 10));
                for (Object groupItem2 : itemList2) {
                    names2.add(((AppGroupItem) groupItem2).name);
                }
                adapter3.addAll(names2);
                ((ArrayAdapter) config2.pendingHolder.getValue()).notifyDataSetChanged();
                // Unlike case 8, there is no saved id: the spinner keeps its own position and is
                // reset to 0 only when that position is outside a non-empty list.
                int spinnerPos = ((Spinner) spinner.getValue()).getSelectedItemPosition();
                List cached = (List) ((GroupSyncManager) config2.viewModel.getValue()).cache.get();
                int count2 = (cached != null ? cached : list).size();
                Integer num2 = count2 > 0 ? Integer.valueOf(count2) : null;
                if (num2 != null && (spinnerPos < 0 || spinnerPos >= num2.intValue())) {
                    ((Spinner) spinner.getValue()).setSelection(0);
                }
                return unit;
            case 10:
                SettingsStore handler = (SettingsStore) receiver;
                DataMutation msg = (DataMutation) obj;
                // The store's name goes into the logged message, and the ReplaceResult(true) that
                // is returned is the handler's answer to the corruption.
                String message = "DataStore<Preferences> file corrupted, ".concat(handler.name);
                SharedHelpers.logError((BaseApplication) handler.contextDelegate.getValue(), message, msg, false);
                return new ReplaceResult(true);
            default:
                ((SlotHolder) receiver).updateState((Boolean) obj);
                return unit;
        }
    }
}
