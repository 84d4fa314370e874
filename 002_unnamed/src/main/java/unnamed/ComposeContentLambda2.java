/*
 * Holds up to four captured values and a kind byte, and on invoke runs one of five composable
 * bodies chosen by kind, casting the captured values to the types that body needs. Kinds 0 to 3
 * take a scope, a GroupRecorder and an Integer flag word, decide whether to run or skip to the
 * group end, and return UnitResult.INSTANCE. Any other kind builds and returns a ModifierChain
 * instead. Each body caches its helper objects through rememberedValue and updateRememberedValue,
 * rebuilding one only when its keys report a change or nothing is stored yet. The two typed
 * constructors fix kinds 2 and 3, while the general constructor takes the kind explicitly.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import android.os.Build;
import android.view.View;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ComposeContentLambda2 implements Function3 {
    /**
     * Selects the branch of invoke: 0 to 3 have their own bodies, and every other value goes to
     * the default body, which returns a modifier.
     */
    public final byte kind;
    /**
     * Captured arguments whose meaning depends on kind. Invoke casts each one, so a value of the
     * wrong type fails with ClassCastException at invoke time, not at construction.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ComposeContentLambda2(Object first, Object second, Object third, Object fourth, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Stores flagState in third and textState in fourth, the slots that case 2 reads them back
     * from.
     */
    public ComposeContentLambda2(ComposableContent content, SlotConfig slotConfig, MutableState textState, MutableState flagState) {
        this.kind = 2;
        this.first = content;
        this.second = slotConfig;
        this.fourth = textState;
        this.third = flagState;
    }

    /**
     * Kind 3 keeps its arguments in constructor order, matching the casts in case 3.
     */
    public ComposeContentLambda2(BinaryFunction label, LabelSource labelSource, Function3 content, ItemSlot itemSlot) {
        this.kind = 3;
        this.first = label;
        this.second = labelSource;
        this.third = content;
        this.fourth = itemSlot;
    }

    @Override
    public final Object invoke(Object scope, Object composerObj, Object flagsObj) {
        byte b = this.kind;
        Listener listener = null;
        UnitResult unit = UnitResult.INSTANCE;
        int defaultFlag = 4;
        // The code treats this value as "nothing stored yet": each comparison with it below counts
        // as a first run and stores a fresh object.
        Object empty = Composer.Companion.getEmpty();
        Object fourthValue = this.fourth;
        Object thirdValue = this.third;
        Object secondValue = this.second;
        Object firstValue = this.first;
        switch (b) {
            case 0: {
                int dirtyFlag = 4;
                PopupHost host = (PopupHost) firstValue;
                ModifierChain modifier = (ModifierChain) secondValue;
                ContentSlot contentSlot = (ContentSlot) thirdValue;
                MutableState state = (MutableState) fourthValue;
                ContentScope contentScope = (ContentScope) scope;
                GroupRecorder composer = (GroupRecorder) composerObj;
                int flags = (Integer) flagsObj;
                // When bits 0x2 and 0x4 are both clear, the scope's change state is folded in: 4
                // if the composer reports a change, 2 if not. Bit 0x8 chooses changedInstance over
                // changed.
                if ((flags & 6) == 0) {
                    flags |= ((flags & 8) == 0 ? !composer.changed(contentScope) : !composer.changedInstance(contentScope)) ? 2 : dirtyFlag;
                }
                // The first argument is false only when (flags & 0x13) is exactly 18. For example,
                // flags 16 with an unchanged scope becomes 18 and reaches shouldExecute with false
                // and bit 0x1 as 0, while flags 0 becomes 2 and passes true.
                if (composer.shouldExecute((flags & 0x13) != 18, flags & 1)) {
                    Object rememberedController = composer.rememberedValue();
                    if (rememberedController == empty) {
                        // Created once per slot and never re-keyed, so a later scope or state
                        // value does not replace this controller or the ControllerState built from
                        // it.
                        rememberedController = new ScopeController(contentScope, new StateUpdater(state, (byte) 8));
                        composer.updateRememberedValue(rememberedController);
                    }
                    ScopeController controller = (ScopeController) rememberedController;
                    Object rememberedState = composer.rememberedValue();
                    if (rememberedState == empty) {
                        rememberedState = new ControllerState(new ControllerSource(controller));
                        composer.updateRememberedValue(rememberedState);
                    }
                    ControllerState controllerState = (ControllerState) rememberedState;
                    PopupHost activeHost;
                    // Every startReplaceGroup on this path is matched by an endReplaceGroup,
                    // including the outer one closed after the effect runner. Any added early exit
                    // must keep them paired.
                    if (host != null) {
                        composer.startReplaceGroup(1743490539);
                        composer.startReplaceGroup(887527095);
                        String fingerprint = Build.FINGERPRINT;
                        Listener hostListener;
                        // Under the Robolectric JVM test runner no View is consumed, and a
                        // remembered NoOpListener stands in for the view listener.
                        if (fingerprint != null && fingerprint.equals("robolectric")) {
                            composer.startReplaceGroup(1345548711);
                            Object rememberedListener = composer.rememberedValue();
                            if (rememberedListener == empty) {
                                rememberedListener = new NoOpListener();
                                composer.updateRememberedValue(rememberedListener);
                            }
                            hostListener = (NoOpListener) rememberedListener;
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(1345729441);
                            // Throws ClassCastException if the local holds something other than a
                            // View. A changed view makes the tag lookup below run again.
                            View view = (View) composer.consume(LocalKeys.VIEW);
                            boolean viewChanged = composer.changed(view);
                            Object rememberedListener = composer.rememberedValue();
                            if (viewChanged || rememberedListener == empty) {
                                // one listener is kept in the view's tag and reused
                                Object tag = view.getTag(2131296598);
                                if (tag instanceof Listener) {
                                    listener = (Listener) tag;
                                }
                                if (listener == null) {
                                    listener = new ViewListener(view);
                                    view.setTag(2131296598, listener);
                                }
                                rememberedListener = listener;
                                composer.updateRememberedValue(rememberedListener);
                            }
                            hostListener = (Listener) rememberedListener;
                            composer.endReplaceGroup();
                        }
                        composer.endReplaceGroup();
                        // The non-short-circuit | evaluates all four checks on every pass, even
                        // after one of them has reported a change.
                        boolean hostChanged = composer.changed(host) | composer.changedInstance(controller) | composer.changedInstance(controllerState) | composer.changedInstance(hostListener);
                        Object rememberedTask = composer.rememberedValue();
                        if (!hostChanged && rememberedTask != empty) {
                            activeHost = host;
                        } else {
                            // The task captures the host together with the controller, state and
                            // listener, and is rebuilt whenever any of those four changed.
                            RepeatTask task = new RepeatTask(activeHost = host, controller, controllerState, hostListener, (byte) 6);
                            composer.updateRememberedValue(task);
                            rememberedTask = task;
                        }
                        Function1 objectFunction = (Function1) rememberedTask;
                        boolean effectChanged = composer.changed(activeHost) | composer.changed(controller) | composer.changed(controllerState) | composer.changed(hostListener);
                        Object rememberedRunner = composer.rememberedValue();
                        if (effectChanged || rememberedRunner == empty) {
                            // Wraps the current task and is keyed on the same four values, this
                            // time through changed rather than changedInstance.
                            rememberedRunner = new EffectRunner(objectFunction);
                            composer.updateRememberedValue(rememberedRunner);
                        }
                        EffectRunner effectRunner = (EffectRunner) rememberedRunner;
                        composer.endReplaceGroup();
                    } else {
                        activeHost = host;
                        composer.startReplaceGroup(1744076749);
                        composer.endReplaceGroup();
                    }
                    if (activeHost != null) {
                        // A null result from append leaves the original modifier in place.
                        ModifierChain combined = modifier.append(new HostModifier(activeHost));
                        if (combined != null) {
                            modifier = combined;
                        }
                    }
                    boolean slotChanged = composer.changed(controller) | composer.changed(contentSlot);
                    Object rememberedBinder = composer.rememberedValue();
                    if (slotChanged || rememberedBinder == empty) {
                        // Rebuilt when the controller or the content slot changes, so render
                        // always receives a binder tied to both current values.
                        rememberedBinder = new ContentBinder(controller, contentSlot, (byte) 20);
                        composer.updateRememberedValue(rememberedBinder);
                    }
                    CornerFamilies.render(controllerState, modifier, (BinaryFunction) rememberedBinder, composer, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                int dirtyFlag = 4;
                SnapshotStateList list = (SnapshotStateList) secondValue;
                ItemRegistry registry = (ItemRegistry) thirdValue;
                ComposableContent content = (ComposableContent) fourthValue;
                ListItemScope itemScope = (ListItemScope) scope;
                GroupRecorder composer = (GroupRecorder) composerObj;
                int flags = (Integer) flagsObj;
                if ((flags & 6) == 0) {
                    flags |= ((flags & 8) == 0 ? !composer.changed(itemScope) : !composer.changedInstance(itemScope)) ? 2 : dirtyFlag;
                }
                if (composer.shouldExecute((flags & 0x13) != 18, flags & 1)) {
                    // The runner is keyed on the list, the captured key held in first, and the
                    // registry, and is rebuilt if any of them changes.
                    boolean changed = composer.changed(list) | composer.changedInstance(firstValue) | composer.changedInstance(registry);
                    Object rememberedRunner = composer.rememberedValue();
                    if (changed || rememberedRunner == empty) {
                        rememberedRunner = new WorkSpecRunner(list, firstValue, registry, (byte) 2);
                        composer.updateRememberedValue(rememberedRunner);
                    }
                    CoroutineLauncher.register(itemScope, firstValue, (Function1) rememberedRunner, composer);
                    // Runs on every executed pass and overwrites the registry entry for this key.
                    // It requires itemScope to be a ListItemScopeImpl, otherwise the cast throws.
                    registry.entries.put(firstValue, ((ListItemScopeImpl) itemScope).data);
                    Object rememberedHandle = composer.rememberedValue();
                    if (rememberedHandle == empty) {
                        // The handle is built once from the first itemScope seen and is not
                        // rebuilt if the scope later differs.
                        rememberedHandle = new ItemHandle(itemScope);
                        composer.updateRememberedValue(rememberedHandle);
                    }
                    // Passes 0 as the flag word, so the content receives no change bits from this
                    // call.
                    content.invoke4((ItemHandle) rememberedHandle, firstValue, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                boolean enabled = true;
                ComposableContent content = (ComposableContent) firstValue;
                SlotConfig slotConfig = (SlotConfig) secondValue;
                MutableState textState = (MutableState) fourthValue;
                ValueState flagState = (MutableState) thirdValue;
                int dirtyFlag = 4;
                FieldScope fieldScope = (FieldScope) scope;
                GroupRecorder composer = (GroupRecorder) composerObj;
                int flags = (Integer) flagsObj;
                if ((flags & 6) == 0) {
                    // Unlike cases 0 and 1 there is no bit 0x8 branch: changed alone decides
                    // between 2 and 4.
                    flags |= !composer.changed(fieldScope) ? 2 : dirtyFlag;
                }
                // The arguments come in the reverse order of the other cases: bit 0x1 first, then
                // whether (flags & 0x13) differs from 18.
                if (composer.shouldExecute(flags & 1, (flags & 0x13) == 18 ? false : enabled)) {
                    String text = (String) textState.getValue();
                    boolean stateChanged = composer.changed(textState);
                    Object rememberedCallback = composer.rememberedValue();
                    if (stateChanged || rememberedCallback == empty) {
                        // The callback holds the textState object and is rebuilt only when that
                        // object changes, not when the text it holds changes.
                        rememberedCallback = new StateCallback(textState, (byte) 8);
                        composer.updateRememberedValue(rememberedCallback);
                    }
                    Function1 objectFunction = (Function1) rememberedCallback;
                    Boolean flag = (Boolean) flagState.getValue();
                    // An unboxing call whose result is unused; it throws NullPointerException if
                    // flagState holds null.
                    flag.booleanValue();
                    // Only bits 0x2, 0x4 and 0x8 are forwarded. For flags 0x13, the content
                    // receives 0x2.
                    Integer scopeFlags = flags & 0xe;
                    content.invoke7(fieldScope, slotConfig, text, (Function1) objectFunction, flag, composer, scopeFlags);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                BinaryFunction label = (BinaryFunction) firstValue;
                LabelSource labelSource = (LabelSource) secondValue;
                Function3 content = (Function3) thirdValue;
                ItemSlot itemSlot = (ItemSlot) fourthValue;
                ItemScope itemScope = (ItemScope) scope;
                GroupRecorder composer = (GroupRecorder) composerObj;
                int flags = (Integer) flagsObj;
                if ((flags & 6) == 0) {
                    flags |= !composer.changed(itemScope) ? 2 : defaultFlag;
                }
                if (composer.shouldExecute((flags & 0x13) != 18, flags & 1)) {
                    // The label is itself invoked with flag word 0 to produce the text.
                    String text = (String) label.invoke(composer, 0);
                    // A blank label goes to ArgumentChecks.fail before anything is shown.
                    if (TextChecks.isBlank(text)) {
                        ArgumentChecks.fail("Label must not be blank");
                    }
                    // Called only for its null check: a null labelSource throws
                    // NullPointerException here.
                    labelSource.getClass();
                    // Shifting by 9 and masking with 0x1c00 moves the scope bits 0xe into that
                    // range. Flags 4 becomes 0x800, and bits 0x1 and 0x10 are dropped.
                    LabeledItem.DEFAULT.show(text, Boolean.TRUE, itemScope, content, itemSlot, composer, flags << 9 & 0x1c00);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                // In the default body the scope is a ModifierChain, and the result is a modifier
                // rather than UnitResult.
                SolidColorBrush brush = (SolidColorBrush) firstValue;
                ViewStateHolder stateHolder = (ViewStateHolder) secondValue;
                EditingValue editingValue = (EditingValue) thirdValue;
                long selection = editingValue.selection;
                MetricsSink metricsSink = (MetricsSink) fourthValue;
                ModifierChain modifier = (ModifierChain) scope;
                GroupRecorder composer = (GroupRecorder) composerObj;
                ((Integer) flagsObj).getClass();
                // The flag word is only type-checked, so this body has no skip path. Its outer
                // group stays open until just before the return.
                composer.startReplaceGroup(-84507373);
                boolean animationEnabled = (Boolean) composer.consume(TextLocals.ANIMATION_ENABLED);
                boolean enabledChanged = composer.changedFlag(animationEnabled);
                Object rememberedProgress = composer.rememberedValue();
                // A new ProgressHolder replaces the stored one whenever the consumed animation
                // setting flips.
                if (enabledChanged || rememberedProgress == empty) {
                    rememberedProgress = new ProgressHolder(animationEnabled);
                    composer.updateRememberedValue(rememberedProgress);
                }
                ProgressHolder progressHolder = (ProgressHolder) rememberedProgress;
                // A brush color of 16L yields 0 here, which rules out the drawing branch below.
                int colorSpecified = brush.color == 16L ? 0 : 1;
                ModifierChain result;
                // All four conditions are needed: a focused window, a focused stateHolder, a
                // selection passing Constants2.isEmpty, and a color other than 16L. The
                // WindowStateImpl cast throws if the local holds another WindowState.
                if (((WindowStateImpl) (WindowState) composer.consume(TextLocals.WINDOW_STATE)).isWindowFocused() && stateHolder.hasFocus() && Constants2.isEmpty(selection) && colorSpecified != 0) {
                    composer.startReplaceGroup(-707487962);
                    PackageKey packageKey = editingValue.content;
                    Constants2 constants2 = new Constants2(selection);
                    boolean progressChanged = composer.changedInstance(progressHolder);
                    Object rememberedAction = composer.rememberedValue();
                    if (progressChanged || rememberedAction == empty) {
                        rememberedAction = new ActionCoroutine(progressHolder, null, (byte) 29);
                        composer.updateRememberedValue(rememberedAction);
                    }
                    // Launched with the content and selection as keys. Its action is rebuilt only
                    // when progressHolder changes.
                    CoroutineLauncher.launch(packageKey, constants2, (BinaryFunction) rememberedAction, composer);
                    // Five keys, again combined with the non-short-circuit |. A change in any of
                    // them rebuilds the draw function.
                    boolean drawChanged = composer.changedInstance(progressHolder) | composer.changedInstance(metricsSink) | composer.changed(editingValue) | composer.changedInstance(stateHolder) | composer.changed(brush);
                    Object rememberedDraw = composer.rememberedValue();
                    if (drawChanged || rememberedDraw == empty) {
                        PaintDrawFunction drawFunction = new PaintDrawFunction(progressHolder, metricsSink, editingValue, stateHolder, brush, (byte) 2);
                        composer.updateRememberedValue(drawFunction);
                        rememberedDraw = drawFunction;
                    }
                    result = CornerFamilies.drawWith(modifier, (Function1) rememberedDraw);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-705473241);
                    composer.endReplaceGroup();
                    // When the branch is not taken, the incoming modifier is not returned; the
                    // caller gets ModifierChainRoot.INSTANCE.
                    result = ModifierChainRoot.INSTANCE;
                }
                composer.endReplaceGroup();
                return result;
            }
        }
    }
}
