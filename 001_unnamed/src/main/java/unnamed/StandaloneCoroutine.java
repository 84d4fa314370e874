package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.Unit;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

public class StandaloneCoroutine extends AbstractCoroutine<Unit> {
    @Override
    public final boolean handleJobException(Throwable exception) {
        CoroutineExceptionHandlerKt.handleCoroutineException(getContext(), exception);
        return true;
    }

    public StandaloneCoroutine(CoroutineContext coroutineContext, boolean active) {
        super(coroutineContext, true, active);
    }
}
