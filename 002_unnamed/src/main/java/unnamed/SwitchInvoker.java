/*
 * Runs one of many short actions chosen by the kind byte fixed at construction; each action casts
 * target to the type it needs and returns a value or KotlinUnit.INSTANCE. The actions range from
 * saved-state and lifecycle wiring, text-node invalidation and lock-guarded dispatch of pending
 * changes to small builders such as a packed version number or root insets. Kinds share no state,
 * and a target of the wrong type fails with ClassCastException at invoke().
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewParent;
import android.view.inputmethod.BaseInputConnection;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.work.Worker;

import com.lorsaza.gphone.acc.group.ui.ShowAppsOfGroupsWnd;
import com.lorsaza.gphone.base.widget.blCoordinatorLayout;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function0;

public final class SwitchInvoker implements Function0 {
    /**
     * Values 0 to 26 have a branch; any other value, negatives included, takes the default branch.
     */
    public final byte kind;
    public final Object target;

    public SwitchInvoker(Object obj, byte b2) {
        this.kind = b2;
        this.target = obj;
    }

    @Override // unnamed.Invokable
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                EvalContext evalContext = (EvalContext) this.target;
                SlotHolder slotHolder = evalContext.holder;
                Object obj = evalContext.value;
                // value must be set before this runs; it goes with the context to the holder's
                // two-argument function.
                if (obj != null) {
                    return ((BinaryFunction) slotHolder.function).invoke(evalContext, obj);
                }
                SwitchDispatcher.throwIllegal("Value should be initialized");
                return null;
            }
            case 1: {
                StateSaver saver = ((SavedStateOwnerDelegate) this.target).savedStateController;
                if (saver == null) {
                    return null;
                }
                BundleEntry[] entries = new BundleEntry[0];
                Bundle bundle0 = SdkChecks.buildBundle(Arrays.copyOf(entries, entries.length));
                saver.saveInto(bundle0);
                // A saver that writes nothing yields null, not an empty Bundle.
                return bundle0.isEmpty() ? null : bundle0;
            }
            case 2:
                return DialogHelpers.fromOwner((ViewModelHost) this.target);
            case 3: {
                LifecycleHost lifecycleHost = (HostComponent) this.target;
                // Each run attaches another HostObserver to the host's lifecycle.
                lifecycleHost.getLifecycle().グ(new HostObserver(lifecycleHost, (byte) 0));
                return Unit.INSTANCE;
            }
            case 4: {
                TransitionHost transitionHost = (TransitionHost) this.target;
                ContextKey contextKey = (ContextKey) LookupUtils.find(transitionHost, ContextKeyType.INSTANCE);
                transitionHost.navigator = contextKey;
                // With no ContextKey found, both navigator and primaryState become null; otherwise
                // the options copy its context, settings and theme.
                Options options = contextKey == null ? null : new Options(contextKey.context, contextKey.settings, contextKey.theme);
                transitionHost.primaryState = options;
                return Unit.INSTANCE;
            }
            case 5: {
                FloatPair value = (FloatPair) ((ValueSource2) this.target).getValue();
                long packed = value.packedValue;
                return value;
            }
            case 6:
                return (ViewParent) this.target;
            case 7: {
                GradientSpan gradientSpan = (GradientSpan) this.target;
                ResultCallback5 sizeState = gradientSpan.sizeState;
                // A shader is built only when the stored size is neither the fixed packed constant
                // nor empty; otherwise null is returned.
                if (((Pointer) ((MutableStateValue) sizeState).getValue()).packedValue != 9205357640488583168L && !Pointer.isEmpty(((Pointer) ((MutableStateValue) sizeState).getValue()).packedValue)) {
                    return gradientSpan.brush.createShader(((Pointer) ((MutableStateValue) sizeState).getValue()).packedValue);
                }
                return null;
            }
            case 8: {
                ProgressHolder progressHolder = (ProgressHolder) this.target;
                boolean started = progressHolder.started;
                ProgressState progress = progressHolder.progress;
                NestedScrollWrapper scrollWrapper = progressHolder.scrollWrapper;
                // Launching needs started false, an enabled scroll wrapper and running progress,
                // so it happens at most once per holder.
                if (!started && scrollWrapper.isEnabled() && progress.isRunning()) {
                    List items = progressHolder.items();
                    int size = items.size();
                    Object found = null;
                    for (int index = 0; index < size; index++) {
                        Object candidate = items.get(index);
                        if (((ScrollItem) candidate).isActive()) {
                            found = candidate;
                            break;
                        }
                    }
                    // Takes the first active item in list order; started is set once such an item
                    // exists, even if its motion is not a VelocityVector and nothing launches.
                    ScrollItem activeItem = (ScrollItem) found;
                    if (activeItem != null) {
                        Motion motion = activeItem.layoutInfo().motion;
                        if (motion instanceof VelocityVector) {
                            VelocityVector velocityVector = (VelocityVector) motion;
                            BuildersKt.launch(scrollWrapper.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FindAppsSetupCoroutine(progressHolder, new VelocityVector(velocityVector.x, velocityVector.y, new FloatPair(4575657222473777152L)), null, (byte) 26));
                        }
                        progressHolder.started = true;
                    }
                }
                // The current progress value is returned in every case.
                return (FloatPair) progress.currentValue();
            }
            case 9: {
                ShowAppsOfGroupsWnd groupsWnd = (ShowAppsOfGroupsWnd) this.target;
                String tag = ShowAppsOfGroupsWnd.TAG;
                return (ArrayAdapter) ((Spinner) groupsWnd.groupSpinner.getValue()).getAdapter();
            }
            case 10: {
                SnapshotApplier applier = (SnapshotApplier) this.target;
                // A pass drains under applier.lock only if no other pass is applying; otherwise it
                // does nothing and the loop re-checks hasPending().
                do {
                    synchronized (applier.lock) {
                        if (!applier.applying) {
                            applier.applying = true;
                            try {
                                ItemVector batch = applier.pending;
                                Object[] entries = batch.content;
                                int count = batch.size;
                                for (int index = 0; index < count; index++) {
                                    // Each entry's callback runs once per element in its change
                                    // set, which is then cleared; the pending batch itself is not
                                    // emptied here.
                                    ObserverEntry entry = (ObserverEntry) entries[index];
                                    OpenHashSet changes = entry.changes;
                                    Function1 callback = entry.callback;
                                    Object[] elements = changes.elements;
                                    long[] metadata = changes.metadata;
                                    // metadata holds one control byte per slot, eight per long;
                                    // with four longs lastGroup is 2, so groups 0 to 2 are walked.
                                    int lastGroup = metadata.length - 2;
                                    if (lastGroup >= 0) {
                                        int group = 0;
                                        // Walk the occupied slots, eight control bytes per group.
                                        while (true) {
                                            long word = metadata[group];
                                            if (((word & ((~word) << 7)) & (-9187201950435737472L)) != -9187201950435737472L) {
                                                // Evaluates to 8 before lastGroup and to 7 at
                                                // lastGroup: at group 2 of 2, ~0 is -1 and -1 >>> 31
                                                // is 1. A count below 8 ends the walk after that
                                                // group.
                                                int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                                                for (int slot = 0; slot < slotCount; slot++) {
                                                    // A control byte below 128 marks a full slot; its
                                                    // element sits at group * 8 + slot.
                                                    if ((word & 255) < 128) {
                                                        callback.invoke(elements[(group << 3) + slot]);
                                                    }
                                                    word >>= 8;
                                                }
                                                if (slotCount != 8) {
                                                    break;
                                                }
                                            }
                                            if (group == lastGroup) {
                                                break;
                                            }
                                            group++;
                                        }
                                    }
                                    changes.clear();
                                }
                                applier.applying = false;
                            } catch (Throwable th) {
                                // Cleared before rethrowing so that a failing callback leaves
                                // later passes able to apply.
                                applier.applying = false;
                                throw th;
                            }
                        }
                    }
                } while (applier.hasPending());
                return Unit.INSTANCE;
            }
            case 11: {
                SubcomposeHost subcomposeHost = ((SubcomposeOwner) this.target).host();
                Direction root = subcomposeHost.root;
                int childCount = ((ItemVector) ((WrappingList) root.childList()).delegate).size;
                // Acts only when the child count differs from knownChildCount, which is not
                // updated here.
                if (subcomposeHost.knownChildCount != childCount) {
                    ReadOnlyCollection2 slots = subcomposeHost.slots;
                    Object[] elements = slots.elements;
                    long[] metadata = slots.metadata;
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long word = metadata[group];
                            // Same group walk as kind 10, marking every full slot's SessionState4
                            // stale.
                            if (((word & ((~word) << 7)) & (-9187201950435737472L)) != -9187201950435737472L) {
                                int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    if ((word & 255) < 128) {
                                        ((SessionState4) elements[(group << 3) + slot]).stale = true;
                                    }
                                    word >>= 8;
                                }
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                    // A root with a parent is remeasured unless its layout is already pending; a
                    // root without a parent is relaid out only while not placed.
                    if (root.parentNode != null) {
                        if (!root.layoutState.pending) {
                            Direction.scheduleRemeasure(root, false, 7);
                        }
                    } else if (!root.isPlaced()) {
                        Direction.scheduleRelayout(root, false, 7);
                    }
                }
                return Unit.INSTANCE;
            }
            case 12: {
                TextAnnotatedStringNode node = (TextAnnotatedStringNode) this.target;
                // Clears the cached layout, then invalidates semantics, measurement and draw, the
                // same steps kind 17 runs for a TextStringNode.
                node.layoutCache = null;
                GlanceWidgetUtils.invalidateSemantics(node);
                ColorUtils3.invalidateMeasurement(node);
                ChangeTracker.invalidateDraw(node);
                return Boolean.TRUE;
            }
            case 13: {
                ColorSchemeSource source = (ColorSchemeSourceImpl) this.target;
                return source.enabled ? DefaultColorSpec.fromSource(source) : ColorDefaults.NONE;
            }
            case 14: {
                // Passes 24, 16 and the provider's current value to lerp; adding 0.0f leaves the
                // result unchanged.
                float width = BytesUtil.lerp(24.0f, 16.0f, ((FloatProvider) this.target).invoke()) + 0.0f;
                return new Dimension(width);
            }
            case 15: {
                TextInputHost inputHost = (TextInputHost) this.target;
                // false requests a connection that is not a full editor.
                return new BaseInputConnection(inputHost.view, false);
            }
            case 16: {
                long packedSize = ((IntRect) this.target).packedSize();
                return new CachedResult(packedSize);
            }
            case 17: {
                TextStringNode node = (TextStringNode) this.target;
                node.layoutCache = null;
                GlanceWidgetUtils.invalidateSemantics(node);
                ColorUtils3.invalidateMeasurement(node);
                ChangeTracker.invalidateDraw(node);
                return Boolean.TRUE;
            }
            case 18: {
                AdPersonalizationSetting adPersonalizationSetting = (AdPersonalizationSetting) this.target;
                // Invokes settings with the opposite of personalized; the flag itself is not
                // written here.
                adPersonalizationSetting.settings.invoke(!adPersonalizationSetting.personalized);
                return Unit.INSTANCE;
            }
            case 19: {
                RefreshTrigger refreshTrigger = (RefreshTrigger) this.target;
                Unit kotlinUnit = Unit.INSTANCE;
                ((MutableStateValue) refreshTrigger.refreshState).setValue(kotlinUnit);
                return kotlinUnit;
            }
            case 20: {
                Version version = (Version) this.target;
                // Places the parts 32 bits apart, as major << 64 | minor << 32 | patch, so 1.2.3
                // gives 2^64 + 2·2^32 + 3; the parts stay separate only while minor and patch are
                // non-negative and below 2^32.
                return BigInteger.valueOf(version.major).shiftLeft(32).or(BigInteger.valueOf(version.minor)).shiftLeft(32).or(BigInteger.valueOf(version.patch));
            }
            case 21:
                WorkEnqueuer.enqueue((WorkContinuationBuilder) this.target);
                return Unit.INSTANCE;
            case 22:
                return ((Worker) this.target).顴();
            case 23: {
                AppOpenAdManager manager = (AppOpenAdManager) this.target;
                // modeIndex(2) picks the loader: 0 gives a SimpleAdLoader, 1 gives a
                // PrioritizedAdLoader using the manager's priority, and anything else reaches
                // Errors.unreachable.
                int mode = AnchorTypeUtil.modeIndex(2);
                if (mode != 0) {
                    if (mode == 1) {
                        return new PrioritizedAdLoader(manager, manager.getPriority());
                    }
                    Errors.unreachable();
                    return null;
                }
                return new SimpleAdLoader(manager);
            }
            case 24:
                return ((ResultSource) this.target).load().getData();
            case 25: {
                Context context = (BaseDrawerActivity2) this.target;
                int[] attributes = ThemeAttrs.ATTRIBUTES;
                // Reads a boolean attribute from the activity's theme, defaulting to false.
                return Logger6.resolveBoolean(context.getTheme(), 2130969372, false);
            }
            case 26: {
                blCoordinatorLayout layout = (blCoordinatorLayout) this.target;
                int defaultValue = blCoordinatorLayout.DEFAULT_VALUE;
                return Outline2.rootInsets(layout);
            }
            default:
                // Reached for kind 27 and every unlisted kind.
                return Outline2.rootInsets(((ViewAttachmentListener) this.target).view);
        }
    }
}
