/*
 * Bundles a target object and two arguments with a kind byte, so that one invoke() can run any of
 * nineteen unrelated deferred actions. These range from counter bookkeeping and showing the
 * consent form to re-entering composition, bring-into-view scrolling and setup-step checks. The
 * constructors only store the fields, and invoke() casts target, arg1 and arg2 to the types each
 * kind expects, so a caller must pair every kind with matching objects or a ClassCastException
 * follows. Kinds 0 to 17 are matched explicitly and every other value falls to the setup-wizard
 * branch. Most branches return hdh.グ, while kinds 5, 10, 14 and 16 return a built object, and kind
 * 5 may return null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.lorsaza.gphone.acc.wnd.RuntimePermissionsWnd;
import com.lorsaza.gphone.base.wnd.WndOpener;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SwitchTask implements zy {
    /**
     * Selects the branch in invoke(): values 0 to 17 have their own case, and any other byte
     * value, negatives included, runs the default setup-wizard branch.
     */
    public final byte kind;
    /**
     * The receiver of the action; its type depends on kind, and invoke() casts it without
     * checking.
     */
    public final Object target;
    public final Object arg1;
    public final Object arg2;

    public SwitchTask(Object target, Object arg1, Object arg2, byte kind) {
        this.kind = kind;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    /**
     * Fixes kind to 7, so invoke() runs the compose branch with the composer, component and frame
     * state stored here.
     */
    public SwitchTask(SlotComposer target, GatedComponent modifier, FrameState layoutState, ComposeNode layoutNode) {
        this.kind = 7;
        this.target = target;
        this.arg1 = modifier;
        int i = 0xfffefffe ^ 0x1353;
        this.arg2 = layoutState;
    }

    /**
     * Dispatches on kind; any Throwable raised inside a branch, checked or not, passes out through
     * rethrow, so invoke() need not declare it.
     */
    @Override public final java.lang.Object invoke() {
        try {
        switch (kind) {
            case 0: {
                Releaser releaser = (Releaser) target;
                AdapterContext adapterContext = (AdapterContext) arg1;
                CounterHolder counterHolder = (CounterHolder) arg2;
                releaser.release();
                AtomicInteger ai = (PackedCounter) adapterContext.counter;
                int expected = counterHolder.kind;
                // Decrements the counter only while its stored mode (bits 27-30) matches.
                while (true) {
                    // Each pass rereads the value and retries whenever another thread changed it
                    // between get and compareAndSet. For example, with expected 2 and current (2
                    // << 27) | 5, the stored mode is 2 and the value becomes (2 << 27) | 4; with a
                    // stored mode of 3 the same value is written back.
                    int current = ai.get();
                    int storedMode = (current >>> 27) & 0xF;
                    int newValue = (storedMode == expected) ? (current - 1) : current;
                    if (ai.compareAndSet(current, newValue)) break;
                }
                return hdh.グ;
            }
            case 1: {
                ExpandedStateController controller = (ExpandedStateController) target;
                ResultProvider provider = (ResultProvider) arg1;
                ResultCallback5 resultState = (ResultCallback5) arg2;
                // Only an active controller leads to the coroutine launch and a false result; an
                // inactive controller makes this branch do nothing.
                if (controller.isActive()) {
                    BuildersKt.launch(provider, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendLambda2(controller, null, (byte) 4));
                    resultState.onResult(false);
                }
                return hdh.グ;
            }
            case 2: {
                WndOpener opener = (WndOpener) target;
                Context context = (Context) arg1;
                // A stored action takes precedence over opening the window; when both are null the
                // branch does nothing.
                zy action = (zy) ((ResultCallback5) arg2).getValue();
                if (action != null) {
                    action.invoke();
                } else if (opener != null) {
                    opener.open(context);
                }
                return hdh.グ;
            }
            case 3: {
                CacheKey2 cacheKey = (CacheKey2) target;
                zy onSearch = (zy) arg1;
                ((ResultCallback5) arg2).onResult(false);
                if (cacheKey instanceof SearchIcon) {
                    if (onSearch != null) {
                        onSearch.invoke();
                    }
                }
                cacheKey.extra.invoke();
                return hdh.グ;
            }
            case 4: {
                Activity activity = (Activity) target;
                MutableIntStateHolder holder = (MutableIntStateHolder) arg1;
                ResultCallback5 resultState = (ResultCallback5) arg2;
                // The toast and onDone are wrapped in one callback, so every outcome below ends
                // through callback.finish(false).
                Table onDone = new Table((byte) 15, activity, holder, resultState, false);
                Toast toast = CoroutineDelayer.makeToast(activity, 2131886313, 1);
                ConfirmCallback callback = new ConfirmCallback(toast, onDone, (byte) 19);
                AtomicBoolean initialized = ConsentUtils.initialized;
                BaseApplication app = BaseApplication.instance;
                // Each guard that rules out the privacy options form finishes the callback at
                // once: Logger6 reporting enabled, consent not obtained, or an invalid window.
                if (Logger6.getInstance().isEnabled()) {
                    callback.finish(false);
                } else if (!ConsentUtils.isConsentObtained()) {
                    callback.finish(false);
                } else if (!ActivityStateHelper.IsWndInvalid(activity)) {
                    try {
                        ArrayChecks.show(activity, new ConsentFormCallback(activity, callback, (byte) 0));
                    } catch (Throwable t) {
                        SharedHelpers.logError(activity, "show privacy options form err", t, false);
                        callback.finish(false);
                    }
                } else {
                    callback.finish(false);
                }
                return hdh.グ;
            }
            case 5: {
                DeferredRequest request = (DeferredRequest) target;
                Rect2 rect2 = DeferredRequest.resolveWithFallback(
                        request, (Node2) arg1, (DispatchLambda) arg2);
                // A null rectangle from resolveWithFallback makes this branch return null without
                // touching the controller.
                if (rect2 != null) {
                    ScrollFlingController controller = request.dataSource;
                    // An anchor offset of -1 means the parents are not placed yet, so
                    // ArgumentChecks.require is called before any delta is computed.
                    if (IntPair2.areEqual(controller.anchorOffset, -1L)) {
                        ArgumentChecks.require(
                                "Expected BringIntoViewRequester to not be used before parents are placed.");
                    }
                    long viewport = controller.getViewportSize();
                    long delta = controller.calculateDelta(rect2, viewport, 0L);
                    // Negates both packed float components.
                    return rect2.translatePacked(delta ^ 0x8000000080000000L);
                }
                return null;
            }
            case 6: {
                ScrollFlingController controller = (ScrollFlingController) target;
                ZeroAnimator animator = (ZeroAnimator) arg1;
                FlingVelocity velocity = (FlingVelocity) arg2;
                hdh unit = hdh.グ;
                RequestQueue queue = controller.pending;
                // Walks the pending queue from its last entry. An entry whose bounds are null or
                // overlap the controller is removed and its continuation resumed with unit. The
                // loop stops at the first entry whose bounds do not overlap, or when the queue is
                // empty.
                while (true) {
                    VectorBucket bucket = queue.content;
                    int size = bucket.size;
                    if (size == 0) break;
                    if (size == 0) {
                        StateErrors.fail("MutableVector is empty.");
                        return null;
                    }
                    size--;
                    Rect2 boundsRect = (Rect2) ((PendingEntry) bucket.items[size]).block.invoke();
                    boolean notOverlapping = (boundsRect == null) ? false :
                            !ScrollFlingController.hasOverlap(controller, boundsRect, 0L, 0L, 3);
                    if (notOverlapping) break;
                    VectorBucket current = queue.content;
                    ((PendingEntry) current.removeAt(current.size - 1)).continuation.resumeWith(unit);
                }
                // When the controller is flagged pending and its current bounds now overlap, the
                // flag is cleared before the offset is recomputed.
                if (controller.isPending) {
                    Rect2 rect = (Rect2) controller.boundsProvider.invoke();
                    if (rect != null && ScrollFlingController.hasOverlap(controller, rect, 0L, 0L, 3)) {
                        controller.isPending = false;
                    }
                }
                // The animator's offset is refreshed on every call, whether or not any entries
                // were resumed.
                animator.offset = controller.computeOffset(velocity, 0L);
                return unit;
            }
            case 7: {
                SlotComposer composer = (SlotComposer) target;
                GatedComponent applier = (GatedComponent) arg1;
                FrameState frame = (FrameState) arg2;
                // Saves the applier, frame, pending indices, pending config and inserting flag. It
                // then composes with this task's applier and frame, with no pending indices or
                // config and with inserting off. The nested finally blocks restore every saved
                // value in reverse order even if compose throws, so the outer composition resumes
                // with its own state.
                ComposerState composition = composer.compositionState;
                GatedComponent prevApplier = composition.applier;
                FrameState prevFrame;
                int[] prevIndices;
                ConfigHolder2 prevConfig;
                try {
                    composition.applier = applier;
                    prevFrame = composer.currentFrame;
                    prevIndices = composer.pendingIndices;
                    prevConfig = composer.pendingConfig;
                    composer.pendingIndices = null;
                    composer.pendingConfig = null;
                    try {
                        composer.currentFrame = frame;
                        boolean wasInserting = composition.inserting;
                        try {
                            composition.inserting = false;
                            composer.compose(null, null);
                        } finally {
                            composition.inserting = wasInserting;
                        }
                    } finally {
                        composer.currentFrame = prevFrame;
                        composer.pendingIndices = prevIndices;
                        composer.pendingConfig = prevConfig;
                    }
                    return hdh.グ;
                } finally {
                    composition.applier = prevApplier;
                }
            }
            case 8: {
                FragmentActivity activity2 = (FragmentActivity) target;
                ActivityLauncher launcher = (ActivityLauncher) arg1;
                ResultCallback5 callbackState = (ResultCallback5) arg2;
                // When SdkVersions.isApi() is true the stored callback runs directly. Otherwise
                // storage permissions are requested, and the callback runs only if
                // requestIfNeededWithCallback returns true.
                if (SdkVersions.isApi()) {
                    zy callback2 = (zy) callbackState.getValue();
                    callback2.invoke();
                } else {
                    String[] permissions = RuntimePermissionsWnd.getStoragePermissions();
                    boolean granted =
                            RuntimePermissionsWnd.requestIfNeededWithCallback(activity2, launcher, permissions);
                    if (granted) {
                        zy callback2 = (zy) callbackState.getValue();
                        callback2.invoke();
                    }
                }
                return hdh.グ;
            }
            case 9: {
                StateHolder state = (StateHolder) target;
                ConnectivityManager connectivityManager = (ConnectivityManager) arg1;
                NetworkChangeListener listener = (NetworkChangeListener) arg2;
                // The network callback is unregistered only while state.enabled is set; otherwise
                // the branch does nothing.
                if (state.enabled) {
                    Logger7 logger = Logger7.getInstance();
                    int level = LogSettings.level;
                    logger.getClass();
                    connectivityManager.unregisterNetworkCallback(listener);
                }
                return hdh.グ;
            }
            case 10: {
                ItemsState lifecycleState = (ItemsState) target;
                Emitter2 state = (Emitter2) arg1;
                AilPair providerFactory = (AilPair) arg2;
                // Reads the current items builder and the index range held in the state's slot,
                // and pairs them in an exu instance that the returned provider receives with the
                // state and factory.
                LazyItemsBuilder itemsBlock = (LazyItemsBuilder) lifecycleState.getValue();
                androidx.compose.foundation.lazy.layout.exu items =
                        new androidx.compose.foundation.lazy.layout.exu(
                                (IndexRange) ((StateRef) state.slots.state).getValue(), itemsBlock);
                return new LazyItemProvider(state, itemsBlock, providerFactory, items);
            }
            case 11: {
                Function1 function = (Function1) target;
                Object obj = arg1;
                ResultCallback5 resultState = (ResultCallback5) arg2;
                // The function receives arg1 as it is, and only afterwards is false reported to
                // resultState.
                function.invoke(obj);
                resultState.onResult(false);
                return hdh.グ;
            }
            case 12: {
                BinaryFunction block = (BinaryFunction) target;
                ErrorHolder2 holder = (ErrorHolder2) arg1;
                NodeKey nodeKey = (NodeKey) arg2;
                // Looks up, or lazily creates, the scope's cache map and then the NodeWeightMap
                // for nodeKey, so repeated calls with the same key reuse one map; its dirty flag
                // is cleared before block runs with it.
                IntrinsicScope scope = (IntrinsicScope) holder.kind;
                ReadOnlyCollection2 cache = scope.cache;
                if (cache == null) {
                    cache = SlotConstants.createMap();
                    scope.cache = cache;
                }
                Object stored = cache.get(nodeKey);
                if (stored == null) {
                    stored = new NodeWeightMap(scope, nodeKey);
                    cache.put(nodeKey, stored);
                }
                NodeWeightMap intrinsicsScope = (NodeWeightMap) stored;
                intrinsicsScope.dirty = false;
                block.invoke(intrinsicsScope, nodeKey);
                return hdh.グ;
            }
            case 13: {
                Function1 node = (Function1) target;
                Node2 wrapper = (Node2) arg1;
                StateHolder wrapperFlag = (StateHolder) arg2;
                Rect2 rect = Rect2.EMPTY;
                MeasureInput params = Node2.DEFAULT_INPUT;
                // The node fills the shared default MeasureInput, and the results are compared
                // with the wrapper's last constraints, direction and outline rectangle to detect a
                // change.
                node.invoke(params);
                boolean constraintsChanged = !Intrinsics.areEqual(wrapper.lastConstraints, params.constraints);
                boolean directionChanged = wrapper.lastRtl != params.rtl;
                Outline2 outline = params.constraints.createOutline(params.widthSpec, params.heightSpec, params.policy);
                params.outline = outline;
                Rect2 outlineRect = (outline != null) ? outline.getRect() : null;
                boolean outlineChanged = !Intrinsics.areEqual(wrapper.lastRect, outlineRect);
                // The flag records only whether the outline rectangle changed, independent of the
                // other two checks.
                wrapperFlag.enabled = outlineChanged;
                if (constraintsChanged || directionChanged || outlineChanged) {
                    wrapper.lastConstraints = params.constraints;
                    wrapper.lastRtl = params.rtl;
                    Rect2 currentRect;
                    // With no outline, or an outline without a rectangle, lastRect becomes
                    // Rect2.EMPTY.
                    if (params.outline == null || (currentRect = params.outline.getRect()) == null) {
                        currentRect = rect;
                    }
                    wrapper.lastRect = currentRect;
                    // lastOutlineRect holds the outline bounds rounded through toPixelRect, or
                    // Rect2.EMPTY when there are none.
                    if (params.outline != null) {
                        Rect2 bounds = params.outline.getRect();
                        if (bounds != null) {
                            PixelRect rounded = ArrayChecks.toPixelRect(bounds);
                            rect = new Rect2(rounded.left, rounded.top, rounded.right, rounded.bottom);
                        }
                    }
                    wrapper.lastOutlineRect = rect;
                    // The first call only records state and sets initialized. Later calls
                    // invalidate the scope on a direction change, or on a constraints change while
                    // lastRtl is set.
                    if (wrapper.initialized && (directionChanged || (wrapper.lastRtl && constraintsChanged))) {
                        wrapper.scope.invalidate();
                    }
                }
                wrapper.initialized = true;
                return hdh.グ;
            }
            case 14: {
                RangeKey anchorItem = (RangeKey) target;
                Bounds2 state = (Bounds2) arg1;
                ListSource itemProvider = (ListSource) arg2;
                if (anchorItem != null) {
                    // Sets the position to the anchor's index minus the offset; for example, index
                    // 12 with offset 4 gives position 8.
                    state.setPosition(state.indexOf(anchorItem) - state.offset);
                }
                List records = SdkChecks.findRecords(state, null, state.offset, null);
                TraceFrame currentItem = (TraceFrame) ListUtils.lastOrNull(records);
                Integer groupOffset = null;
                if (currentItem != null) {
                    groupOffset = currentItem.groupOffset;
                }
                List pinnedItems = itemProvider.getItems(groupOffset);
                // When a group offset exists and items came back, the first item is rebuilt with
                // that offset, keeping its key and source info, ahead of the rest. The result
                // lists the records followed by these items, together with the provider's enabled
                // flag.
                if (groupOffset != null && !pinnedItems.isEmpty()) {
                    TraceFrame itemInfo = (TraceFrame) ListUtils.firstOfList(pinnedItems);
                    List remaining = ListUtils.drop(pinnedItems, 1);
                    int groupKey = itemInfo.groupKey;
                    CachedResult3 nodeData = itemInfo.sourceInfo;
                    itemInfo.getClass();
                    List modifiedItems = Collections.singletonList(
                            new TraceFrame(groupKey, nodeData, groupOffset));
                    pinnedItems = ListUtils.plusAll(modifiedItems, remaining);
                }
                return new ItemsResult(ListUtils.plusAll(records, pinnedItems), itemProvider.isEnabled());
            }
            case 15: {
                BinaryFunction onChange = (BinaryFunction) target;
                List items = (List) arg1;
                String key = (String) arg2;
                // onChange gets the list with key appended and its new size; three items give a
                // count of 4.
                List newList = ListUtils.plusElement(items, key);
                onChange.invoke(newList, items.size() + 1);
                return hdh.グ;
            }
            case 16: {
                String name = (String) target;
                ComposableLambda2 composeModule = (ComposableLambda2) arg1;
                zy onLoaded = (zy) arg2;
                // Builds the loader from the three stored values and returns it as the task's
                // result.
                ResourceLoader loader = new ResourceLoader(name, composeModule, onLoaded);
                return loader;
            }
            case 17: {
                View view = (HostView) target;
                AttachStateListener listener1 = (AttachStateListener) arg1;
                DelegateWrapper listener2 = (DelegateWrapper) arg2;
                // Undoes both registrations: the attach-state listener on the view and listener2
                // in the tag state from getOrCreateTagState.
                view.removeOnAttachStateChangeListener(listener1);
                ColorUtils2.getOrCreateTagState(view).listeners.remove(listener2);
                return hdh.グ;
            }
            default: {
                SetupWizardViewModel model = (SetupWizardViewModelImpl) target;
                Context activity3 = (FragmentActivity) arg1;
                SetupStep step = (SetupStep) arg2;
                Context appContext = activity3.getApplicationContext();
                // Loading is cleared first. The wizard advances only when isExempt reports the
                // step exempt for the application context and skipped set; a step that is not
                // exempt leaves the model where it is.
                model.setLoading(false);
                SlotHolder steps = model.setupSteps;
                Set skipped = model.skippedSteps;
                steps.getClass();
                boolean exempt = SlotHolder.isExempt(step, appContext, skipped);
                if (exempt) {
                    model.checkAndAdvance(appContext);
                }
                return hdh.グ;
            }
        }
        } catch (Throwable undeclared) {
            // Passes the original throwable on, checked exceptions included, rather than wrapping
            // it.
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable leave without a throws clause for its
        // real type; the RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
