/*
 * Holds the suspended state of PackageSizeCalculator.calculateSizes. On resume it stores the
 * incoming result, sets the top bit of flags and calls calculateSizes again, passing null and this
 * object.
 */
package unnamed;

public final class DelegatingContinuation extends ContinuationBase {
    public final PackageSizeCalculator owner;
    public Object result;
    public int label;
    public int flags;

    public DelegatingContinuation(PackageSizeCalculator owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= 0x80000000;
        return this.owner.calculateSizes(null, this);
    }
}
