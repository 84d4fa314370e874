/*
 * A two-argument callback that redraws through WrapperHolder. caseId 0 calls drawLottieList, and
 * any other value calls drawLottieItem. Both get the same four stored arguments, the Composer from
 * p1, and flags recomputed from the captured value. p2 is read as a Number and ignored.
 */
package unnamed;

public final class ConditionalInvoker2 implements BinaryFunction {
    public final byte caseId;
    public final WrapperHolder target;
    public final Slot first;
    public final SourceHolder second;
    public final ObjectFunction third;
    public final ChainableFunction fourth;
    public final int flags;

    /**
     * Unlike constructors that set caseId themselves, here the caller picks the branch through the
     * last argument.
     */
    public ConditionalInvoker2(WrapperHolder target, Slot first, SourceHolder second, ObjectFunction third,  ChainableFunction fourth, int flags, byte caseId) {
        this.caseId = caseId;
        this.target = target;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.flags = flags;
    }

    public Object invoke(Object p1, Object p2) {
        switch (this.caseId) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue(); //discard
                // The low bit is set before updateChangedFlags, the same way in both branches.
                int changed = Logger6.updateChangedFlags(this.flags | 1);
                this.target.drawLottieList( this.first, this.second, this.third, this.fourth, composer, changed);
                return KotlinUnit.INSTANCE;
            }
            // Every caseId except 0 goes to drawLottieItem.
            default: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue(); //discard
                int changed = Logger6.updateChangedFlags(this.flags | 1);
                this.target.drawLottieItem( this.first, this.second, this.third, this.fourth, composer, changed);
                return KotlinUnit.INSTANCE;
            }
        }
    }
}
