/*
 * One class that serves as four different two-argument callbacks, chosen by caseId. Each
 * constructor fixes caseId and fills the shared slots, owner and first to fifth, with different
 * types. invoke casts those slots back, takes p1 as the Composer, and reads p2 as a Number but
 * discards it. It then calls the matching target with recomputed change flags and returns
 * KotlinUnit.INSTANCE.
 */
package unnamed;

public final class SwitchCallable implements BinaryFunction {
    /**
     * Set only by the constructors, to 0 to 3. It decides how invoke casts and uses the slots.
     */
    public final byte caseId;
    public final Object owner;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    /**
     * Change bits captured at construction. They are recomputed on every invoke, not mutated.
     */
    public final int flags;

    /**
     * The cast types in each case must match the constructor that set caseId, or a
     * ClassCastException is thrown.
     */
    public Object invoke(Object p1, Object p2) {
        switch (this.caseId) {
            case 0: {
                ChainedNodeWrapper wrapper = (ChainedNodeWrapper) this.first;
                Composable content = (Composable) this.second;
                ObjectFunction firstFunction = (ObjectFunction) this.fourth;
                BiasAlignmentValue alignment = (BiasAlignmentValue) this.fifth;
                ObjectFunction secondFunction = (ObjectFunction) this.third;
                ComposableLambda2 lambda = (ComposableLambda2) this.owner;
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                // Cases 0 and 1 set the low bit before calling updateChangedFlags, while cases 2
                // and 3 set it on the result.
                BytesUtil.apply(wrapper, content, firstFunction, alignment, secondFunction, lambda, composer, Logger6.updateChangedFlags(this.flags | 1));
                return KotlinUnit.INSTANCE;
            }
            case 1: {
                SetupChecklistItem item = (SetupChecklistItem) this.first;
                AppInfoSet infoSet = (AppInfoSet) this.fourth;
                NestedScrollWrapper scrollWrapper = (NestedScrollWrapper) this.third;
                KeyHolder keyHolder = (KeyHolder) this.fifth;
                String label = (String) this.owner;
                Composable content = (Composable) this.second;
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                // Here owner holds a String label rather than a lambda.
                Delay.schedule(item, infoSet, scrollWrapper, keyHolder, label, content, composer, Logger6.updateChangedFlags(this.flags | 1));
                return KotlinUnit.INSTANCE;
            }
            case 2: {
                ComposableLambda2 lambda = (ComposableLambda2) this.owner;
                String text = (String) this.first;
                Boolean flag = (Boolean) this.second;
                ContextMenuColors colors = (ContextMenuColors) this.fourth;
                Object thirdValue = this.third;
                Object fifthValue = this.fifth;
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                // The low bit is OR'd in after updateChangedFlags, so it is always set in the
                // value passed on.
                int changed = Logger6.updateChangedFlags(this.flags) | 1;
                lambda.render(text, flag, colors, thirdValue, fifthValue, composer, changed);
                return KotlinUnit.INSTANCE;
            }
            // Any caseId other than 0 to 2 lands here, but only the case 3 constructor leads here.
            default: {
                ComposableLambda2 lambda = (ComposableLambda2) this.owner;
                LayoutMeasure measure = (LayoutMeasure) this.first;
                String text = (String) this.third;
                ObjectFunction function = (ObjectFunction) this.fourth;
                Boolean flag = (Boolean) this.fifth;
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                int changed = Logger6.updateChangedFlags(this.flags) | 1;
                // second is passed through uncast as an Object.
                lambda.measure(measure, this.second, text, function, flag, composer, changed);
                return KotlinUnit.INSTANCE;
            }
        }
    }

    /**
     * This parameter order feeds case 3: owner is the lambda and first is the measure, and second
     * is left untyped.
     */
    public SwitchCallable(ComposableLambda2 owner, LayoutMeasure first, Object second, String third, ObjectFunction fourth, Boolean fifth, int flags) {
        caseId = 3;
        this.owner = (Object) owner;
        this.first = (Object) first;
        this.second = second;
        this.third = (Object) third;
        this.fourth = (Object) fourth;
        this.fifth = (Object) fifth;
        this.flags = flags;
    }

    /**
     * The parameters come in as fourth then third, but each is stored under its own name, so the
     * argument position doesn't set the slot.
     */
    public SwitchCallable( ComposableLambda2 owner, String first, Boolean second, ContextMenuColors fourth, Object third, Object fifth, int flags) {
        caseId = 2;
        this.owner = (Object) owner;
        this.first = (Object) first;
        this.second = second;
        this.third = (Object) third;
        this.fourth = (Object) fourth;
        this.fifth = (Object) fifth;
        this.flags = flags;
    }

    /**
     * For case 1, owner takes a String and the builder arguments are spread across the slots out
     * of order. invoke reads them back by slot name.
     */
    public SwitchCallable(SetupChecklistItem first, AppInfoSet fourth, NestedScrollWrapper third, KeyHolder fifth, String owner, Composable second, int flags) {
        caseId = 1;
        this.first = (Object) first;
        this.fourth = (Object) fourth;
        this.third = (Object) third;
        this.fifth = (Object) fifth;
        this.owner = (Object) owner;
        this.second = (Object) second;
        this.flags = flags;
    }

    /**
     * For case 0, third and fourth are both ObjectFunction. Swapping them at a call site would
     * compile but change which function BytesUtil.apply receives.
     */
    public SwitchCallable(ChainedNodeWrapper first, Composable second, ObjectFunction fourth, BiasAlignmentValue fifth, ObjectFunction third, ComposableLambda2 owner, int flags) {
        caseId = 0;
        this.first = (Object) first;
        this.second = (Object) second;
        this.fourth = (Object) fourth;
        this.fifth = (Object) fifth;
        this.third = (Object) third;
        this.owner = (Object) owner;
        this.flags = flags;
    }
}
