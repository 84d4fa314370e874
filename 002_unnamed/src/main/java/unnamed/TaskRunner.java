/*
 * Runs one of many small, unrelated actions chosen by a byte tag, so a single Producer class can
 * serve as many different callbacks. The constructor stores the tag and an untyped payload in
 * final fields. invoke switches on the tag, casts the payload to the type that case needs and
 * returns that case's result. Cases that only cause side effects return UnitValue.INSTANCE, the
 * two invalidation cases return Boolean.TRUE, and a few cases can return null. A payload of the
 * wrong type for its tag fails with a ClassCastException at the cast.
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

/**
 * Its only state is the two final fields set by the constructor; whatever an invocation changes
 * lives in the payload or in objects reached through it.
 */
public final class TaskRunner implements Producer {
    /**
     * Selects the switch case in invoke. Values 0 to 26 have cases of their own, and every other
     * byte value, negatives included, falls to the default lookup.
     */
    public final byte kind;
    /**
     * The argument for the chosen case; its runtime type must match the cast that case performs.
     */
    public final Object payload;
    @Override
    public final Object invoke() {
        // Result holder for the cases that can finish without a value; it stays null unless such a
        // case assigns it.
        Object v=null;
        switch(this.kind) {
            // Applies the definition's two-argument compute function to the entry and its current
            // value. A null value is reported through Errors.throwIllegalState and is not passed
            // to the function.
            case 0: {
                ComputedEntry entry = (ComputedEntry) payload;
                EntryDefinition definition = entry.definition;
                Object value = entry.value;
                if (value != null) {
                    v = ((BinaryFunction) definition.compute).invoke(entry, value);
                } else {
                    Errors.throwIllegalState("Value should be initialized");
                }
                return v;
            }
            // Returns the saved state only if a saver exists and it wrote at least one key; no
            // saver and an empty bundle both yield null.
            case 1: {
                StateSaver saver = ((StateSaverHost) payload).stateSaver;
                if (saver != null) {
                    // Starts from an empty bundle, because the key-value array passed in has
                    // length zero.
                    Bundle bundle = BundleUtils.bundleOf(Arrays.copyOf(new KeyValuePair[0], 0));
                    saver.saveState(bundle);
                    if (!bundle.isEmpty()) {
                        v = bundle;
                    }
                }
                return v;
            }
            case 2: return DrawUpdates.obtain((DrawSource) payload);
            case 3: {
                LifecycleHost host = (LifecycleComponent) payload;
                // Each call registers a new OwnerCallback, so invoking this case twice leaves two
                // observers on the same lifecycle.
                host.getLifecycle().addObserver(new OwnerCallback(host, (byte) 0));
                return UnitValue.INSTANCE;
            }
            case 4: {
                StyledNode node = (StyledNode) payload;
                // Reads the style local currently provided to the node and stores it on the node.
                // It then builds a snapshot from the config's primary, secondary and tertiary
                // fields; a null config clears the snapshot as well.
                StyleConfig config = (StyleConfig) LocalValues.currentValueOf(node, StyleLocals.LOCAL_STYLE);
                node.styleConfig = config;
                StyleSnapshot snapshot = null;
                if (config != null) {
                    snapshot = new StyleSnapshot(config.primary, config.secondary, config.tertiary);
                }
                node.styleSnapshot = snapshot;
                return UnitValue.INSTANCE;
            }
            case 5: return (PackedColor) ((ObservableValue) payload).getValue();
            case 6: return (ViewParent) payload;
            case 7: {
                PositionedNode node = (PositionedNode) payload;
                // The position state is read three times in the expression below, and the mapper
                // runs only when the packed offset passes both checks.
                StateHandle positionState = node.positionState;
                // an unspecified or invalid position yields null
                return ((PackedOffset) ((MutableValueState) positionState).getValue()).packedValue != 9205357640488583168L
                        && !PackedOffset.isInvalid(((PackedOffset) ((MutableValueState) positionState).getValue()).packedValue)
                        ? node.mapper.map(((PackedOffset) ((MutableValueState) positionState).getValue()).packedValue) : v;
            }
            // Launches the spring animation at most once per controller, and only when it has not
            // started, the host is active and the animation is ready. The animation's current
            // value is returned in every case.
            case 8: {
                AnimatedColorController controller = (AnimatedColorController) payload;
                boolean started = controller.started;
                ColorAnimation animation = controller.colorAnimation;
                AnimationHost host = controller.host;
                if (!started && host.isActive() && animation.isReady()) {
                    List list = controller.entries();
                    int size = list.size();
                    int i = 0;
                    Object found;
                    // Linear search for the first entry that reports isCurrent; found ends as null
                    // when no entry qualifies.
                    while (true) {
                        if (i >= size) {
                            found = null;
                            break;
                        }
                        found = list.get(i);
                        if (((ListEntry) found).isCurrent()) {
                            break;
                        }
                        i++;
                    }
                    ListEntry current = (ListEntry) found;
                    if (current != null) {
                        MotionSpec spec = current.animationConfig().spec;
                        // Only a spring spec is relaunched. Its damping ratio and stiffness are
                        // kept, its third argument is replaced by a fixed PackedColor, and the
                        // task runs in the host's scope.
                        if (spec instanceof SpringConfig) {
                            SpringConfig springConfig = (SpringConfig) spec;
                            float dampingRatio = springConfig.dampingRatio;
                            float stiffness = springConfig.stiffness;
                            PackedColor threshold = new PackedColor(4575657222473777152L);
                            SpringConfig adjusted = new SpringConfig(dampingRatio, stiffness, threshold);
                            Coroutines.launch(host.scope, null, 0, new AnimationTask(controller, adjusted, null, (byte) 26), 3);
                        }
                        // Set whenever a current entry exists, even when the spec is not a spring,
                        // so later calls skip the search. When there is no current entry, a later
                        // call tries again.
                        controller.started = true;
                    }
                }
                return (PackedColor) animation.currentValue();
            }
            case 9: {
                ShowAppsOfGroupsWnd wnd = (ShowAppsOfGroupsWnd) payload;
                return (ArrayAdapter) ((Spinner) wnd.groupSpinner.getValue()).getAdapter();
            }
            case 10: {
                // Delivers each observer's pending values, then repeats the whole pass for as long
                // as drainChanges returns true.
                ChangeNotifier notifier = (ChangeNotifier) payload;
                do {
                    // The sending flag is checked and set under the lock, which stops a nested
                    // call from re-entering delivery. The callbacks run while the lock is held,
                    // and the finally block clears the flag even if a callback throws.
                    synchronized (notifier.lock) {
                        if (!notifier.sending) {
                            notifier.sending = true;
                            try {
                                ObjectVector observers = notifier.observers;
                                Object[] content = observers.content;
                                int count = observers.size;
                                for (int i = 0; i < count; i++) {
                                    ObserverEntry entry = (ObserverEntry) content[i];
                                    HashedObjectSet pending = entry.pendingValues;
                                    ChangeCallback onChanged = entry.onChanged;
                                    Object[] elements = pending.elements;
                                    long[] metadata = pending.metadata;
                                    // visits every occupied slot of the packed set
                                    int last = metadata.length - 2;
                                    if (last >= 0) {
                                        int group = 0;
                                        while (true) {
                                            long word = metadata[group];
                                            // Skips a group when every byte has its high bit set
                                            // and its lowest bit clear. The right-hand constant is
                                            // the 0x8080808080808080L mask written as a signed
                                            // long. Such a group has no occupied slot.
                                            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                                // Gives eight slots to every group before the last
                                                // and seven to the last. With group 3 and last 3, ~0
                                                // >>> 31 is 1, giving 7; any earlier group gives 0
                                                // and therefore 8.
                                                int slots = 8 - (~(group - last) >>> 31);
                                                for (int slot = 0; slot < slots; slot++) {
                                                    // A byte below 128, with its high bit clear, marks
                                                    // an occupied slot, whose element sits at index
                                                    // group * 8 + slot. The word is then shifted so the
                                                    // next slot's byte comes down.
                                                    if ((word & 0xffL) < 128L) {
                                                        onChanged.invoke(elements[(group << 3) + slot]);
                                                    }
                                                    word >>= 8;
                                                }
                                                // Only the last group has seven slots, so the scan
                                                // stops after it.
                                                if (slots != 8) {
                                                    break;
                                                }
                                            }
                                            if (group == last) {
                                                break;
                                            }
                                            group++;
                                        }
                                    }
                                    // Clears each observer's pending set once its values are
                                    // delivered, so they are not sent again on the next pass.
                                    pending.clear();
                                }
                            } finally {
                                notifier.sending = false;
                            }
                        }
                    }
                } while (notifier.drainChanges());
                return UnitValue.INSTANCE;
            }
            case 11: {
                ItemStateRegistry registry = ((NodeStateHolder) payload).state();
                TreeNode node = registry.layout;
                int count = ((ObjectVector) ((ChildList) node.children()).vector).size;
                // Acts only when the child count differs from the registry's known count. In that
                // case every item is marked dirty and the layout node is asked to remeasure.
                if (registry.knownCount != count) {
                    ItemSet items = registry.items;
                    Object[] elements = items.elements;
                    long[] metadata = items.metadata;
                    // marks every item of the packed set as dirty
                    int last = metadata.length - 2;
                    if (last >= 0) {
                        int group = 0;
                        while (true) {
                            long word = metadata[group];
                            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                int slots = 8 - (~(group - last) >>> 31);
                                for (int slot = 0; slot < slots; slot++) {
                                    if ((word & 0xffL) < 128L) {
                                        ((ItemState) elements[(group << 3) + slot]).dirty = true;
                                    }
                                    word >>= 8;
                                }
                                if (slots != 8) {
                                    break;
                                }
                            }
                            if (group == last) {
                                break;
                            }
                            group++;
                        }
                    }
                    // A node with a lookahead root gets a lookahead remeasure unless its layout
                    // state already has one pending. Any other node gets a remeasure unless it is
                    // deactivated.
                    if (node.lookaheadRoot != null) {
                        if (!node.layoutState.pending) {
                            TreeNode.requestLookaheadRemeasure(node, false, 7);
                        }
                    } else if (!node.isDeactivated()) {
                        TreeNode.requestRemeasure(node, false, 7);
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 12: {
                TextNode node = (TextNode) payload;
                // Clears the substitution, then invalidates the node's semantics, measurement and
                // drawing.
                node.substitution = null;
                SemanticsUpdates.invalidateSemantics(node);
                MeasureUpdates.invalidateMeasurement(node);
                DrawUpdates.invalidateDraw(node);
                return Boolean.TRUE;
            }
            case 13: {
                ContentSource source = (LocalContentSource) payload;
                // A disabled source returns the shared EmptyResults.NONE without resolving
                // anything.
                return source.enabled ? ContentResolvers.resolve(source) : EmptyResults.NONE;
            }
            case 14: {
                // Interpolates between 24 and 16 by the provider's value and wraps the result in a
                // DpValue.
                float f = MathUtils.lerp(24.0F, 16.0F, ((FloatProvider) payload).invoke()) + 0.0F;
                return new DpValue(f);
            }
            case 15: {
                InputTarget target = (InputTarget) payload;
                // Passing false creates the connection as not a full editor, as the Android
                // BaseInputConnection constructor defines.
                return new BaseInputConnection(target.view, false);
            }
            case 16: {
                long size = ((SizeSource) payload).packedSize();
                return new PackedSize(size);
            }
            case 17: {
                AnnotatedTextNode node = (AnnotatedTextNode) payload;
                // Same steps as case 12, applied to an annotated text node.
                node.substitution = null;
                SemanticsUpdates.invalidateSemantics(node);
                MeasureUpdates.invalidateMeasurement(node);
                DrawUpdates.invalidateDraw(node);
                return Boolean.TRUE;
            }
            case 18: {
                ToggleState state = (ToggleState) payload;
                // Asks for the opposite of the current checked value through the callback; the
                // state's checked field is not changed here.
                state.onToggle.invoke(!state.checked);
                return UnitValue.INSTANCE;
            }
            case 19: {
                Trigger trigger = (Trigger) payload;
                // Writes the shared unit instance into the signal state and returns that same
                // instance.
                UnitValue unit = UnitValue.INSTANCE;
                ((MutableValueState) trigger.signal).setValue(unit);
                return unit;
            }
            case 20: {
                WideNumber number = (WideNumber) payload;
                // When each part fits in 32 unsigned bits, the result is high * 2^64 + middle *
                // 2^32 + low. For example, high 1, middle 2 and low 3 give 18446744082299486211.
                return BigInteger.valueOf(number.high).shiftLeft(32).or(BigInteger.valueOf(number.middle)).shiftLeft(32)
                        .or(BigInteger.valueOf(number.low));
            }
            case 21:
                PendingWork.run((WorkItem) payload);
                return UnitValue.INSTANCE;
            case 22: return ((Worker) payload).鸐();
            case 23: {
                RenderContext context = (RenderContext) payload;
                // Mode 0 builds a SimpleRenderer, and mode 1 builds a DetailedRenderer from the
                // context's details. Any other mode goes to BranchErrors.noBranchMatched and
                // leaves v null.
                int mode = Modes.ordinalOf(2);
                if (mode != 0) {
                    if (mode == 1) {
                        v = new DetailedRenderer(context, context.details());
                    } else {
                        BranchErrors.noBranchMatched();
                    }
                } else {
                    v = new SimpleRenderer(context);
                }
                return v;
            }
            case 24: return ((RequestHolder) payload).request().getData();
            case 25: {
                Context context = (BaseActivity) payload;
                // Reads a boolean attribute from the activity's theme, falling back to false.
                return ThemeUtils.resolveBoolean(context.getTheme(), 2130969372, false);
            }
            case 26: {
                blCoordinatorLayout layout = (blCoordinatorLayout) payload;
                return ViewLookups.findOwner(layout);
            }
            // Every tag without a case of its own, from 27 upward and any negative value, looks up
            // the owner of the wrapped view.
            default: return ViewLookups.findOwner(((ViewWrapper) payload).view);
        }
    }

    /**
     * Stores the tag and the payload. Nothing ties the payload's type to the tag, so a mismatch
     * only shows when invoke casts.
     */
    public TaskRunner(Object payload,byte kind){
        this.kind=kind;this.payload=payload;
    }
}
