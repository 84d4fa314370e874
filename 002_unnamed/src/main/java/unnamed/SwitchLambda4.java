/*
 * A two-argument function that holds four untyped slots and a type code. On invoke it casts the
 * slots to the types the selected branch needs and renders a different piece of composed UI. The
 * typed constructors set the code to 1, 2 or 3 and put each argument in the slot its branch reads.
 * The last constructor takes the code directly and is the only way to reach branches 0 and 4.
 * Every branch takes a Composer as its first argument and returns the unit instance.
 */
package unnamed;

import java.util.List;

public final class SwitchLambda4 implements BinaryFunction {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Selects the branch in invoke: codes 0 to 4 each have a case, and any other value falls to
     * the default branch.
     */
    public final byte type;

    /**
     * The int flags parameter is not stored.
     */
    public SwitchLambda4(ColorStateSpec colorStateSpec, LayoutState2 layoutState2, Typography typography, ComposableLambda2 fourth, int flags) {
        this.type = 3;
        this.first = colorStateSpec;
        this.second = layoutState2;
        this.third = typography;
        this.fourth = fourth;
    }

    public SwitchLambda4(TextState textState, Composable composable, ItemSlots fourth, KeyboardState keyboardState, int flags) {
        this.type = 2;
        this.second = textState;
        this.first = composable;
        this.fourth = fourth;
        this.third = keyboardState;
    }

    public SwitchLambda4(ComposableLambda2 fourth, List list, Function0 function0, ResultCallback5 resultCallback5) {
        this.type = 1;
        this.fourth = fourth;
        this.first = list;
        this.third = function0;
        this.second = resultCallback5;
    }

    /**
     * Parameters come in the order first, second, fourth, third, so the third slot is passed last;
     * swapping them would make invoke cast the wrong object.
     */
    public SwitchLambda4(Object first, Object second, Object fourth, Object third, byte type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
    }

