/*
 * Packs four different composable bodies into one two-argument function and picks between them by
 * the kind byte that each constructor fixes to 0, 1, 2 or 3. Each constructor stores its captured
 * values in first through fifth, and invoke casts them back from the same slots. invoke treats its
 * arguments as the Composer and an Integer of changed flags. Kinds 0, 1 and 2 run their body only
 * when the composer agrees to execute, and otherwise skip to the group end. Kind 3 always
 * delegates. Every branch returns the shared KotlinUnit instance.
 */
package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public final class ComposeContentLambda
        implements BinaryFunction {
    /**
     * Selects the branch in invoke. Kind 3 falls into the default branch, as would any value other
     * than 0, 1 or 2.
     */
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public ComposeContentLambda(int unused, String name, BinaryFunction enabled, ActionHandler wrapper, BinaryFunction before, BinaryFunction after) {
        this.kind = 2;
        this.first = name;
        this.second = enabled;
        this.third = wrapper;
        this.fourth = before;
        this.fifth = after;
    }

    /**
     * Unlike the other constructors, this one puts the callback into fifth and the block into
     * second. Case 1 of invoke reads them back from those slots, so the two must change together.
     */
    public ComposeContentLambda(Composable content, ResultCallback5 callback, ComposableLambda2 block, TextInputSessionManager manager, Function0 action) {
        this.kind = 1;
        this.first = content;
        this.fifth = callback;
        this.second = block;
        this.third = manager;
        this.fourth = action;
    }

    public ComposeContentLambda(TransitionNode transition, AnimatedState state, Object third, Object fourth, VelocityVector vector, int unused) {
        this.kind = 3;
        this.first = transition;
        this.second = state;
        this.third = third;
        this.fourth = fourth;
        this.fifth = vector;
    }

    public ComposeContentLambda(ResourceLoader loader, SearchIcon icon, ResultProvider provider, Context context, ResultCallback5 callback) {
        this.kind = 0;
        this.first = loader;
        this.second = icon;
        this.third = provider;
        this.fourth = context;
        this.fifth = callback;
    }

    /**
     * The second argument must be a non-null Integer in every branch, because each branch unboxes
     * it or calls getClass on it, and null throws a NullPointerException.
     */
    @Override
    public final Object invoke(Object object, Object object2) {
        int unusedSum = 8646 + 307560448;
        byte kind = this.kind;
        CleanerSettings empty = ComposerSlots.EMPTY;
        Object object4 = this.fourth;
        Object object5 = this.third;
        KotlinUnit unit = KotlinUnit.INSTANCE;
        Object fifth = this.fifth;
        Object object3 = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                ResourceLoader layoutLabelHelper = (ResourceLoader) first;
                SearchIcon str = (SearchIcon) object3;
                ResultProvider pageLoadingComponent = (ResultProvider) object5;
                Context context = (Context) object4;
                ResultCallback5 state = (ResultCallback5) fifth;
                Composer loader = (Composer) object;
                int n = (Integer) object2;
                // Passes bit 0 of the flags and a boolean that is false only when the low two bits
                // equal 2. For example, n = 2 gives (0, false) and n = 3 gives (1, true).
                if (loader.shouldExecute(n & 1, (n & 3) != 2)) {
                    BinaryFunction function2 = (BinaryFunction) ((StateHolder) layoutLabelHelper.selectionState).getValue();
                    List<SearchIcon> result = Collections.singletonList(str);
                    // The Boolean is unboxed on the next line, so a null value fails before any
                    // remembered slot is read.
                    Boolean bl = (Boolean) state.getValue();
                    bl.booleanValue();
                    // The non-short-circuit OR evaluates all three checks on every pass instead of
                    // stopping at the first change.
                    boolean inputsChanged = loader.changed(layoutLabelHelper) | loader.changedInstance(pageLoadingComponent) | loader.changedInstance(context);
                    Object function3 = loader.rememberedValue();
                    // A new LoadAction is built when any input changed or when the slot still
                    // holds the EMPTY marker. Otherwise the stored action is reused.
                    if (inputsChanged || function3 == empty) {
                        function3 = new LoadAction(layoutLabelHelper, pageLoadingComponent, context, (byte) 0);
                        loader.updateRememberedValue(function3);
                    }
                    Function0 function0 = (Function0) function3;
                    boolean stateChanged = loader.changed(state);
                    Object function4 = loader.rememberedValue();
                    // The StateCallback is rebuilt only when the state object changes, so it keeps
                    // the same identity across recompositions with the same state.
                    if (stateChanged || function4 == empty) {
                        function4 = new StateCallback(state, (byte) 7);
                        loader.updateRememberedValue(function4);
                    }
                    // Shows the single SearchIcon as a one-element list, together with the
                    // remembered load action, the current Boolean and the remembered state
                    // callback.
                    NavHost.show(function2, null, result, function0, null, null, null, bl, (ObjectFunction) function4, 0.0f, loader, 0);
                } else {
                    loader.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                // Kind 3 forwards the five captured values straight to transitionContent. It
                // ignores the caller's changed flags and passes Logger6.flags(1) instead.
                TransitionNode transitionNode = (TransitionNode) first;
                AnimatedState animatedState = (AnimatedState) object3;
                VelocityVector velocity2D = (VelocityVector) fifth;
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                int n = Logger6.flags(1);
                AdSdkInitializer.transitionContent(transitionNode, animatedState, object5, object4, velocity2D, composer, n);
                return unit;
            }
            case 1: {
                Composable composable = (Composable) first;
                ResultCallback5 str = (ResultCallback5) fifth;
                ComposableLambda2 loader = (ComposableLambda2) object3;
                TextInputSessionManager textInputSessionManager = (TextInputSessionManager) object5;
                Function0 pageLoadingComponent = (Function0) object4;
                Composer layoutLabelHelper = (Composer) object;
                int n3 = (Integer) object2;
                if (layoutLabelHelper.shouldExecute(n3 & 1, (n3 & 3) != 2)) {
                    Object function3 = layoutLabelHelper.rememberedValue();
                    // Remembered without keys, so the StateCallback is created on the first
                    // composition and then reused for the life of this slot, even if a different
                    // callback is captured later.
                    if (function3 == empty) {
                        function3 = new StateCallback(str, (byte) 10);
                        layoutLabelHelper.updateRememberedValue(function3);
                    }
                    Composable composable2 = ChannelBuilder.attach(composable, (ObjectFunction) function3);
                    LocalState compositionLocalMap = ComposableSupport.lookupSpec(ConsentState.DEFAULT, true);
                    // Reduces the composer's compoundKeyHash to an int for the SET_KEY_HASH update
                    // below.
                    int n2 = Long.hashCode(layoutLabelHelper.compoundKeyHash);
                    PerformanceState currentCompositionLocalScope = layoutLabelHelper.currentLocals();
                    Composable composable3 = AdSdkInitializer.materialize(layoutLabelHelper, composable2);
                    Logger4.COMPANION.getClass();
                    // Opens a reusable node. While inserting, a new node is created from
                    // Direction.FACTORY; otherwise the existing node is reused. The sets below
                    // then update its policy, locals, key hash and composable before its children
                    // run.
                    layoutLabelHelper.startReusableNode();
                    if (layoutLabelHelper.inserting) {
                        layoutLabelHelper.createNode(Direction.FACTORY);
                    } else {
                        layoutLabelHelper.useNode();
                    }
                    ComposerOps.set(MutationPolicies.SET_POLICY, layoutLabelHelper, compositionLocalMap);
                    ComposerOps.set(MutationPolicies.SET_LOCALS, layoutLabelHelper, currentCompositionLocalScope);
                    Integer n4 = n2;
                    ComposerOps.set(MutationPolicies.SET_KEY_HASH, layoutLabelHelper, n4);
                    ComposerOps.markUpdated(layoutLabelHelper);
                    ComposerOps.set(MutationPolicies.SET_COMPOSABLE, layoutLabelHelper, composable3);
                    // Children are emitted inside the node in this order: first the block, then
                    // the manager's Content with the action. end(true) closes the node opened
                    // above.
                    loader.invoke(layoutLabelHelper, 0);
                    textInputSessionManager.Content(pageLoadingComponent, layoutLabelHelper, 6);
                    layoutLabelHelper.end(true);
                } else {
                    layoutLabelHelper.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                String label = (String) first;
                BinaryFunction enabledState = (BinaryFunction) object3;
                ActionHandler wrapper = (ActionHandler) object5;
                BinaryFunction before = (BinaryFunction) object4;
                BinaryFunction after = (BinaryFunction) fifth;
                Composer composer = (Composer) object;
                int n = (Integer) object2;
                Integer zero = 0;
                if (composer.shouldExecute(n & 1, (n & 3) != 2)) {
                    BinaryFunction handler = (BinaryFunction) composer.consume(LocalKeys.HANDLER);
                    List items = (List) composer.consume(LocalKeys.ITEMS);
                    // Uses the same non-short-circuit OR as case 0. The SwitchTask is rebuilt when
                    // the handler, the items list or the label differs.
                    boolean inputsChanged = composer.changed(handler) | composer.changedInstance(items) | composer.changed(label);
                    Object remembered = composer.rememberedValue();
                    if (inputsChanged || remembered == empty) {
                        remembered = new SwitchTask(handler, items, label, (byte) 15);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 action = (Function0) remembered;
                    // enabledState is itself a composable function; calling it with the composer
                    // and zero flags reads the current enabled value.
                    boolean enabled = (Boolean) enabledState.invoke(composer, zero);
                    // Both branches open and close a replace group under different keys, so the
                    // wrapped and unwrapped shapes occupy separate groups. Only the wrapper branch
                    // replaces action with the wrapped one.
                    if (wrapper != null) {
                        composer.startReplaceGroup(1995132110);
                        action = (Function0) wrapper.invoke(action, composer, zero);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(1995191971);
                        composer.end(false);
                    }
                    // Renders the toggle with a content lambda built from the enabled flag, along
                    // with the possibly wrapped action and the before and after slots.
                    ToggleLayout.render(196608, 2, LambdaFactory.create(509953962, new ToggleContent((byte) 2, enabled), composer), action, before, after,
                            composer, null, enabled);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
