/*
 * Carries a suspended call's result and a state label for an AbzOwner; each invokeSuspend stores
 * the result, sets the label's top bit and calls owner.resume with this object.
 */
package unnamed;

public final class AbzContinuation extends ContinuationBase {
    public final AbzOwner owner;

    public Object result;
    public int label;

    public AbzContinuation(AbzOwner owner, ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return owner.resume(this);
    }
}