    @Override
    public Object invoke(final Object o, final Object o2) {
        // Each branch compares the result of nextSlot against empty; on a match it builds a new
        // object and stores it with updateRememberedValue, and otherwise it reuses the stored one.
        final CleanerSettings empty = ComposerConstants.EMPTY;
        final KotlinUnit unit = KotlinUnit.INSTANCE;
        switch (type) {
            case 0: {
                final Composable provider = (Composable)this.first;
                final ResultCallback5 resultCallback5 = (ResultCallback5)this.second;
                final ComposableLambda2 value = (ComposableLambda2)this.fourth;
                final TextInputSessionManager textInputSessionManager = (TextInputSessionManager)this.third;
                final Composer composer = (Composer)o;
                final int intValue = (Integer)o2;
                // The second argument is an int of flags. Bit 0, and whether the low two bits
                // differ from 2, decide whether the body runs: flags 2 gives (0, false) and flags
                // 3 gives (1, true). When shouldExecute returns false, the branch calls
                // skipToGroupEnd instead.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Object nextSlot = composer.nextSlot();
                    if (nextSlot == empty) {
                        nextSlot = new StateCallback(resultCallback5, (byte) 1);
                        composer.updateRememberedValue(nextSlot);
                    }
                    final Composable launch = CoroutineLauncher.launch(provider, (ObjectFunction) nextSlot);
                    final LayoutPolicy layoutPolicy = ComposableSupport.lookupSpec(Alignments.TOP_START, true);
                    final int compositeKeyHash = Long.hashCode(composer.compositeKeyHash);
                    final PerformanceState performanceState = composer.getPerformanceState();
                    final Composable initialize = AdSdkInitializer.initialize(composer, launch);
                    // Node building follows a fixed order: startNode, then createNode when
                    // inserting or useNode when reusing, then the set calls, then the child
                    // content, and finally endNode(true).
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(Logger4.CONSTRUCTOR);
                    }
                    else {
                        composer.useNode();
                    }
                    // Each set call applies a value to the current node through the named Applier2
                    // setter. The policy, performance state and key hash are set before update,
                    // and the provider after it.
                    ComposerOps.set(Applier2.SET_RESOLVED_VALUE, composer, layoutPolicy);
                    ComposerOps.set(Applier2.SET_PERFORMANCE_STATE, composer, performanceState);
                    ComposerOps.set(Applier2.SET_COMPOSITE_KEY, composer, Integer.valueOf(compositeKeyHash));
                    ComposerOps.update(composer);
                    ComposerOps.set(Applier2.SET_PROVIDER, composer, initialize);
                    value.invoke(composer, Integer.valueOf(0));
                    Object nextSlot2 = composer.nextSlot();
                    if (nextSlot2 == empty) {
                        // The second remembered object is built once from resultCallback5 and
                        // passed as the Function0 to Content with flags 6.
                        nextSlot2 = new TypedSupplier(resultCallback5, (byte) 1);
                        composer.updateRememberedValue(nextSlot2);
                    }
                    textInputSessionManager.Content((Function0) nextSlot2, composer, 6);
                    composer.endNode(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                final ComposableLambda2 content = (ComposableLambda2)this.fourth;
                final List list = (List)this.first;
                final Function0 function0 = (Function0)this.third;
                final ResultCallback5 resultCallback5 = (ResultCallback5)this.second;
                final Composer composer1 = (Composer)o;
                final int intValue1 = (Integer)o2;
                if (composer1.shouldExecute(intValue1 & 1, (intValue1 & 3) != 2)) {
                    // The selection is read from resultCallback5 on every pass. The StateCallback
                    // that wraps it is rebuilt only when changed reports resultCallback5 as
                    // different or nothing has been remembered yet.
                    final Boolean selected = (Boolean)resultCallback5.getValue();
                    final boolean changed1 = composer1.changed(resultCallback5);
                    Object nextSlot1 = composer1.nextSlot();
                    if (changed1 || nextSlot1 == empty) {
                        nextSlot1 = new StateCallback(resultCallback5, (byte) 5);
                        composer1.updateRememberedValue(nextSlot1);
                    }
                    ListContent.show(content, null, list, function0, null, null, null, selected, (ObjectFunction) nextSlot1, 0.0F, composer1, 0);
                } else {
                    composer1.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                final TextState textState = (TextState)this.second;
                final Composable composable = (Composable)this.first;
                final ItemSlots itemSlots = (ItemSlots)this.fourth;
                final KeyboardState keyboardState = (KeyboardState)this.third;
                final Composer composer2 = (Composer)o;
                // Branches 2 and 3 do not read the flags argument and always pass
                // Logger6.level(1); they never call shouldExecute or skipToGroupEnd themselves.
                Preconditions6.check(textState, composable, itemSlots, keyboardState, composer2, Logger6.level(1));
                return unit;
            }
            case 3: {
                final ColorStateSpec colorStateSpec = (ColorStateSpec)this.first;
                final LayoutState2 layoutState2 = (LayoutState2)this.second;
                final Typography typography = (Typography)this.third;
                final ComposableLambda2 composableLambda2 = (ComposableLambda2)this.fourth;
                final Composer composer3 = (Composer)o;
                BoxLayout.render(colorStateSpec, layoutState2, typography, composableLambda2, composer3, Logger6.level(1));
                return unit;
            }
            case 4: {
                final BinaryFunction binaryFunction = (BinaryFunction)this.first;
                final BinaryFunction binaryFunction2 = (BinaryFunction)this.second;
                final BinaryFunction binaryFunction3 = (BinaryFunction)this.fourth;
                final Function0 function0 = (Function0)this.third;
                final Composer composer4 = (Composer)o;
                final int intValue4 = (Integer)o2;
                if (composer4.shouldExecute(intValue4 & 1, (intValue4 & 3) != 2)) {
                    // The final Boolean comes from calling the first slot with this composer and
                    // 0, so that call runs on every executed pass.
                    ChangeTracker.track(0, 34, null, function0, binaryFunction2, binaryFunction3, composer4, null, (Boolean) binaryFunction.invoke(composer4, 0));
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                final SpanLayoutState spanLayoutState = (SpanLayoutState)this.first;
                final TaggedRange taggedRange = (TaggedRange)this.second;
                final ColorState colorState = (ColorState)this.fourth;
                final Config2 config2 = (Config2)this.third;
                final Composer composer5 = (Composer)o;
                final int intValue5 = (Integer)o2;
                if (composer5.shouldExecute(intValue5 & 1, (intValue5 & 3) != 2)) {
                    // Builds a modifier chain from spanLayoutState and taggedRange in steps:
                    // combine with an ActionStateMachine, add a Fetch stage using a
                    // ConvertingFunction that is remembered once, add a BtoWrapper stage, locate
                    // the result against colorState, then apply a default.
                    final ActionStateMachine actionStateMachine = new ActionStateMachine(spanLayoutState, taggedRange, (byte) 24);
                    final Composable combine = Preconditions5.combine(NoOpModifier.INSTANCE, actionStateMachine);
                    Object decorator3 = composer5.nextSlot();
                    if (decorator3 == empty) {
                        decorator3 = new ConvertingFunction((byte) 13);
                        composer5.updateRememberedValue(decorator3);
                    }
                    final Composable registry = ServiceLocator.locate(
                            Fetch.create(combine, false, (ObjectFunction) decorator3)
                                    .then(new BtoWrapper(new ServiceLocator5(spanLayoutState, taggedRange, (byte) 14))),
                            colorState);
                    final Composable composable2 = ResultKt.withDefault(registry, Defaults13.DEFAULT_VALUE);
                    // The non-short-circuit | makes all three changed checks run on every pass
                    // instead of stopping at the first true one. If any check is true, a new
                    // WorkTaskInvoker replaces the remembered one.
                    final boolean changed = composer5.changedInstance(spanLayoutState) | composer5.changed(taggedRange) | composer5.changedInstance(config2);
                    Object nextSlot3 = composer5.nextSlot();
                    if (changed || nextSlot3 == empty) {
                        nextSlot3 = new WorkTaskInvoker(spanLayoutState, taggedRange, config2);
                        composer5.updateRememberedValue(nextSlot3);
                    }
                    ComposableSupport.Content(Collector2.collect(composable2, colorState, (Function0) nextSlot3), composer5, 0);
                } else {
                    composer5.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
