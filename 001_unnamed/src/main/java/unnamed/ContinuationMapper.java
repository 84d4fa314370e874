package unnamed;

import kotlin.ResultKt;

/**
 * Coroutine step that rethrows a failed result and otherwise passes the value through unchanged.
 */
public final class ContinuationMapper extends RestrictedCoroutine {
    public ContinuationMapper(SuspendContinuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return result;
    }
}
