package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.Unit;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

public class LoggingErrorHandler extends AbstractCoroutine<Unit> {
    @Override
    public final boolean handleJobException(Throwable th) {
        CoroutineExceptionHandlerKt.handleCoroutineException(getContext(), th);
        return true;
    }

    public LoggingErrorHandler(CoroutineContext coroutineContext, boolean z) {
        super(coroutineContext, true, z);
    }
}
