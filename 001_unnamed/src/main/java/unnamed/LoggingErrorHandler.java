package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.Unit;

public class LoggingErrorHandler extends DispatchedTask<Unit> {
    @Override
    public final boolean onError(Throwable th) {
        CoroutineExceptionHelper.handleCoroutineException(this.callerComponent, th);
        return true;
    }

    public LoggingErrorHandler(CoroutineContext coroutineContext, boolean z) {
        super(coroutineContext, z);
    }
}
