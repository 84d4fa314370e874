/*
 * Continuation for a suspended emit on the wrapped ItemFilterCollector: on resume it stores the
 * result, sets the sign bit of resumeFlags and calls emit again with itself.
 */
package unnamed;

public final class ResumableEmitContinuation extends ContinuationBase {
    public int resumeFlags;
    public Object result;
    public final ItemFilterCollector emitter;

    public ResumableEmitContinuation(ItemFilterCollector itemFilterCollector, Continuation3 continuation3) {
        this.emitter = itemFilterCollector;
        super(continuation3);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeFlags |= Integer.MIN_VALUE;
        return emitter.emit(null, this);
    }
}
