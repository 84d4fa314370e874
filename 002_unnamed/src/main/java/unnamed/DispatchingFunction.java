/*
 * Packs many small callbacks into one Function1: the kind byte fixed at construction picks a
 * branch of invoke, and payload holds the object that branch works on. Each branch casts payload
 * and the invoke argument to its own types, so kind, payload and argument must be chosen together
 * or the call fails with ClassCastException. Branches cover a device-size history query, lifecycle
 * registration, node traversal, edit-command formatting, packed-int scaling, app filtering,
 * clipped drawing, scroll handling and group-list refresh, among others. Branch 2 creates further
 * kind-2 instances to walk linked nodes, and branch 17 hands drawing on to a DispatchLambda of
 * kind 27.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsaza.gphone.acc.group.MyAppsDb;
import com.lorsaza.gphone.acc.group.ui.ManageAppGroupsWnd;
import com.lorsaza.gphone.base.NativeAds.NativeAdIconView;

import java.io.File;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class DispatchingFunction implements Function1 {
    /**
     * Values 0 to 28 each have their own case in invoke; any other value runs the default branch.
     */
    public final byte kind;
    /**
     * Captured at construction and cast by each branch to the type that branch expects.
     */
    public final Object payload;

    public DispatchingFunction(Object obj,
                               byte b) {
        this.kind = b;
        this.payload = obj;
    }

    // The second argument is accepted but not stored.
    public DispatchingFunction(Object obj, Object ignored, byte b) {
        this.kind = b;
        this.payload = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // result starts true so case 4 answers true for elements that are not MatchingElement;
        // index starts at -1 so cases 18 and 25 can tell that no match was found.
        boolean result = true;
        int index = -1;
        switch (this.kind) {
            case 0: {
                SettingsViewModel viewModel = (SettingsViewModel) this.payload;
                HistoryFilter filter = (HistoryFilter) obj;
                // The refreshing flag is raised before the query is built and its observation is
                // returned.
                viewModel.isRefreshing.update(Boolean.TRUE, true);
                GroupDao dao = MyAppsDb.MIGRATION_0_1.getDatabase().getGroupDao();
                List types = filter.types;
                long time = filter.time;
                StringBuilder sb = new StringBuilder();
                sb.append("SELECT * FROM _device_size_his WHERE type IN (");
                // The same size feeds both the IN placeholders and HistoryQuery, so the
                // placeholder count and the count of values the query receives come from one list.
                int size = types.size();
                BuildChecker.appendPlaceholders(size, sb);
                // The two time bounds are added as their own placeholders after the type list and
                // filled from filter.time by HistoryQuery.
                String query = QueryText.appendTail(sb.append(") AND upt_time >= ").append("?").append(" AND upt_time <= "),
                        "?", " ORDER BY upt_time DESC");
                // The query is observed against the _device_size_his table, and the observation is
                // wrapped with the view model in a FlowDispatch of kind 2.
                return BaseJsCallback.wrap(new FlowDispatch(ScopeProvider.observe(dao.store, new String[]{"_device_size_his"}, new HistoryQuery(query, types, size, time)), viewModel, (byte) 2));
            }
            case 1: {
                LazyViewProvider lazyViewProvider = (LazyViewProvider) this.payload;
                ((LifecycleActivity) obj).getLifecycle().鰤(lazyViewProvider);
                return dcy.鰤;
            }
            case 2: {
                TraversalVisitor visitor = (TraversalVisitor) this.payload;
                TraversalNode node = (TraversalNode) obj;
                // A detached node's whole subtree is skipped and its links are left untouched.
                if (!node.delegate.isAttached) {
                    return TraversalAction.SkipSubtreeAndContinueTraversal;
                }
                TraversalNode next = node.nextNode;
                if (next != null) {
                    // A fresh kind-2 instance handles the next node, so the walk recurses along
                    // the nextNode chain; each link adds one level of call depth.
                    DispatchingFunction dispatchingFunction = new DispatchingFunction(visitor, (byte) 2);
                    if (dispatchingFunction.invoke(next) == TraversalAction.ContinueTraversal) {
                        // Descendants of the next node are visited only when that node itself
                        // answered ContinueTraversal.
                        ResultUtils.visitDescendants(next, dispatchingFunction);
                    }
                }
                // Links are cleared only after the next node has been handled, so the chain is
                // still intact while it is walked.
                node.nextNode = null;
                node.owner = null;
                return TraversalAction.ContinueTraversal;
            }
            case 3: {
                Callback callback = (Callback) this.payload;
                // The invoke argument is ignored; the callback runs on every call.
                callback.invoke();
                return dcy.鰤;
            }
            case 4: {
                Filter filter = (Filter) this.payload;
                Element element = (Element) obj;
                // Only MatchingElement instances are passed to the filter; all others pass through
                // as true.
                if (element instanceof MatchingElement) {
                    result = ((Boolean) filter.invoke(element)).booleanValue();
                }
                return Boolean.valueOf(result);
            }
            case 5: {
                DrawableHandle handle = (DrawableHandle) this.payload;
                DrawableHandle handle2 = (DrawableHandle) obj;
                StringBuilder line = new StringBuilder();
                String prefix;
                String text;
                // Compared by identity, so only the very object held in payload gets the " > "
                // marker and every other line is indented by three spaces.
                if (handle != handle2) {
                    prefix = "   ";
                } else {
                    prefix = " > ";
                }
                line.append(prefix);
                if (handle2 instanceof TextPlaceholder) {
                    TextPlaceholder textPlaceholder = (TextPlaceholder) handle2;
                    // Commit and composing commands print only the text length and cursor
                    // position, never the text itself.
                    text = MessageFormatter.format(textPlaceholder.text.value.length(), "CommitTextCommand(text.length=",
                            textPlaceholder.newCursorPosition, ", newCursorPosition=", ")");
                } else if (handle2 instanceof ComposingTextEntry) {
                    ComposingTextEntry composingText = (ComposingTextEntry) handle2;
                    text = MessageFormatter.format(composingText.text.value.length(), "SetComposingTextCommand(text.length=",
                            composingText.newCursorPosition, ", newCursorPosition=", ")");
                } else if (handle2 instanceof SelectionEdit) {
                    text = ((SelectionEdit) handle2).toString();
                } else if (handle2 instanceof ComposingRegionEdit) {
                    text = handle2.toString();
                } else if (handle2 instanceof SurroundingDeleteEdit) {
                    text = handle2.toString();
                } else if (handle2 instanceof RangeSpan) {
                    text = handle2.toString();
                } else if (handle2 instanceof FinishComposingEdit) {
                    text = "FinishComposingTextCommand()";
                } else if (handle2 instanceof DeleteAllEdit) {
                    text = "DeleteAllCommand()";
                } else {
                    String name = ClassNames.of(handle2.getClass()).displayName();
                    // When the class has no display name, the placeholder {anonymous EditCommand}
                    // is used instead.
                    text = "Unknown EditCommand: ".concat(name == null ? "{anonymous EditCommand}" : name);
                }
                line.append(text);
                return line.toString();
            }
            case 6: {
                MultiFunction multiFunction = (MultiFunction) this.payload;
                // The low 32 bits of packed are read as an int, multiplied by value and divided by
                // 4 with integer division, then masked back to 32 bits so a negative int does not
                // spill into the high half; for example, low bits 10 and value 3 give 30 / 4 = 7.
                long packed = ((int) (((PackedInt) obj).packed & 4294967295L) * multiFunction.value / 4) & 4294967295L;
                return new PackedSize(packed);
            }
            case 7: {
                // Same low-32-bit extraction as case 6, but the scaling is delegated to the
                // payload's invoke and its intValue is masked.
                long packed = ((Number) ((MultiFunction) this.payload).invoke((int) (((PackedInt) obj).packed & 4294967295L))).intValue() & 4294967295L;
                return new PackedSize(packed);
            }
            case 8: {
                FlagReader flagReader = (FlagReader) this.payload;
                PackageEntry item = (PackageEntry) obj;
                ActiveGroupViewModel config = flagReader.config;
                String packageName = item.packageName;
                AppCacheEntry entry = config.worker.find(packageName);
                // An unknown package is rejected; a known one passes only if it is non-system or
                // includeSystem is set, and enabled or includeDisabled is set.
                return entry != null && (flagReader.includeSystem || !entry.isSystem)
                        && (flagReader.includeDisabled || entry.isEnabled);
            }
            case 9: {
                ErrorStateHolder holder = (ErrorStateHolder) this.payload;
                StorageException storageException = (StorageException) obj;
                // The exception is not used; every failure maps to the same ErrorState built from
                // factory.create(null).
                return new ErrorState(holder.factory.create(null), null, null);
            }
            case 10: {
                StyleCache cache = (StyleCache) this.payload;
                StyleRequest request = (StyleRequest) obj;
                StyleSpec style = request.style;
                int start = request.start;
                int end = request.end;
                // The lookup uses a copy of the request whose first field is null, so that field
                // never takes part in the cache resolution.
                return cache.resolve(new StyleRequest(null, style, start, end)).getValue();
            }
            case 11: {
                LazyViewProvider lazyViewProvider2 = (LazyViewProvider) this.payload;
                ((LifecycleActivity) obj).getLifecycle().鰤(lazyViewProvider2);
                return dcy.鰤;
            }
            case 12: {
                sg channel = (ChannelProducer) this.payload;
                // compareAndSet on the shared flag lets only the first caller to find it false
                // send; every later call does nothing until the flag is set back to false.
                if (RefreshSignal.fired
                    .compareAndSet(false, true)) {
                    // trySend does not suspend, so this branch returns at once whether or not the
                    // send succeeds.
                    channel.trySend_JP2dKIU(dcy.鰤);
                }
                return dcy.鰤;
            }
            case 13: {
                ClipDrawer drawer = (ClipDrawer) this.payload;
                DrawContext scope = (DrawContext) obj;
                bdg path = drawer.clipPath;
                // The clip is applied only when it is enabled, marked valid and a path exists;
                // otherwise the content is drawn unclipped.
                if (drawer.clipEnabled && drawer.pathValid && path != null) {
                    DrawState state = scope.drawState();
                    // The state is recorded before save so that restore in the finally block can
                    // bring it back.
                    long size = state.getSize();
                    state.getCanvas().save();
                    try {
                        ((DrawState) ((Wrapper) state.transform).target).getCanvas().clipPath(path);
                        drawer.drawContent(scope);
                        return dcy.鰤;
                    }
                    finally {
                        // Restoring in finally keeps the clip from leaking into later drawing even
                        // if drawContent throws.
                        Lookup.restore(state, size);
                    }
                } else {
                    drawer.drawContent(scope);
                    return dcy.鰤;
                }
            }
            case 14: {
                DrawCallbackHolder holder = (DrawCallbackHolder) this.payload;
                DrawContext scope2 = (DrawContext) obj;
                CanvasSource canvas = scope2.drawState().getCanvas();
                czd callback = holder.onDraw;
                if (callback != null) {
                    // Nothing is drawn when onDraw is null.
                    callback.invoke(canvas, (ClipDrawer) scope2.drawState().currentNode);
                }
                return dcy.鰤;
            }
            case 15: {
                EventForwarder forwarder = (EventForwarder) this.payload;
                Event event = (Event) obj;
                // The forwarder handles the event first, and the optional listener sees it
                // afterwards.
                forwarder.handle(event);
                Function1 listener = forwarder.listener;
                if (listener != null) {
                    listener.invoke(event);
                }
                return dcy.鰤;
            }
            case 16: {
                Counter counter = (Counter) this.payload;
                DisposableScope disposableScope = (DisposableScope) obj;
                // The argument is ignored; each call raises the count by one and returns a new
                // EmptyHandle.
                counter.setCount(counter.getCount() + 1);
                return new EmptyHandle();
            }
            case 17: {
                EdgeClipNode node = (EdgeClipNode) this.payload;
                cjy drawWithContent = (cjy) obj;
                // f is the visible depth; for example, a fraction of 0.25 and 100 from
                // drawWithContent.齴() give f = 25.
                float f = ((Progress) node.progressState.current()).fraction * drawWithContent.齴();
                bdg outlinePath = ErrorReporter.newPath();
                SessionFactory factory = node.shape;
                if (factory == null) {
                    LayoutState layoutState = (LayoutState) ResultUtils.readLocal(node, LayoutKey.LOCAL);
                    // Without an explicit shape, the node falls back to shape token 5 from the
                    // layout state read through LayoutKey.LOCAL.
                    factory = ShapeTokens.resolve(layoutState.shapes, 5);
                }
                AesEaxUtils outline = factory.create(drawWithContent.త.穰(), drawWithContent.త.getLayoutDirection(), drawWithContent);
                if (outline instanceof RectOutline) {
                    bdg.齴(outlinePath, ((RectOutline) outline).rect);
                } else if (outline instanceof SessionKey) {
                    bdg.鷒(outlinePath, ((SessionKey) outline).roundRect);
                } else if (outline instanceof PathOutline) {
                    bdg.鰤(outlinePath, ((PathOutline) outline).path);
                } else {
                    // An outline of any other type fails the assertion and the branch returns
                    // null.
                    Assertions.fail();
                    return null;
                }
                bdg clip = ErrorReporter.newPath();
                // The rect spans from x 0 to the float in the high 32 bits of 穰(), and from the
                // low-32-bit float minus f down to that float, so with f = 25 and a bottom of 200
                // it covers y 175 to 200.
                bdg.齴(clip,
                    new Rect2(0.0f, Float.intBitsToFloat((int) (drawWithContent.త.穰() & 4294967295L)) - f,
                        Float.intBitsToFloat((int) (drawWithContent.త.穰() >> 32)),
                        Float.intBitsToFloat((int) (drawWithContent.త.穰() & 4294967295L))));
                bdg combined = ErrorReporter.newPath();
                // The clip strip and the shape outline are combined with op 1, and the result is
                // handed on to drawing through a DispatchLambda of kind 27.
                combined.鑢(clip, outlinePath, 1);
                return drawWithContent.鰤(new DispatchLambda(combined, node, (byte) 27));
            }
            case 18: {
                TaskQueue taskQueue = (TaskQueue) this.payload;
                ConnectionHolder holder = (ConnectionHolder) obj;
                ConnectionHandle connection = holder.connection;
                if (connection != null) {
                    // The connection is cleared after closing, so a second call for the same
                    // holder does not close it again.
                    connection.closeConnection();
                    holder.connection = null;
                }
                ObjectArrayBuffer objectArrayBuffer = taskQueue.pending;
                Object[] objects = objectArrayBuffer.elements;
                int count = objectArrayBuffer.size;
                // Linear search; only the first item that equals the holder is removed.
                for (int position = 0; position < count; position++) {
                    if (AppUtils4.equalsNullable((QueuedItem) objects[position], holder)) {
                        index = position;
                        break;
                    }
                }
                if (index >= 0) {
                    objectArrayBuffer.removeAt(index);
                }
                // The callback also runs when no item was found, as long as the queue is empty at
                // that point.
                if (objectArrayBuffer.size == 0) {
                    taskQueue.callback.invoke();
                }
                return dcy.鰤;
            }
            case 19: {
                ProviderSpec spec = (ProviderSpec) this.payload;
                // Always returns a one-element list built from the context argument and the spec's
                // config.
                return Collections.singletonList(ProviderFactory.create((Context) obj, spec.config));
            }
            case 20: {
                PrimaryAction action = (PrimaryAction) this.payload;
                Host host = (Host) obj;
                // The host argument is ignored; case 21 does the same but uses kind 11 instead of
                // 9.
                return new ActionResult(action, (byte) 9);
            }
            case 21: {
                SecondaryAction action = (SecondaryAction) this.payload;
                Host host2 = (Host) obj;
                return new ActionResult(action, (byte) 11);
            }
            case 22: {
                DispatcherHolder holder = (DispatcherHolder) this.payload;
                Wrapper params = holder.scope;
                boolean flag = holder.notifyScroll;
                // The delta is negated into the holder's direction and negated back on return, so
                // the caller sees consumption in its own sign.
                float canonical = -((Float) obj).floatValue();
                float consumed = 0.0f;
                // A negative delta needs canScrollBackward and a positive one needs
                // canScrollForward; when the check fails, nothing is consumed and the result is
                // -0.0.
                if ((!(canonical < 0.0f) || holder.canScrollBackward()) && (!(canonical > 0.0f) || holder.canScrollForward())) {
                    // A drag is expected to start with at most half an item of pending scroll left
                    // over.
                    if (!(Math.abs(holder.pendingScroll) <= 0.5f)) {
                        Checks.reportError("entered drag with non-zero pending scroll");
                    }
                    holder.dragging = true;
                    // Fractional scroll builds up in pendingScroll until it passes half an item,
                    // and only then is it rounded to whole positions.
                    holder.pendingScroll = canonical + holder.pendingScroll;
                    if (Math.abs(holder.pendingScroll) > 0.5f) {
                        float pendingScrollFraction = holder.pendingScroll;
                        int delta = Math.round(pendingScrollFraction);
                        Anchor orientation = ((Anchor) ((fjz) holder.currentState).getValue()).shift(delta, !holder.reverse);
                        Anchor target = null;
                        if (orientation != null) {
                            Anchor current = holder.anchor;
                            // With no anchor, the shifted state alone decides; with one, the
                            // anchor must also shift or the move is dropped and a remeasure is
                            // requested instead.
                            if (current == null) {
                                target = orientation;
                            } else {
                                Anchor shifted = current.shift(delta, true);
                                if (shifted != null) {
                                    holder.anchor = shifted;
                                    target = orientation;
                                }
                            }
                        }
                        if (target != null) {
                            holder.moveTo(orientation, holder.reverse, true);
                            holder.events.offer(dcy.鰤);
                            // The change in pendingScroll across the move is what gets reported to
                            // the observer, and only when notifyScroll is set.
                            float delta2 = pendingScrollFraction - holder.pendingScroll;
                            ScrollObserver observer = holder.getObserver();
                            if (observer != null) {
                                if (flag) {
                                    observer.onScroll(params, delta2, orientation);
                                }
                            }
                        } else {
                            apa remeasurement = holder.remeasurement;
                            if (remeasurement != null) {
                                remeasurement.鼜();
                            }
                            float delta3 = pendingScrollFraction - holder.pendingScroll;
                            Anchor anchor = holder.currentAnchor();
                            ScrollObserver observer2 = holder.getObserver();
                            if (observer2 != null) {
                                if (flag) {
                                    observer2.onScroll(params, delta3, anchor);
                                }
                            }
                        }
                    }
                    // Whatever is still pending above half an item is returned as unconsumed; for
                    // example, an input of -2.3 makes canonical 2.3, and if pendingScroll is still
                    // 2.3 afterwards, canonical drops to 0 and pendingScroll is reset to 0.
                    if (Math.abs(holder.pendingScroll) > 0.5f) {
                        canonical -= holder.pendingScroll;
                        holder.pendingScroll = 0.0f;
                    }
                    consumed = canonical;
                }
                return Float.valueOf(-consumed);
            }
            case 23: {
                Matcher matcher = (Matcher) this.payload;
                // A null matcher accepts every value.
                return Boolean.valueOf(matcher != null ? matcher.matches(obj) : true);
            }
            case 24: {
                MainActivityBase mainActivityBase = (MainActivityBase) this.payload;
                Integer num = (Integer) obj;
                int intValue = num.intValue();
                OutputState viewModel = mainActivityBase.getViewModel();
                // The step is written to both stepState and savedState under "step".
                viewModel.stepState.set(intValue);
                viewModel.savedState.put("step", num);
                return dcy.鰤;
            }
            case 25: {
                ManageAppGroupsWnd manageAppGroupsWnd = (ManageAppGroupsWnd) this.payload;
                List items = (List) obj;
                GroupListAdapter adapter = (GroupListAdapter) manageAppGroupsWnd.adapterHolder.getValue();
                int state = ManageAppGroupsWnd.DEFAULT_STATE;
                // The list passed to invoke is not used; the adapter is refilled from the view
                // model's current groups, or from fnl.త when those are null.
                List<AppListItem> groups = (List) ((GroupsViewModel) manageAppGroupsWnd.viewModel.getValue()).groups.current();
                if (groups == null) {
                    groups = fnl.త;
                }
                adapter.items.clear();
                adapter.items.addAll(groups);
                adapter.refresh();
                String pendingName = manageAppGroupsWnd.pendingGroupName;
                if (pendingName == null) {
                    return dcy.鰤;
                }
                // The search starts only after the adapter has been refilled, so it runs over the
                // fresh items.
                Iterator iterator = ((GroupListAdapter) manageAppGroupsWnd.adapterHolder.getValue()).items.iterator();
                int position = 0;
                while (iterator.hasNext()) {
                    int nextPosition = position + 1;
                    // Names are compared case-insensitively, and the first match wins; position is
                    // the index of the item just read.
                    if (pendingName.equalsIgnoreCase(((AppListItem) iterator.next()).name)) {
                        index = position;
                        break;
                    }
                    position = nextPosition;
                }
                if (index >= 0) {
                    ((RecyclerView) manageAppGroupsWnd.groupList.getValue()).scrollToPosition(index);
                    // The pending name is cleared only on a match, so a name that is not in the
                    // list yet is tried again on the next refresh.
                    manageAppGroupsWnd.pendingGroupName = null;
                }
                return dcy.鰤;
            }
            case 26:
                return ((IndexedSource) this.payload).get((Integer) obj);
            case 27: {
                Settings2 settings2 = (Settings2) this.payload;
                File file = (File) obj;
                return new FileEntry(BuildChecker.nameOf(settings2), file);
            }
            case 28: {
                fjh mutex = (fjh) this.payload;
                Throwable th = (Throwable) obj;
                // The throwable is ignored; the same call is made whatever the failure was.
                mutex.鑢(null);
                return dcy.鰤;
            }
            default: {
                NativeAdIconView nativeAdIconView = (NativeAdIconView) this.payload;
                View view = (View) obj;
                int style = NativeAdIconView.DEFAULT_STYLE;
                nativeAdIconView.refresh();
                // Runs for any kind outside 0 to 28: it refreshes the icon view, clears
                // pendingClick and always returns true.
                nativeAdIconView.pendingClick = false;
                return Boolean.TRUE;
            }
        }
    }
}
