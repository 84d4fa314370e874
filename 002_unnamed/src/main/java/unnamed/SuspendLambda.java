/*
 * Packs many small function bodies into one class. Each instance holds a byte label and up to two
 * captured objects, and invoke switches on that label to run the matching body against its single
 * argument. The label is final, so an instance always runs the same branch. primary and secondary
 * are cast to whatever that branch expects, so a mismatched label and capture pair fails with
 * ClassCastException only when invoke is called. Most branches return KotlinUnit.INSTANCE. Others
 * return a handle, continuation, lookup result or font result for the caller to keep or use.
 */
package unnamed;

import kotlinx.coroutines.DisposableHandle;
import androidx.lifecycle.LifecycleOwner;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.runtime.snapshots.Snapshot;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;

import com.lorsaza.gphone.acc.pref.PrefsWnd;
import com.lorsaza.gphone.acc.wnd.LicWnd;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Implementing ObjectFunction lets any holder of that interface call invoke without knowing which
 * of the labelled bodies it will run.
 */
public final class SuspendLambda implements Function1 {

    /**
     * Chooses the branch in invoke. Values 0 through 28 have explicit cases; any other value
     * reaches the default branch, which reads only secondary and the argument.
     */
    public final byte label;
    /**
     * First captured value. Its real type depends on label, and each case casts it on every call,
     * so it must be constructed with the type its label expects.
     */
    public final Object primary;
    /**
     * Second captured value, cast per label like primary. Branch 13 expects a ResultCallback5
     * here, and the default branch expects an Emitter2.
     */
    public final Object secondary;

    /**
     * Fixes the label at 13, so invoke will feed the license value to callback and the state value
     * to secondaryCallback in that order. The first parameter is not kept in any field.
     */
    public SuspendLambda(ConstantSupplier result, ResultCallback5 callback, ResultCallback5 secondaryCallback) {
        this.label = (byte) 13;
        this.primary = callback;
        this.secondary = secondaryCallback;
    }

