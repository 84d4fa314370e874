/*
 * Suspension frame for ControlledRunner.cancelPreviousThenRun. It keeps the resume result, the
 * label and the previous job between suspensions. When resumed, it hands itself back to that
 * method.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorsaza.gphone.base.coroutines.blControlledRunner", f = "blConcurrencyHelper.kt", l = {75, 77}, m = "CancelPreviousThenRun")
public final class BlControlledRunnerJob extends ContinuationImpl {
    public int label;
    public JobHandle previousJob;
    public Object result;
    public final ControlledRunner<Object> runner;

    public BlControlledRunnerJob(ControlledRunner controlledRunner, ContinuationImpl continuation) {
        super(continuation);
        this.runner = controlledRunner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks this frame as a resumption. cancelPreviousThenRun,
        // which gets null as its first argument here, can then tell it apart from a fresh call.
        label |= Integer.MIN_VALUE;
        return this.runner.cancelPreviousThenRun(null, this);
    }
}
