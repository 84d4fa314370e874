/*
 * Coroutine that hands its outcome on to a completion continuation. Successful state resumes the
 * completion directly, while failure resumes it through its intercepted, cancellable form.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public class ResumeContinuation7 extends CoroutineBase implements CallerFrameProvider {
    public final Continuation completion;

    public ResumeContinuation7(Continuation completion, CoroutineContext context) {
        super(context, true);
        this.completion = completion;
    }

    @Override
    public final CallerFrameProvider getCallerFrame() {
        Continuation permTarget = this.completion;
        // Exposes the completion as the caller frame only when it implements CallerFrameProvider;
        // otherwise returns null.
        return (permTarget instanceof CallerFrameProvider) ? ((CallerFrameProvider) permTarget) :
                null;
    }

    public void doNothing() {
        int i = -2 - -8;
    }

    @Override
    public final boolean isResumeRequired() {
        int i = 8388633 - 2457;
        // Always true.
        return true;
    }

    @Override
    public void resumeWithFailure(Object takeState) {
        // Both paths convert the state with ArrangementMeasure.toResult before resuming.
        CompatUtils2.resumeCancellableWith(StringUtils3.intercepted(completion), ArrangementMeasure.toResult(takeState));
    }

    @Override
    public void resumeWithValue(Object takeState) {
        completion.resumeWith(ArrangementMeasure.toResult(takeState));
    }
}