    /**
     * General constructor: the caller must pair label with primary and secondary objects of the
     * types that label's case casts to, or invoke throws on the first call.
     */
    public SuspendLambda(Object primary, Object secondary, byte label) {
        this.label = label;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override // unnamed.ObjectFunction
    public final Object invoke(Object obj) {
        PositionedItem positionedItem;
        Object loadedFont;
        Object fontResult;
        // Reads the final label into a local once, so the switch works on a fixed value.
        byte label = this.label;
        // Default slot count for the default branch, used when a LayerEntry reports index -1
        // instead of an explicit count.
        int slotCount = 2;
        switch (label) {
            // Hands the captured EuoHolder to the captured ColorState's release. The invoke
            // argument is ignored.
            case 0:
                ((ColorState) this.primary).release((EuoHolder) this.secondary);
                return Unit.INSTANCE;
            case 1:
                Resources resources = (Resources) this.primary;
                ConfigHolder2 configHolder2 = (ConfigHolder2) this.secondary;
                ScoredItem scoredItem = (ScoredItem) obj;
                // Looks up the observer pair by the item's key. No entry, or an inactive one,
                // makes the active flag passed below false.
                TargetObserverPair targetObserverPair = (TargetObserverPair) configHolder2.get(scoredItem.key);
                return Preconditions5.create(scoredItem, resources, targetObserverPair != null && targetObserverPair.active);
            case 2:
                FlowSource flowSource = (FlowSource) this.primary;
                ViewFlowCollector viewFlowCollector = (ViewFlowCollector) this.secondary;
                // Wraps the collector in a DispatchTask2 with label 2. Pairing it with the source
                // in a CollectFlow does not start collecting here; the caller decides when.
                DispatchTask2 dispatchTask2 = new DispatchTask2(viewFlowCollector, (byte) 2);
                return new CollectFlow(flowSource, dispatchTask2);
            case 3:
                LayoutNode2 layoutNode2 = (LayoutNode2) this.primary;
                SegmentResolver segmentResolver = (SegmentResolver) this.secondary;
                ShowAdResult positionScope = (ShowAdResult) obj;
                // The position provider is set before invalidateLayout so that the requested
                // relayout already sees the new resolver. Reversing the two could measure with the
                // old provider.
                layoutNode2.setPositionProvider(segmentResolver);
                layoutNode2.invalidateLayout();
                return new NoOpRunnable((byte) 0);
            case 4:
                Direction direction = (Direction) this.primary;
                Composable composable = (Composable) this.secondary;
                // Combines the argument's composition with the captured composable and makes the
                // result the new direction.
                direction.setDirection(((Composable) obj).compose(composable));
                return Unit.INSTANCE;
            case 5:
                String sql = (String) this.primary;
                ArrayList ids = (ArrayList) this.secondary;
                ActionReceiver2 receiver = (ActionReceiver2) obj;
                // The cursor is opened from the SQL text before any binding, and the finally block
                // below closes it even if a bind or execute throws.
                Cursor2 cursor2 = receiver.openCursor(sql);
                try {
                    // Bind positions start at 1, not 0. For ids [7, 9], 7 is bound at position 1
                    // and 9 at position 2. An empty list binds nothing and the statement still
                    // executes once.
                    int position = 1;
                    for (Object id : (Iterable) ids) {
                        int nextPosition = position + 1;
                        // Each id must be a Number; it is bound as a long, so int and long ids
                        // behave the same.
                        cursor2.bindLong(position, ((Number) id).longValue());
                        position = nextPosition;
                    }
                    cursor2.execute();
                    // The result is the receiver's change count after the single execute, boxed as
                    // Integer for the generic return type.
                    return Integer.valueOf(ChangeTracker.countChanges(receiver));
                } finally {
                    cursor2.close();
                }
            case 6:
                androidx.fragment.app.FragmentActivity host = (androidx.fragment.app.FragmentActivity) this.primary;
                Function0 onFinished = (Function0) this.secondary;
                ActivityResult activityResult = (ActivityResult) obj;
                // The flag is read from the host first and written to the notification-icon
                // setting before onFinished runs, so the callback sees the updated setting. The
                // ActivityResult itself is not inspected.
                boolean flag = ActivityLauncher2.readFlag(host);
                String prefsTag = PrefsWnd.TAG;
                CleanerSettings.setNotyIconEnabled(host, flag);
                onFinished.invoke();
                return Unit.INSTANCE;
            case 7:
                SizeHistoryFragment2 sizeHistoryFragment2 = (SizeHistoryFragment2) this.primary;
                LazyViewProvider lazyViewProvider = sizeHistoryFragment2.emptyText;
                Context context = (Context) this.secondary;
                TimeRangeIndex timeRangeIndex = (TimeRangeIndex) obj;
                // The HistoryAdapter is built only on the first call; later calls reuse it and
                // only refresh visibility and range. The adapter gets the current range index and
                // the size-history flags from CleanerSettings.
                if (sizeHistoryFragment2.historyHelper == null) {
                    long storedTime = ((Number) sizeHistoryFragment2.getViewModel().timeHolder.get()).longValue();
                    String settingsTag = PrefsWnd.TAG;
                    HistoryAdapter historyAdapter = new HistoryAdapter(context, CleanerSettings.getSizeHistFlags(), timeRangeIndex);
                    sizeHistoryFragment2.historyHelper = historyAdapter;
                    sizeHistoryFragment2.getChartView().setAdapter(historyAdapter);
                    // A stored time of 0 means nothing is chosen yet, so the chart is anchored at
                    // the current clock converted by toTimestamp. Any non-zero stored value is
                    // used as-is.
                    sizeHistoryFragment2.getChartView().appContext = storedTime == 0 ? ApiLevelChecker.toTimestamp(System.currentTimeMillis()) : storedTime;
                }
                // With no items the chart becomes INVISIBLE (4), which keeps its layout space, and
                // the empty-text view becomes VISIBLE (0). Otherwise the chart is shown and the
                // text is GONE (8).
                if (timeRangeIndex.items.size() == 0) {
                    sizeHistoryFragment2.getChartView().setVisibility(4);
                    ((TextView) lazyViewProvider.resolveView(sizeHistoryFragment2, SizeHistoryFragment2.viewProperties[6])).setVisibility(0);
                } else {
                    sizeHistoryFragment2.getChartView().setVisibility(0);
                    ((TextView) lazyViewProvider.resolveView(sizeHistoryFragment2, SizeHistoryFragment2.viewProperties[6])).setVisibility(8);
                }
                // The selected range comes from the view model, not the argument. A null range
                // skips the whole time check.
                TimeRangeIndex selectedRange = (TimeRangeIndex) sizeHistoryFragment2.getViewModel().timeRef.get();
                if (selectedRange != null) {
                    long maxTime = selectedRange.maxTime;
                    long minTime = selectedRange.minTime;
                    // minTime MAX_VALUE together with maxTime MIN_VALUE is the untouched sentinel
                    // pair, meaning no sample widened the range, so no bounds pair is built.
                    if (minTime == Long.MAX_VALUE && maxTime == Long.MIN_VALUE) {
                        positionedItem = null;
                    } else {
                        Long minBoxed = minTime;
                        Long maxBoxed = maxTime;
                        positionedItem = new PositionedItem(minBoxed, maxBoxed);
                    }
                    if (positionedItem != null) {
                        long rangeStart = ((Number) positionedItem.first).longValue();
                        long rangeEnd = ((Number) positionedItem.second).longValue();
                        long currentTime = ((Number) sizeHistoryFragment2.getViewModel().timeHolder.get()).longValue();
                        // The stored time is moved when it is unset or outside the range. For
                        // range 100..200, a stored 250 or 0 launches the coroutine with rangeEnd
                        // 200; a stored 150 is kept.
                        if (currentTime == 0 || currentTime < rangeStart || currentTime > rangeEnd) {
                            // The coroutine runs in the fragment's scope on the immediate main
                            // dispatcher, so it is cancelled with that scope.
                            BuildersKt.launch(ArrayChecks.scopeOf(sizeHistoryFragment2), CoroutineDispatchers.mainImmediateDispatcher, CoroutineStart.DEFAULT, new PkgSizeCoroutine((byte) 1, rangeEnd, null, sizeHistoryFragment2));
                        }
                    }
                }
                // Redraws after the adapter and visibility changes so the chart reflects the new
                // data in the same pass.
                sizeHistoryFragment2.getChartView().invalidate();
                sizeHistoryFragment2.updateHideProButton();
                return Unit.INSTANCE;
            case 8:
                SessionOwner sessionOwner = (SessionOwner) this.primary;
                SessionState sessionState = (SessionState) this.secondary;
                RenderStateKey renderStateKey = (RenderStateKey) obj;
                Unit unit = Unit.INSTANCE;
                // The timer node is removed and the field cleared, so a later call finds null and
                // does not remove it twice.
                HashChainNode hashChainNode = sessionOwner.timer;
                if (hashChainNode != null) {
                    hashChainNode.remove();
                }
                sessionOwner.timer = null;
                Deferred deferred = sessionState.config;
                if (deferred != null) {
                    // Completing the deferred with unit releases anything waiting on it, and
                    // clearing config makes the completion happen only once.
                    deferred.complete(unit);
                }
                sessionState.config = null;
                return unit;
            case 9:
                DispatcherHolder dispatcherHolder = (DispatcherHolder) this.primary;
                ChannelHolder channelHolder = (ChannelHolder) this.secondary;
                ShowAdResult backScope = (ShowAdResult) obj;
                // The navigation dispatcher takes priority. The back-pressed registry is used only
                // when it is absent, and with neither one present throwState is called with
                // "Unreachable".
                BackEventOwner backEventOwner = dispatcherHolder.navigationDispatcher;
                if (backEventOwner != null) {
                    BackEventOwner.register(backEventOwner, channelHolder.channel);
                } else {
                    BackInvokedRegistry backInvokedRegistry = dispatcherHolder.backPressedDispatcher;
                    if (backInvokedRegistry == null) {
                        KeyDispatcher.throwState("Unreachable");
                        return null;
                    } else {
                        BackCallback callbacks = channelHolder.callbacks;
                        // The callbacks are wrapped in a LifecycleOwner with a null first argument
                        // before being turned into an event handler for the registry's navigation
                        // handler.
                        LifecycleOwner lifecycleOwner = new LifecycleOwner(null, callbacks);
                        OnBackPressedCallbackAdapter eventHandler = callbacks.createNavigationEventHandler$activity(lifecycleOwner);
                        BackEventOwner.register(backInvokedRegistry.navigationHandler().handler, eventHandler);
                    }
                }
                // Returns a ContinuationAction over the same dispatcher and channel pair with
                // label 0 for the caller to keep.
                return new ContinuationAction(dispatcherHolder, channelHolder, (byte) 0);
            case 10:
                TrackingWebView trackingWebView = (TrackingWebView) this.primary;
                ResultCallback5 logCallback = (ResultCallback5) this.secondary;
                ShowAdResult logScope = (ShowAdResult) obj;
                ClientLogHandler clientLogHandler = new ClientLogHandler(logCallback);
                // A null web view is allowed: the handler is still created and returned inside the
                // ContinuationAction, but nothing is registered.
                if (trackingWebView != null) {
                    trackingWebView.clientLog.add(clientLogHandler);
                }
                return new ContinuationAction(trackingWebView, clientLogHandler, (byte) 1);
            case 11:
                Function1 listener = (Function1) this.primary;
                ResultCallback5 fallbackCallback = (ResultCallback5) this.secondary;
                Boolean bool = (Boolean) obj;
                // getClass forces a NullPointerException on a null argument before either the
                // listener or the callback can receive it.
                bool.getClass();
                // The listener takes precedence. fallbackCallback is used only when no listener
                // was captured, so exactly one of them receives the value.
                if (listener != null) {
                    listener.invoke(bool);
                } else {
                    fallbackCallback.onResult(bool);
                }
                return Unit.INSTANCE;
            case 12:
                Map map = (Map) this.primary;
                String fallbackKey = (String) this.secondary;
                // Looks up the argument as a key first, then the fallback key. For a map {"en":
                // "Hello"}, key "fr" and fallback "en" give "Hello". A miss on both returns null.
                String value = (String) map.get((String) obj);
                if (value == null) {
                    value = (String) map.get(fallbackKey);
                }
                return value;
            case 13:
                ResultCallback5 licenseCallback = (ResultCallback5) this.primary;
                ResultCallback5 stateCallback = (ResultCallback5) this.secondary;
                // The license value is delivered before the state value, and each callback is
                // called once per invoke.
                licenseCallback.onResult(LicWnd.loadLicense());
                BaseApplication app = BaseApplication.instance;
                stateCallback.onResult(Logger6.getInstance().getValue());
                // A new DisposableHandle is returned on each call; the callbacks already have
                // their values by then.
                return new DisposableHandle() { @Override public void dispose() { } };
            case 14:
                Context flagContext = (Context) this.primary;
                ResultCallback5 flagCallback = (ResultCallback5) this.secondary;
                // Reads the flag from the captured context and reports it once, then returns a
                // fresh DisposableHandle.
                flagCallback.onResult(ActivityLauncher2.readFlag(flagContext));
                return new DisposableHandle() { @Override public void dispose() { } };
            case 15:
                StringArrayAdapter stringArrayAdapter = (StringArrayAdapter) this.primary;
                ResultCallback5 entriesCallback = (ResultCallback5) this.secondary;
                // Passes the adapter's entries object to the callback once; no list is built here.
                entriesCallback.onResult(stringArrayAdapter.entries);
                return new DisposableHandle() { @Override public void dispose() { } };
            case 16:
                ClickHandler clickHandler = (ClickHandler) this.primary;
                Activity activity = (Activity) this.secondary;
                DialogBuilder dialogBuilder = (DialogBuilder) obj;
                BaseApplication application = BaseApplication.instance;
                // The first content block is added only when the Logger6 state value is true. The
                // confirm action below is added unconditionally, and the consent block only when
                // consent has been obtained, so the dialog always gets entries in this order.
                if (Logger6.getInstance().getValue()) {
                    Integer firstLabel = 2131886295;
                    DialogBuilder.addContent(dialogBuilder, firstLabel, new ComposableLambda2(-585105379, true, new ComposeLambda(clickHandler, (byte) 9)), 29);
                }
                DialogHelpers.showConfirm(dialogBuilder, 2131886247, null, new MenuActionCallback(activity, (byte) 5), 62);
                if (ConsentUtils.isConsentObtained()) {
                    Integer consentLabel = 2131886167;
                    DialogBuilder.addContent(dialogBuilder, consentLabel, new ComposableLambda2(-546415891, true, new NotyComposeLambda(activity, (byte) 3)), 29);
                }
                return Unit.INSTANCE;
            case 17:
                Placeable placeable = (Placeable) this.primary;
                Measurable measurable = (Measurable) this.secondary;
                // Measures the argument scope with the placeable at origin 0,0, offset by the
                // measurable's offset.
                ScrollMetricsBase.measure((ScrollMetricsBase) obj, placeable, 0, 0, measurable.offset);
                return Unit.INSTANCE;
            case 18:
                Subscriber subscriber = (Subscriber) this.primary;
                Handle handle = (Handle) this.secondary;
                Throwable error = (Throwable) obj;
                // Cancels the captured handle through the subscriber's grant. The throwable
                // argument is not inspected, so completion and failure act the same.
                subscriber.grant.cancel(handle);
                return Unit.INSTANCE;
            case 19:
                Registry registry = (Registry) this.primary;
                PointerHandler pointerHandler = (PointerHandler) this.secondary;
                DrawScope2 drawScope2 = (DrawScope2) obj;
                drawScope2.begin();
                // The image is drawn only when at least one of the registry's two enabled states
                // is true. begin always runs first, even when nothing is drawn.
                if (((Boolean) ((MutableStateValue) registry.enabledA).getValue()).booleanValue() || ((Boolean) ((MutableStateValue) registry.enabledB).getValue()).booleanValue()) {
                    DrawScope.drawImageRect(drawScope2, pointerHandler, 0L, 0L, 0.0f, null, 126);
                }
                return Unit.INSTANCE;
            case 20:
                Dispatcher dispatcher = (Dispatcher) this.primary;
                StringPair2 stringPair2 = (StringPair2) this.secondary;
                ActionReceiver2 delegate = (ActionReceiver2) obj;
                // Forwards the argument and the captured string pair to the dispatcher's sink in
                // that order and returns unit.
                dispatcher.sink.accept(delegate, stringPair2);
                return Unit.INSTANCE;
            case 21:
                SizeHistoryFragment sizeHistoryFragment = (SizeHistoryFragment) this.primary;
                LazyViewProvider emptyTextProvider = sizeHistoryFragment.m_tvEmpty;
                Context chartContext = (Context) this.secondary;
                ListResultB listResultB = (ListResultB) obj;
                // Same flow as branch 7, except that the adapter flags come from the view model
                // instead of CleanerSettings. The adapter is built only once and reused
                // afterwards.
                if (sizeHistoryFragment.chartRenderer == null) {
                    long storedTime = ((Number) sizeHistoryFragment.getViewModel().timeHolder.get()).longValue();
                    int flags = sizeHistoryFragment.getViewModel().getFlags();
                    HistoryAdapter historyAdapter = new HistoryAdapter(chartContext, flags, listResultB);
                    sizeHistoryFragment.chartRenderer = historyAdapter;
                    sizeHistoryFragment.getM_vChart2().setAdapter(historyAdapter);
                    // An unset (0) stored time anchors the chart at the current clock converted by
                    // toTimestamp; a non-zero time is kept.
                    sizeHistoryFragment.getM_vChart2().appContext = storedTime == 0 ? ApiLevelChecker.toTimestamp(System.currentTimeMillis()) : storedTime;
                }
                // No items hides the chart with INVISIBLE and shows the empty text. Any items show
                // the chart and set the text to GONE.
                if (listResultB.items.size() == 0) {
                    sizeHistoryFragment.getM_vChart2().setVisibility(4);
                    ((TextView) emptyTextProvider.resolveView(sizeHistoryFragment, SizeHistoryFragment.viewProperties[8])).setVisibility(0);
                } else {
                    sizeHistoryFragment.getM_vChart2().setVisibility(0);
                    ((TextView) emptyTextProvider.resolveView(sizeHistoryFragment, SizeHistoryFragment.viewProperties[8])).setVisibility(8);
                }
                ListResultB selectedList = (ListResultB) sizeHistoryFragment.getViewModel().timeRef.get();
                if (selectedList != null) {
                    long maxTime = selectedList.maxTime;
                    long minTime = selectedList.minTime;
                    // The untouched MAX_VALUE/MIN_VALUE sentinel pair means the list never got
                    // bounds, so no range check runs.
                    if (minTime == Long.MAX_VALUE && maxTime == Long.MIN_VALUE) {
                        positionedItem = null;
                    } else {
                        Long minBoxed = minTime;
                        Long maxBoxed = maxTime;
                        positionedItem = new PositionedItem(minBoxed, maxBoxed);
                    }
                    if (positionedItem != null) {
                        long rangeStart = ((Number) positionedItem.first).longValue();
                        long rangeEnd = ((Number) positionedItem.second).longValue();
                        long currentTime = ((Number) sizeHistoryFragment.getViewModel().timeHolder.get()).longValue();
                        // An unset or out-of-range stored time launches a PkgSizeCoroutine with
                        // label 3 and the range end. For range 10..20 and a stored 5, it launches
                        // with 20.
                        if (currentTime == 0 || currentTime < rangeStart || currentTime > rangeEnd) {
                            BuildersKt.launch(ArrayChecks.scopeOf(sizeHistoryFragment), CoroutineDispatchers.mainImmediateDispatcher, CoroutineStart.DEFAULT, new PkgSizeCoroutine((byte) 3, rangeEnd, null, sizeHistoryFragment));
                        }
                    }
                }
                sizeHistoryFragment.getM_vChart2().invalidate();
                // Runs after invalidate, so the mask update follows the redraw request, matching
                // the order in branch 7.
                sizeHistoryFragment.updateHideProOnlyMask();
                return Unit.INSTANCE;
            case 22:
                DrawScope drawScope = (DrawScope) this.primary;
                Function1 block = (Function1) this.secondary;
                DrawScope sourceScope = (DrawScope) obj;
                // Reads all five parts of the source scope's draw context before anything is
                // changed.
                DensityScope density = sourceScope.getDrawContext().getDensity();
                AppStorage layoutDirection = sourceScope.getDrawContext().getLayoutDirection();
                CanvasDrawer2 canvas = sourceScope.getDrawContext().getCanvas();
                long packedSize = sourceScope.getDrawContext().getPackedSize();
                ShapeHolder shapeHolder = (ShapeHolder) sourceScope.getDrawContext().tertiary;
                // Saves the target scope's own context values so that the finally block can put
                // them back exactly.
                DensityScope savedDensity = drawScope.getDrawContext().getDensity();
                AppStorage savedLayoutDirection = drawScope.getDrawContext().getLayoutDirection();
                CanvasDrawer2 savedCanvas = drawScope.getDrawContext().getCanvas();
                long savedSize = drawScope.getDrawContext().getPackedSize();
                ShapeHolder savedOutline = (ShapeHolder) drawScope.getDrawContext().tertiary;
                DataRepository drawContext = drawScope.getDrawContext();
                // The target scope borrows the source's density, direction, canvas, size and
                // outline, so that block draws onto the source canvas through the target scope.
                drawContext.setDensity(density);
                drawContext.setLayoutDirection(layoutDirection);
                drawContext.setCanvas(canvas);
                drawContext.setSize(packedSize);
                drawContext.tertiary = shapeHolder;
                // canvas.save is paired with restoreCanvas in the finally block, so any transform
                // or clip the block applies does not leak past this call.
                canvas.save();
                try {
                    block.invoke(drawScope);
                } finally {
                    // The canvas is restored before the context fields, and both run even if block
                    // throws, so the target is never left pointing at the borrowed canvas.
                    canvas.restoreCanvas();
                    DataRepository restoredContext = drawScope.getDrawContext();
                    restoredContext.setDensity(savedDensity);
                    restoredContext.setLayoutDirection(savedLayoutDirection);
                    restoredContext.setCanvas(savedCanvas);
                    restoredContext.setSize(savedSize);
                    restoredContext.tertiary = savedOutline;
                }
                return Unit.INSTANCE;
            case 23:
                ((ColorState) this.primary).release((JobHandle) this.secondary);
                return Unit.INSTANCE;
            case 24:
                Resolver resolver = (Resolver) this.primary;
                Request request = (Request) this.secondary;
                Function1 onAsyncLoad = (Function1) obj;
                // The repository, context and fallback come from the resolver once. Fallback is
                // what the branch uses whenever no typeface can be produced.
                ScopedRepository scopedRepository = resolver.scopedRepo;
                ContextHolder contextHolder = resolver.contextHolder;
                SwitchLambda3 switchLambda3 = resolver.fallback;
                FontFamily2 fontFamily = request.fontFamily;
                // Only FontFamilyList families go through weight matching. Every other family
                // leaves fontResult null and is handled by the fallback block near the end.
                if (fontFamily instanceof FontFamilyList) {
                    List list = ((FontFamilyList) fontFamily).averageUsage;
                    FontWeight fontWeight = request.weight;
                    int style = request.style;
                    ArrayList matches = new ArrayList(list.size());
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Object item = list.get(i);
                        FontEntry fontEntry = (FontEntry) item;
                        // First pass: an exact match on both weight and style. Entries are
                        // compared with a null-safe equals, so a null weight matches only a null
                        // requested weight.
                        if (AppUtils4.equalsNullable(fontEntry.weight, fontWeight) && fontEntry.style == style) {
                            matches.add(item);
                        }
                    }
                    // No exact match: candidates narrow to the same style when any exist.
                    // Otherwise all entries stay in play.
                    if (matches.isEmpty()) {
                        ArrayList sameStyle = new ArrayList(list.size());
                        int styleCount = list.size();
                        for (int i = 0; i < styleCount; i++) {
                            Object item = list.get(i);
                            if (((FontEntry) item).style == style) {
                                sameStyle.add(item);
                            }
                        }
                        if (!sameStyle.isEmpty()) {
                            list = sameStyle;
                        }
                        // The requested weight is placed into one of three ranges: below W400,
                        // above W500, or from W400 to W500 inclusive. Each range has its own
                        // search order.
                        int compareWeight = fontWeight.compareWeight(FontWeight.W400);
                        int weightValue = fontWeight.label;
                        if (compareWeight < 0) {
                            // Lighter than normal: prefer the closest lighter weight
                            int count = list.size();
                            FontWeight heavier = null;
                            FontWeight lighter = null;
                            // Tracks the heaviest weight below the request and the lightest above
                            // it, stopping on an exact hit. For request 300 with 100, 200 and 500
                            // available, lighter ends as 200.
                            for (int i = 0; i < count; i++) {
                                FontWeight candidate = ((FontEntry) list.get(i)).weight;
                                int candidateValue = candidate.label;
                                if (AppUtils4.compareInts(candidateValue, weightValue) < 0) {
                                    if (lighter == null || AppUtils4.compareInts(candidateValue, lighter.label) > 0) {
                                        lighter = candidate;
                                    }
                                } else if (AppUtils4.compareInts(candidateValue, weightValue) <= 0) {
                                    heavier = candidate;
                                    lighter = heavier;
                                    break;
                                } else if (heavier == null || AppUtils4.compareInts(candidateValue, heavier.label) < 0) {
                                    heavier = candidate;
                                }
                            }
                            // With nothing lighter available, the closest heavier weight is used
                            // instead, so a non-empty list always yields some choice.
                            if (lighter == null) {
                                lighter = heavier;
                            }
                            // Keeps every entry with the chosen weight, so several files at that
                            // weight all survive in list order.
                            matches = new ArrayList(list.size());
                            int filterCount = list.size();
                            for (int i = 0; i < filterCount; i++) {
                                Object item = list.get(i);
                                if (AppUtils4.equalsNullable(((FontEntry) item).weight, lighter)) {
                                    matches.add(item);
                                }
                            }
                        } else {
                            FontWeight mediumWeight = FontWeight.W500;
                            if (fontWeight.compareWeight(mediumWeight) > 0) {
                                // Bolder than medium: prefer the closest heavier weight
                                int count = list.size();
                                FontWeight lighter = null;
                                FontWeight heavier = null;
                                // Mirror of the light search. For request 600 with 400, 700 and
                                // 800 available, heavier ends as 700. An exact 600 would stop the
                                // loop at once.
                                for (int i = 0; i < count; i++) {
                                    FontWeight candidate = ((FontEntry) list.get(i)).weight;
                                    int candidateValue = candidate.label;
                                    if (AppUtils4.compareInts(candidateValue, weightValue) >= 0) {
                                        if (AppUtils4.compareInts(candidateValue, weightValue) <= 0) {
                                            heavier = candidate;
                                            lighter = heavier;
                                            break;
                                        } else if (heavier == null || AppUtils4.compareInts(candidateValue, heavier.label) < 0) {
                                            heavier = candidate;
                                        }
                                    } else if (lighter == null || AppUtils4.compareInts(candidateValue, lighter.label) > 0) {
                                        lighter = candidate;
                                    }
                                }
                                // The closest heavier weight wins. The closest lighter is used
                                // only when nothing at or above the request exists.
                                FontWeight closest = heavier != null ? heavier : lighter;
                                matches = new ArrayList(list.size());
                                int filterCount = list.size();
                                for (int i = 0; i < filterCount; i++) {
                                    Object item = list.get(i);
                                    if (AppUtils4.equalsNullable(((FontEntry) item).weight, closest)) {
                                        matches.add(item);
                                    }
                                }
                            } else {
                                // Between normal and medium: search up to medium first, then above it
                                int count = list.size();
                                FontWeight lighter = null;
                                FontWeight heavier = null;
                                // First pass for requests from W400 to W500 considers only weights
                                // up to W500. For request 400 with 300, 500 and 600, heavier is
                                // 500; with only 300 and 600, it falls back to 300.
                                for (int i = 0; i < count; i++) {
                                    FontWeight candidate = ((FontEntry) list.get(i)).weight;
                                    if (AppUtils4.compareInts(candidate.label, mediumWeight.label) <= 0) {
                                        int candidateValue = candidate.label;
                                        if (AppUtils4.compareInts(candidateValue, weightValue) >= 0) {
                                            if (AppUtils4.compareInts(candidateValue, weightValue) <= 0) {
                                                heavier = candidate;
                                                lighter = heavier;
                                                break;
                                            } else if (heavier == null || AppUtils4.compareInts(candidateValue, heavier.label) < 0) {
                                                heavier = candidate;
                                            }
                                        } else if (lighter == null || AppUtils4.compareInts(candidateValue, lighter.label) > 0) {
                                            lighter = candidate;
                                        }
                                    }
                                }
                                if (heavier == null) {
                                    heavier = lighter;
                                }
                                matches = new ArrayList(list.size());
                                int filterCount = list.size();
                                for (int i = 0; i < filterCount; i++) {
                                    Object item = list.get(i);
                                    if (AppUtils4.equalsNullable(((FontEntry) item).weight, heavier)) {
                                        matches.add(item);
                                    }
                                }
                                // Empty only when no entry is at or below W500. The second pass
                                // then looks at weights from W500 up, so with only 600 and 700
                                // available, 600 is chosen.
                                if (matches.isEmpty()) {
                                    int fallbackCount = list.size();
                                    FontWeight fallbackLighter = null;
                                    FontWeight fallbackHeavier = null;
                                    for (int i = 0; i < fallbackCount; i++) {
                                        FontWeight candidate = ((FontEntry) list.get(i)).weight;
                                        if (mediumWeight == null || AppUtils4.compareInts(candidate.label, mediumWeight.label) >= 0) {
                                            int candidateValue = candidate.label;
                                            if (AppUtils4.compareInts(candidateValue, weightValue) >= 0) {
                                                if (AppUtils4.compareInts(candidateValue, weightValue) <= 0) {
                                                    fallbackHeavier = candidate;
                                                    fallbackLighter = fallbackHeavier;
                                                    break;
                                                } else if (fallbackHeavier == null || AppUtils4.compareInts(candidateValue, fallbackHeavier.label) < 0) {
                                                    fallbackHeavier = candidate;
                                                }
                                            } else if (fallbackLighter == null || AppUtils4.compareInts(candidateValue, fallbackLighter.label) > 0) {
                                                fallbackLighter = candidate;
                                            }
                                        }
                                    }
                                    if (fallbackHeavier == null) {
                                        fallbackHeavier = fallbackLighter;
                                    }
                                    matches = new ArrayList(list.size());
                                    int fallbackFilterCount = list.size();
                                    for (int i = 0; i < fallbackFilterCount; i++) {
                                        Object item = list.get(i);
                                        if (AppUtils4.equalsNullable(((FontEntry) item).weight, fallbackHeavier)) {
                                            matches.add(item);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The repository's primary object is the lock, secondary holds loaded
                    // typefaces and tertiary holds failed lookups. All of them are keyed by a
                    // FontKey built from the entry.
                    DataRepository dataRepository = scopedRepository.repository;
                    if (matches.size() > 0) {
                        // Only the first matching entry is loaded, so list order decides between
                        // entries of equal weight and style.
                        Object first = matches.get(0);
                        FontEntry selected = (FontEntry) first;
                        selected.getClass();
                        CleanerSettings cleanerSettings = (CleanerSettings) dataRepository.primary;
                        lookup:
                        {
                            // Both caches are checked under the lock. A hit in either one skips
                            // loading; a failure-cache hit carries a null result, which leads to
                            // the fallback below.
                            synchronized (cleanerSettings) {
                                FontKey fontKey = new FontKey(selected);
                                TypefaceResult typefaceResult = (TypefaceResult) ((BaseActivity) dataRepository.secondary).get(fontKey);
                                if (typefaceResult == null) {
                                    typefaceResult = (TypefaceResult) ((FontContainer3) dataRepository.tertiary).get(fontKey);
                                }
                                if (typefaceResult != null) {
                                    loadedFont = typefaceResult.result;
                                    break lookup;
                                }
                            }
                            // Loading happens outside the lock, so other threads can use the
                            // caches meanwhile. Any exception is replaced by the fallback
                            // typeface.
                            try {
                                Context fontContext = contextHolder.context;
                                if (selected instanceof FontEntry) {
                                    Typeface loadedTypeface = FontLoader.load(fontContext, selected.file);
                                    FontVariation fontVariation = selected.variation;
                                    // Variation settings are applied only on API 26 and higher;
                                    // older releases use the file's typeface unchanged.
                                    if (Build.VERSION.SDK_INT >= 26) {
                                        loadedFont = FontVariationApplier.applyVariation(loadedTypeface, fontVariation, fontContext);
                                    } else {
                                        loadedFont = loadedTypeface;
                                    }
                                } else {
                                    loadedFont = null;
                                }
                            } catch (Exception e) {
                                loadedFont = switchLambda3.invoke(request);
                            }
                            dataRepository.getClass();
                            FontKey cacheKey = new FontKey(selected);
                            // The result is cached under the lock: null goes to the failure cache,
                            // anything else to the success cache, so the next request for this
                            // entry skips loading.
                            synchronized ((CleanerSettings) dataRepository.primary) {
                                if (loadedFont == null) {
                                    Object failureCache = dataRepository.tertiary;
                                    ((FontContainer3) failureCache).put(cacheKey, new TypefaceResult(null));
                                } else {
                                    Object successCache = dataRepository.secondary;
                                    ((BaseActivity) successCache).put(cacheKey, new TypefaceResult(loadedFont));
                                }
                            }
                        }
                        // A null load result, fresh or cached, falls back to the resolver's
                        // fallback typeface before resolving.
                        if (loadedFont == null) {
                            loadedFont = switchLambda3.invoke(request);
                        }
                        // The chosen font is adjusted against the request's original weight and
                        // style, not the matched entry's weight.
                        Object resolved = ChangeTracker.resolve(request.contentHolder, loadedFont, selected, request.weight, request.style);
                        positionedItem = new PositionedItem(null, resolved);
                    } else {
                        Object fallbackFont = switchLambda3.invoke(request);
                        positionedItem = new PositionedItem(null, fallbackFont);
                    }
                    List pending = (List) positionedItem.first;
                    Object font = positionedItem.second;
                    // A null pending list gives a ready FontResult flagged true. Otherwise an
                    // AsyncItemsState is launched in the repository scope and returned in a
                    // wrapper.
                    if (pending == null) {
                        fontResult = new FontResult(font, true);
                    } else {
                        AsyncItemsState asyncItemsState = new AsyncItemsState(pending, font, request, scopedRepository.repository, onAsyncLoad, contextHolder);
                        BuildersKt.launch(scopedRepository.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, new ActionCoroutine(asyncItemsState, null, (byte) 19));
                        fontResult = new FontResultWrapper(asyncItemsState);
                    }
                } else {
                    fontResult = null;
                }
                if (fontResult == null) {
                    TypefaceProvider typefaceProvider = (TypefaceProvider) resolver.typefaceHolder.provider;
                    FontFamily2 requestFamily = request.fontFamily;
                    int fallbackStyle = request.style;
                    FontWeight fallbackWeight = request.weight;
                    FontResult fallbackResult = null;
                    // A null family or FontFamilyFallback gets a platform typeface for the weight
                    // and style. KeyValueText builds one from its info, LoadedFontFamily returns
                    // its stored typeface, and any other type reaches throwState.
                    if (requestFamily == null || (requestFamily instanceof FontFamilyFallback)) {
                        fallbackResult = new FontResult(typefaceProvider.createTypeface(fallbackWeight, fallbackStyle), true);
                    } else if (requestFamily instanceof KeyValueText) {
                        fallbackResult = new FontResult(typefaceProvider.createTypefaceFromInfo((KeyValueText) requestFamily, fallbackWeight, fallbackStyle), true);
                    } else if (requestFamily instanceof LoadedFontFamily) {
                        fallbackResult = new FontResult((Typeface) ((LoadedFontFamily) requestFamily).typeface.value, true);
                    }
                    if (fallbackResult != null) {
                        fontResult = fallbackResult;
                    } else {
                        KeyDispatcher.throwState("Could not load font");
                        fontResult = null;
                    }
                }
                return fontResult;
            case 25:
                // compareAndSet lets only the first invoke on this AtomicBoolean send, even across
                // threads. Later calls just return unit.
                if (((AtomicBoolean) this.primary).compareAndSet(false, true)) {
                    ((Holder) this.secondary).trySend_JP2dKIU(Unit.INSTANCE);
                }
                return Unit.INSTANCE;
            case 26:
                ViewHolder viewHolder = (ViewHolder) this.primary;
                MultiTaskRunnable multiTaskRunnable = (MultiTaskRunnable) this.secondary;
                Throwable cancelCause = (Throwable) obj;
                // Removes the captured runnable from the handler's queue. The cancellation cause
                // is not inspected.
                viewHolder.handler.removeCallbacks(multiTaskRunnable);
                return Unit.INSTANCE;
            case 27:
                PathWrapper pathWrapper = (PathWrapper) this.primary;
                ListState listState = (ListState) this.secondary;
                DrawScope2 pathDrawScope = (DrawScope2) obj;
                pathDrawScope.begin();
                // The color is read from listState each time the lambda draws, so a changed color
                // takes effect on the next draw.
                long color = ((ColorUtils) listState.color.getValue()).value;
                DrawScope.drawPainter(pathDrawScope, pathWrapper, new BrushHolder(color), 0.0f, null, 60);
                return Unit.INSTANCE;
            case 28:
                RequestParams requestParams = (RequestParams) this.primary;
                Sink sink = (Sink) this.secondary;
                ShowAdResult sinkScope = (ShowAdResult) obj;
                // The sink is registered before target is set to true. The returned
                // ContinuationAction with label 2 holds both objects for the caller.
                requestParams.registry.register(sink);
                ((MutableStateValue) requestParams.target).setValue(Boolean.TRUE);
                return new ContinuationAction(requestParams, sink, (byte) 2);
            default:
                Emitter2 emitter2 = (Emitter2) this.secondary;
                LayerEntry layerEntry = (LayerEntry) obj;
                // The observer is taken from the current snapshot before detaching it. The finally
                // block restores both, so compute runs detached but the caller's snapshot returns
                // even if compute throws.
                Snapshot snapshot = CacheWidgetHelper.currentSnapshot();
                Function1 observerForCurrent = snapshot != null ? snapshot.getState() : null;
                Snapshot detached = CacheWidgetHelper.detachSnapshot(snapshot);
                int firstIndex;
                try {
                    firstIndex = emitter2.compute();
                } finally {
                    CacheWidgetHelper.restoreSnapshot(snapshot, detached, observerForCurrent);
                }
                int requestedCount = layerEntry.index;
                // An index of -1 keeps the default of 2 slots; any other value is used as the
                // count. For firstIndex 5 and index -1, slots 5 and 6 are produced.
                if (requestedCount != -1) {
                    slotCount = requestedCount;
                }
                for (int offset = 0; offset < slotCount; offset++) {
                    int slotIndex = firstIndex + offset;
                    ItemSlots layer = layerEntry.layer;
                    PreferenceEditor editor = layer.pendingState;
                    // A slot is recorded only while the layer has a pending editor. With none, the
                    // loop still runs but adds nothing.
                    if (editor != null) {
                        ArrayList items = layerEntry.items;
                        AdRequestTask buffer = layer.buffer;
                        items.add(new ValueHolder6(editor, slotIndex, buffer, null));
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
