/*
 * Holds the state of a suspended findFileIndex call on its owner; on resumption it keeps the
 * passed value, sets label's top bit and calls findFileIndex again with itself as the
 * continuation.
 */
package unnamed;

public final class ContinuationImpl7 extends ContinuationBase {
    public TaskState state;
    public Object result;
    public int label;
    public LockHandle lock;
    public final FileTaskScope owner;

    public ContinuationImpl7(FileTaskScope owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the continuation as resumed
        this.label |= 0x80000000;
        return this.owner.findFileIndex(null, this);
    }
}
