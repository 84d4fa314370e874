/*
 * Holds the suspended state of blJsonFileSmParallel._GetUnhandledJobNum. state and session keep a
 * JsonFileStore and a Mutex across suspension points, label holds the resume step and result holds
 * the resumed value. invokeSuspend re-enters the method with this continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorsaza.gphone.base.io.blJsonFileSmParallel", f = "blJsonFileStorageMgr.kt", l = 614, m = "_GetUnhandledJobNum")
public final class UnhandledJobNumContinuation extends ContinuationImpl {

    public final blJsonFileSmParallel owner;
    public Object result;
    public int label;
    public JsonFileStore state;
    public Mutex session;

    public UnhandledJobNumContinuation(blJsonFileSmParallel h, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = h;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, while the lower bits still hold the step index.
        this.label |= Integer.MIN_VALUE;
        blJsonFileSmParallel h = blJsonFileSmParallel.instance;
        return this.owner._GetUnhandledJobNum(null, this);
    }
}
