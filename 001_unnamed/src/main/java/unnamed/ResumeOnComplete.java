package unnamed;

import kotlin.Unit;

public final class ResumeOnComplete implements Transform {
    public final CancellableContinuation2 $continuation;

    public ResumeOnComplete(CancellableContinuation2 cancellableContinuation2) {
        this.$continuation = cancellableContinuation2;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        Unit unitValue = Unit.INSTANCE;
        this.$continuation.resume(unitValue);
        return unitValue;
    }
}
