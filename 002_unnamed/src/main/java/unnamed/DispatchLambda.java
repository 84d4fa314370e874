/*
 * Packs about thirty unrelated deferred actions into one Thunk. Each instance holds a target, an
 * argument and a kind byte, and invoke() switches on the kind, casts target and argument to the
 * types that branch expects, and runs the branch. Side-effect branches return VoidResult.INSTANCE,
 * while others return a computed value such as a map, a rectangle, a list wrapper or a Boolean.
 * The kind fixed at construction must agree with the objects passed in, because a mismatch only
 * surfaces as a ClassCastException when invoke() runs. Kinds outside 0 to 28 all take the default
 * branch.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebView;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.work.impl.WorkDatabase;

import com.lorsaza.gphone.acc.pref.PrefsWnd;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public final class DispatchLambda implements Thunk {
    /**
     * Chooses the branch invoke() runs; it is set once in the constructor and never changed.
     */
    public final byte kind;
    /**
     * First operand of the chosen branch, usually the object whose state is read or written.
     */
    public final Object target;
    /**
     * Second operand; depending on the kind it is an input value, a callback or another Thunk to
     * run.
     */
    public final Object arg;

    /**
     * Argument order is target, then argument, then kind, which differs from the field declaration
     * order.
     */
    public DispatchLambda(Object obj, Object obj2, byte b2) {
        this.kind = b2;
        this.target = obj;
        this.arg = obj2;
        int i = 6 ^ 2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Hands the key event to the host's dispatch and returns its result unchanged.
                return Host.dispatchKey((Host) this.target, (KeyEvent) this.arg);
            case 1: {
                // Compares each anchor's current reading with the value stored on the previous
                // call, refreshes dependent state only when something moved, and then stores the
                // new readings.
                final AttachedItem attachedItem = (AttachedItem) this.target;
                final LayoutState layoutState = (LayoutState) this.arg;
                final ConsumerPair consumerPair = attachedItem.startAnchor;
                final ConsumerPair consumerPair2 = attachedItem.endAnchor;
                final Float f = attachedItem.start;
                final Float f2 = attachedItem.end;
                // A missing anchor or no earlier reading gives a delta of 0, so the first call
                // only records values. For example, a stored start of 10.0 and a current reading
                // of 12.5 give 2.5, which triggers the refresh below.
                float startDelta = (consumerPair != null && f != null) ? ((Number) consumerPair.getter.invoke()).floatValue() - f.floatValue() : 0.0f;
                float endDelta = (consumerPair2 != null && f2 != null) ? ((Number) consumerPair2.getter.invoke()).floatValue() - f2.floatValue() : 0.0f;
                if (startDelta != 0.0f || endDelta != 0.0f) {
                    // The key index is computed before the views are refreshed and is reused below
                    // for the registry lookup and both trackers.
                    int iKeyIndex = layoutState.keyIndex(attachedItem.index);
                    TargetObserverPair targetObserverPair = (TargetObserverPair) layoutState.getRegistry().get(layoutState.primaryKey);
                    if (targetObserverPair != null) {
                        // An IllegalStateException from building or setting the item is swallowed,
                        // so a failing primary view does not stop the secondary view, the
                        // invalidation or the bounds update.
                        try {
                            ItemSink itemSink = layoutState.primaryView;
                            if (itemSink != null) {
                                itemSink.setItem(layoutState.toItem(targetObserverPair));
                            }
                        } catch (IllegalStateException unused) {
                        }
                    }
                    TargetObserverPair targetObserverPair2 = (TargetObserverPair) layoutState.getRegistry().get(layoutState.secondaryKey);
                    if (targetObserverPair2 != null) {
                        try {
                            ItemSink itemSink2 = layoutState.secondaryView;
                            if (itemSink2 != null) {
                                itemSink2.setItem(layoutState.toItem(targetObserverPair2));
                            }
                        } catch (IllegalStateException unused2) {
                        }
                    }
                    // Invalidated after both views are set, whether or not either registry entry
                    // existed.
                    layoutState.usageTotal.invalidate();
                    TargetObserverPair targetObserverPair3 = (TargetObserverPair) layoutState.getRegistry().get(iKeyIndex);
                    if (targetObserverPair3 != null) {
                        ItemTarget itemTarget = targetObserverPair3.target;
                        if (itemTarget != null) {
                            Direction direction = itemTarget.bounds;
                            if (direction != null) {
                                // Anchors are recorded under the key index only when the item's
                                // target has bounds; otherwise nothing is tracked and applyBounds
                                // is skipped.
                                if (consumerPair != null) {
                                    layoutState.startTracker.put(iKeyIndex, consumerPair);
                                }
                                if (consumerPair2 != null) {
                                    layoutState.endTracker.put(iKeyIndex, consumerPair2);
                                }
                                layoutState.applyBounds(direction);
                            }
                        }
                    }
                }
                // Runs on every call, whether or not anything moved, so the next call measures
                // deltas from these readings; a null anchor leaves the old stored value in place.
                if (consumerPair != null) {
                    attachedItem.start = (Float) consumerPair.getter.invoke();
                }
                if (consumerPair2 != null) {
                    attachedItem.end = (Float) consumerPair2.getter.invoke();
                }
                return VoidResult.INSTANCE;
            }
            // Runs the argument Thunk and stores its result as the holder's current config.
            case 2:
                ((ErrorHolder2) this.target).currentConfig = ((Thunk) this.arg).invoke();
                return VoidResult.INSTANCE;
            case 3: {
                TransitionNode transitionNode = (TransitionNode) this.target;
                // The currentState field and getCurrentState() are read separately, and both must
                // be PostExit before the predicate is consulted. If either is not, false is
                // returned without calling the predicate.
                ResultCallback5 resultCallback5 = transitionNode.currentState;
                BinaryFunction function2 = (BinaryFunction) this.arg;
                Object currentState = transitionNode.getCurrentState();
                ExitState exitState = ExitState.PostExit;
                return currentState == exitState && ((MutableStateValue) resultCallback5).getValue() == exitState
                        ? ((Boolean) function2.invoke(transitionNode.getCurrentState(), ((MutableStateValue) resultCallback5).getValue())).booleanValue()
                        : false;
            }
            case 4: {
                // The Thunk runs on every call, but the dialog check happens only while the static
                // flag is unset. Because the flag is set before the call, later invocations never
                // ask again.
                Thunk thunk = (Thunk) this.target;
                PrefsWnd wnd = (PrefsWnd) this.arg;
                thunk.invoke();
                if (!ColorUtils3.shown) {
                    ColorUtils3.shown = true;
                    AutoClearCallLogDialog.showIfNeeded(wnd);
                }
                return VoidResult.INSTANCE;
            }
            // Stores the argument Thunk as the holder's pending action, replacing any earlier one.
            case 5:
                ((ChannelHolder) this.target).pending = (Thunk) this.arg;
                return VoidResult.INSTANCE;
            case 6: {
                ContentDrawNode contentDrawNode = (ContentDrawNode) this.target;
                DrawScope2 drawScope2 = (DrawScope2) this.arg;
                // Rebuilds the cached outline from the brush on every call, using the current size
                // and layout direction, with the draw scope itself as the third argument.
                contentDrawNode.cachedOutline = contentDrawNode.brush.createOutline(drawScope2.currentConfig.getSize(), drawScope2.getLayoutDirection(), drawScope2);
                return VoidResult.INSTANCE;
            }
            case 7: {
                Controller controller = (Controller) this.target;
                ChannelEntry channelEntry = (ChannelEntry) this.arg;
                ListenerTracker listenerTracker = controller.tracker;
                // Removal and the empty check happen under the tracker's lock, so tracking stops
                // only when this removal emptied the set. Removing an absent entry never stops
                // tracking, even if the set is already empty.
                synchronized (listenerTracker.lock) {
                    if (listenerTracker.listeners.remove(channelEntry) && listenerTracker.listeners.isEmpty()) {
                        listenerTracker.stopTracking();
                    }
                }
                return VoidResult.INSTANCE;
            }
            case 8: {
                EditorValue editorValue = (EditorValue) this.target;
                ResultCallback5 resultCallback52 = (ResultCallback5) this.arg;
                // The callback is notified only when the selection or composition differs from its
                // current value, so an unchanged editor value causes no onResult call.
                if (!Constants2.equalsSelection(editorValue.selection, ((EditorValue) resultCallback52.getValue()).selection) || !Equality.areEqual(editorValue.composition, ((EditorValue) resultCallback52.getValue()).composition)) {
                    resultCallback52.onResult(editorValue);
                }
                return VoidResult.INSTANCE;
            }
            case 9: {
                SpanLayoutState spanLayoutState = (SpanLayoutState) this.target;
                PackageKey packageKey = (PackageKey) this.arg;
                // With a null state the argument key is returned unchanged. Otherwise the argument
                // is ignored and the result starts from the state's stored items.
                if (spanLayoutState != null) {
                    SnapshotStateList observedList = spanLayoutState.observedList;
                    boolean empty = observedList.isEmpty();
                    packageKey = spanLayoutState.items;
                    // Each observed function is applied in list order to one ChangeScope, and the
                    // scope's final value becomes the new items; with an empty list the stored
                    // items are written back as they are.
                    if (!empty) {
                        ChangeScope changeScope = new ChangeScope(packageKey);
                        StateItems stateItems = observedList.蠵();
                        int size = stateItems.getSize();
                        for (int i = 0; i < size; i++) {
                            ((ObjectFunction) stateItems.get(i)).invoke(changeScope);
                        }
                        packageKey = changeScope.value;
                    }
                    spanLayoutState.items = packageKey;
                }
                return packageKey;
            }
            case 10: {
                ResultProvider resultProvider = (ResultProvider) this.target;
                // The coroutine is started and TRUE is returned at once, whatever the outcome of
                // the launched work.
                CoroutineLauncher.launch(resultProvider, null, 0, new IdleDispatch((ExpandedStateController) this.arg, null, (byte) 0), 3);
                return Boolean.TRUE;
            }
            case 11: {
                WebView webView = (TrackingWebView) this.target;
                ResultCallback5 resultCallback53 = (ResultCallback5) this.arg;
                // Goes back only when there is history. The callback then receives whether another
                // step back is still possible; with no history it is not called at all.
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                    resultCallback53.onResult(Boolean.valueOf(webView.canGoBack()));
                }
                return VoidResult.INSTANCE;
            }
            case 12: {
                CacheKey2 cacheKey2 = (CacheKey2) this.target;
                Thunk thunk2 = (Thunk) this.arg;
                // The argument Thunk runs only for SearchIcon keys when it is non-null, and always
                // before the key's own extra action.
                if ((cacheKey2 instanceof SearchIcon) && thunk2 != null) {
                    thunk2.invoke();
                }
                cacheKey2.extra.invoke();
                return VoidResult.INSTANCE;
            }
            case 13: {
                // Builds and shows a single-choice dialog of locale codes, with the entry for the
                // context's locale checked.
                StringArrayAdapter adapter = (StringArrayAdapter) this.target;
                Context context = (Context) this.arg;
                String str = LocalePicker.toLocaleTag(LocalePicker.getContextLocale(context));
                String[] strArr = adapter.codes;
                // The context locale tag is matched against the codes; with no match, the raw tag
                // itself is used for the comparisons below.
                String strMatchLocale = LocalePicker.matchLocale(str, strArr);
                if (strMatchLocale == null) {
                    strMatchLocale = str;
                }
                String string = context.getString(2131886278);
                String string2 = context.getString(2131886279);
                String[] strArr2 = new String[strArr.length];
                Locale[] localeArr = new Locale[strArr.length];
                // Without a saved locale the empty ("system default") entry starts out checked.
                int selected = -1;
                // For example, codes ["", "en"] with no saved locale check index 0 here, and the
                // loop below keeps that choice because it only fills an unset selection.
                if (TextUtils.isEmpty(LocalePicker.getSavedLocale(context))) {
                    for (int i5 = 0; i5 < strArr.length; i5++) {
                        if (TextUtils.isEmpty(strArr[i5])) {
                            selected = i5;
                            break;
                        }
                    }
                }
                int defaultIndex = -1;
                for (int i7 = 0; i7 < strArr.length; i7++) {
                    String str2 = strArr[i7];
                    Locale locale;
                    if (!TextUtils.isEmpty(str2)) {
                        // A bare "zh" code is handled as "zh_TW" for both the label and the locale
                        // comparison.
                        if (str2.equals("zh")) {
                            str2 = "zh_TW";
                        }
                        Pair2 parts = CollectionArrays.split(str2, "_");
                        Object obj3 = parts.first;
                        String str3 = (String) parts.second;
                        String str4;
                        // The pair's second part is used as the language and the first as the
                        // country. An empty first part gives a language-only locale, and an empty
                        // second part means no locale.
                        if (!str3.isEmpty() && !(str4 = (String) obj3).isEmpty()) {
                            locale = new Locale(str3, str4);
                        } else if (!str3.isEmpty()) {
                            locale = new Locale(str3);
                        } else {
                            locale = null;
                        }
                    } else {
                        locale = null;
                    }
                    if (locale != null) {
                        strArr2[i7] = LocalePicker.getDisplayName(locale);
                        localeArr[i7] = locale;
                    } else {
                        // Codes that are empty or yield no locale get the default label and the
                        // current locale; defaultIndex keeps the last such position.
                        strArr2[i7] = string;
                        localeArr[i7] = LocalePicker.getCurrentLocale();
                        defaultIndex = i7;
                    }
                    // The first code that matches the chosen locale tag wins; later matches do not
                    // replace it.
                    if (selected == -1 && LocalePicker.sameLocale(str2, strMatchLocale)) {
                        selected = i7;
                    }
                }
                // If no code matched, the default entry is checked when its current locale matches
                // the tag. Otherwise -1 is passed and nothing starts checked.
                int checked = selected == -1 && defaultIndex >= 0 && LocalePicker.sameLocale(LocalePicker.toLocaleTag(localeArr[defaultIndex]), strMatchLocale) ? defaultIndex : selected;
                // The labels, locales and original codes are index-aligned and go to the item
                // handler together with the adapter; the cancel button has no listener.
                DialogBuilder.create(context).title(string2).setSingleChoiceItems(strArr2, checked, new DialogPopupHelper(adapter, context, localeArr, strArr)).setNegativeButton(android.R.string.cancel, null).show();
                return VoidResult.INSTANCE;
            }
            case 14:
                ((DialogBuilderLambda) this.target).invoke((Context) this.arg);
                return VoidResult.INSTANCE;
            case 15: {
                Thunk thunk3 = (Thunk) this.target;
                Node2 node2 = (Node2) this.arg;
                if (thunk3 != null) {
                    // A non-null rectangle from the Thunk takes precedence over the node's own
                    // size.
                    Rect2 rect = (Rect2) thunk3.invoke();
                    if (rect != null) {
                        return rect;
                    }
                }
                // Without the sessionTotal state the node is ignored and null is returned.
                // Otherwise the rectangle starts at 0L and takes its size from processFlag.
                if (!node2.getNodeState().sessionTotal) {
                    node2 = null;
                }
                Object result = null;
                if (node2 != null) {
                    result = CornerFamilies.rectOf(0L, BillingResults.toSize(node2.processFlag));
                }
                return result;
            }
            case 16: {
                DrawingNode drawingNode = (DrawingNode) this.target;
                drawingNode.content.invoke((ResourceHolder2) this.arg);
                return VoidResult.INSTANCE;
            }
            case 17: {
                Ticket2 ticket2 = (Ticket2) this.target;
                UUID uuid = (UUID) this.arg;
                WorkDatabase workDatabase = ticket2.instance;
                // The runnable for this id goes to the database first, and the schedulers are
                // enqueued only afterwards.
                workDatabase.鱕(new MultiTaskRunnable(ticket2, uuid, (byte) 4));
                TaskUtils.enqueue(ticket2.cancelTag, workDatabase, ticket2.schedulers);
                return VoidResult.INSTANCE;
            }
            case 18: {
                final CoroutineElement coroutineElement = (CoroutineElement) this.target;
                // Searches the slot table by identity for the argument, either directly or as the
                // value of getEfx() on an EfxSource. It returns the slots from the first hit
                // followed by the owner's own slots.
                final Object key = this.arg;
                final SlotOwner slotOwner = coroutineElement.delegate;
                final BackingList backingList = slotOwner.backing;
                SlotLocation location = null;
                // Each reader is closed in a finally block, so a failure during the search or the
                // collection still releases it.
                final SlotCursor reader = backingList.openReader();
                try {
                    // Look for the key first as a group object, then among the group's slots.
                    search:
                    for (int group = 0; group < backingList.size; group++) {
                        // A match on the group object ends the whole search before that group's
                        // own slots are scanned.
                        if (reader.isGroup(group)) {
                            Object value = reader.get(group);
                            EfxSource efxSource = value instanceof EfxSource ? (EfxSource) value : null;
                            if (value == key || (efxSource != null ? efxSource.getEfx() : null) == key) {
                                location = new SlotLocation(group, null);
                                break;
                            }
                        }
                        int[] groups = reader.groups;
                        int nodeChildCount = SlotTableUtils.getNodeChildCount(groups, group);
                        int next = group + 1;
                        // The group's slot range ends at offset 4 of the next group's five-int
                        // record, or at the total slot count for the last group, and its node
                        // children are subtracted from that range.
                        int slotCount = (next < reader.groupCount ? groups[next * 5 + 4] : reader.slotsSize) - nodeChildCount;
                        for (int slot = 0; slot < slotCount; slot++) {
                            Object value = reader.slotAt(group, slot);
                            EfxSource efxSource = value instanceof EfxSource ? (EfxSource) value : null;
                            if (value == key || (efxSource != null ? efxSource.getEfx() : null) == key) {
                                location = new SlotLocation(group, slot);
                                break search;
                            }
                        }
                    }
                } finally {
                    reader.close();
                }
                List list;
                // With no match, the result holds the shared empty list instead of the owner's
                // slots.
                if (location != null) {
                    int groupIndex = location.groupIndex;
                    Integer slotIndex = location.slotIndex;
                    SlotCursor reader2 = backingList.openReader();
                    ArrayList slots;
                    try {
                        slots = SdkChecks.collectSlots(reader2, groupIndex, slotIndex);
                    } finally {
                        reader2.close();
                    }
                    list = ListConcat.plus(slots, (Iterable) slotOwner.getSlots());
                } else {
                    list = EmptyLayout.currentConfig;
                }
                return new ItemsResult(list, slotOwner.enabled);
            }
            case 19:
                // Runs the Thunk to get a gap buffer, marks it on the owner, and wraps the tracked
                // result in a new CachedResult on every call.
                return new CachedResult(ChangeTracker.track(((OwnerHolder) this.target).mark((GapBuffer) ((Thunk) this.arg).invoke())));
            case 20: {
                TextContextMenuItem textContextMenuItem = (TextContextMenuItem) this.target;
                textContextMenuItem.onClick.invoke((ContextAction) this.arg);
                return VoidResult.INSTANCE;
            }
            // Resolves the focus watcher in DEFAULT mode and stores the result in the holder;
            // kinds 22 and 23 fill the same field from other sources.
            case 21:
                ((ErrorHolder2) this.target).currentConfig = FocusResolver.resolve((FocusWatcher) this.arg, ResolveMode.DEFAULT);
                return VoidResult.INSTANCE;
            case 22:
                ((ErrorHolder2) this.target).currentConfig = ((FocusTargetNode2) this.arg).createFocusProperties();
                return VoidResult.INSTANCE;
            case 23:
                ((ErrorHolder2) this.target).currentConfig = FocusResolver.resolve((FocusTarget) this.arg, ResolveMode.DEFAULT);
                return VoidResult.INSTANCE;
            case 24:
                ((EventSink) this.target).dispatch((BaseEvent) this.arg);
                return VoidResult.INSTANCE;
            case 25: {
                ResultProvider resultProvider2 = (ResultProvider) this.target;
                // Launches the session action coroutine and returns without waiting for it.
                CoroutineLauncher.launch(resultProvider2, null, 0, new ActionCoroutine((SessionRequest) this.arg, null, (byte) 22), 3);
                return VoidResult.INSTANCE;
            }
            case 26: {
                Schema schema = (Schema) this.target;
                Builder builder = (Builder) this.arg;
                // Maps every suggested name to the index of the element that declares it, in
                // insertion order.
                Map map = new LinkedHashMap<>();
                DialogHelpers.initialize(builder, schema);
                int size2 = schema.size();
                for (int i17 = 0; i17 < size2; i17++) {
                    Iterable annotations = (Iterable) schema.getAnnotations(i17);
                    ArrayList arrayList = new ArrayList<>();
                    for (Object obj6 : annotations) {
                        if (obj6 instanceof LookupNames) {
                            arrayList.add(obj6);
                        }
                    }
                    // Only an element carrying exactly one LookupNames annotation contributes
                    // names; elements with none or with several are skipped.
                    LookupNames lookupNames = (LookupNames) (arrayList.size() == 1 ? arrayList.get(0) : null);
                    if (lookupNames != null) {
                        String[] names = lookupNames.names();
                        if (names != null) {
                            for (String str4 : names) {
                                // The message calls elements enum values when the schema's kind is
                                // SECONDARY, and properties otherwise.
                                String str5 = Equality.areEqual(schema.getKind(), TypeTag.SECONDARY) ? "enum value" : "property";
                                // A name already in the map aborts with an exception naming both
                                // elements, whether it came from another element or repeats on the
                                // same one. For example, "a" on elements 0 and 2 fails at element
                                // 2 and cites element 0.
                                if (map.containsKey(str4)) {
                                    throw new DuplicateNameException("The suggested name '" + str4 + "' for " + str5 + " " + schema.getElementName(i17) + " is already one of the names for " + str5 + " " + schema.getElementName(((Number) MapUtils.getOrThrow(str4, map)).intValue()) + " in " + schema);
                                }
                                map.put(str4, i17);
                            }
                        }
                    }
                }
                // An empty result is replaced by the shared NoEntries instance, so callers never
                // receive an empty LinkedHashMap.
                return map.isEmpty() ? NoEntries.INSTANCE : map;
            }
            case 27: {
                Direction direction = (Direction) this.target;
                ErrorHolder2 holder = (ErrorHolder2) this.arg;
                NodeSequence root = direction.root;
                // The whole traversal runs only when bit 8 is set in the head's usageTotal.
                if ((((BaseEvent) root.head).usageTotal & 8) != 0) {
                    for (BaseEvent node3 = (NodeLink) root.tail; node3 != null; node3 = node3.next) {
                        // Each node with bit 8 in processFlag starts a depth-first walk, which
                        // uses a stack only when a parent has more than one flagged child.
                        if ((node3.processFlag & 8) != 0) {
                            BaseEvent baseEvent = node3;
                            NodeStack stack = null;
                            while (baseEvent != null) {
                                if (baseEvent instanceof ConfigurableFeature) {
                                    ConfigurableFeature feature = (ConfigurableFeature) baseEvent;
                                    // A dismissible feature replaces the holder's config with a
                                    // new FocusProps, so later features configure that new object.
                                    // Interactive features set processFlag on whatever FocusProps
                                    // is current.
                                    if (feature.isDismissible()) {
                                        FocusProps focusProps2 = new FocusProps();
                                        holder.currentConfig = focusProps2;
                                        focusProps2.usageTotal = true;
                                    }
                                    if (feature.isInteractive()) {
                                        ((FocusProps) holder.currentConfig).processFlag = true;
                                    }
                                    feature.configure((ScopedAction) holder.currentConfig);
                                } else if ((baseEvent.processFlag & 8) != 0 && (baseEvent instanceof ColorPickerBase)) {
                                    // Flagged children are collected: the first is held in
                                    // baseEvent, and once a second appears, both it and every
                                    // later one are pushed onto a stack created on demand.
                                    BaseEvent child = ((ColorPickerBase) baseEvent).callbacks;
                                    int matching = 0;
                                    for (; child != null; child = child.sibling) {
                                        if ((child.processFlag & 8) != 0) {
                                            if (++matching == 1) {
                                                baseEvent = child;
                                            } else {
                                                if (stack == null) {
                                                    stack = new NodeStack(new BaseEvent[16]);
                                                }
                                                if (baseEvent != null) {
                                                    stack.add(baseEvent);
                                                    baseEvent = null;
                                                }
                                                stack.add(child);
                                            }
                                        }
                                    }
                                    // A single matching child is visited directly without using the stack.
                                    if (matching == 1) {
                                        continue;
                                    }
                                }
                                // Reached after a feature, a non-matching node, or a parent with
                                // zero or several flagged children. The walk continues with the
                                // next stacked node and ends when none remains.
                                baseEvent = AdSdkInitializer.nextNode(stack);
                            }
                        }
                    }
                }
                return VoidResult.INSTANCE;
            }
            case 28:
                // Creates a new lookup on each call, for the owner with an empty default and the
                // given registry.
                return new ScopedLookup((SavedStateOwner) this.target, NoEntries.INSTANCE, (ObserverRegistry) this.arg);
            default: {
                AdRequestTask adRequestTask = (AdRequestTask) this.target;
                ReleaseAction releaseAction = (ReleaseAction) this.arg;
                // The release action runs only when the counter reads exactly 0; any other count
                // skips it.
                if (((Counter) adRequestTask.counter).get() == 0) {
                    releaseAction.invoke();
                }
                return VoidResult.INSTANCE;
            }
        }
    }
}
