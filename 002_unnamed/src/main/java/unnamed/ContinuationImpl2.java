/*
 * Coroutine frame for AdUtils.fetchJsonSuspend. invokeSuspend records the resumed result and sets
 * the top bit of label. It then calls that method again with this frame as its continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationImpl2 extends ContinuationImpl {
    public Object result;
    public final AdUtils this$0;
    public int label;
    public ContinuationImpl2(AdUtils owner, ContinuationImpl completion) {
        super(completion);
        this.this$0 = owner;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= 0x80000000;
        return this$0.fetchJsonSuspend(null, null, (ContinuationImpl) this);
    }
}
