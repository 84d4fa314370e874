/*
 * A resumption record for CacheSizeCollector.loadDatabase that stores the resumed value and
 * re-enters loadDatabase with this record as the continuation.
 */
package unnamed;

public final class ResumeState extends ContinuationBase {
    public int label;
    /**
     * The value delivered on the latest resume, written before re-entering the owner.
     */
    public Object result;

    public final CacheSizeCollector owner;

    public ResumeState(CacheSizeCollector owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the call as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadDatabase(this);
    }
}
