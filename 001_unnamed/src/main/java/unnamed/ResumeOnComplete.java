/*
 * Completion callback that resumes the captured cancellable continuation with Unit each time it is
 * invoked, whatever Throwable or null it receives, and then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class ResumeOnComplete implements Function1 {
    public final CancellableContinuationImpl $continuation;

    public ResumeOnComplete(CancellableContinuationImpl cancellableContinuation2) {
        this.$continuation = cancellableContinuation2;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        Unit unitValue = Unit.INSTANCE;
        this.$continuation.resumeWith(unitValue);

        return unitValue;
    }
}
