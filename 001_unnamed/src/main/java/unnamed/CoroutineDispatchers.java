package unnamed;

import com.lorsaza.gphone.base.coroutines.blCoroutineExceptionHandler;
import kotlin.coroutines.CoroutineContext;

/**
 * Named coroutine contexts that all share one exception handler.
 */
public final class CoroutineDispatchers {

    public static final blCoroutineExceptionHandler exceptionHandler = new blCoroutineExceptionHandler();

    public static final CoroutineContext defaultDispatcher;

    public static final CoroutineContext ioDispatcher;

    public static final CoroutineContext mainDispatcher;

    public static final CoroutineContext mainImmediateDispatcher;

    public static final CoroutineContext unconfinedDispatcher;

    static {
        // Built once at class load. Each context adds the shared handler, then a CoroutineName
        // identifying it.
        defaultDispatcher = DispatcherProvider.DEFAULT.plus(exceptionHandler).plus(new CoroutineName("blDefault"));
        ioDispatcher = IoDispatcher.INSTANCE.plus(exceptionHandler).plus(new CoroutineName("blIo"));
        MainDispatcher main = MainDispatcherHolder.MAIN;
        mainDispatcher = main.plus(exceptionHandler).plus(new CoroutineName("blMain"));
        // The immediate main dispatcher runs without re-dispatch when already on the main thread.
        mainImmediateDispatcher = main.getImmediate().plus(exceptionHandler).plus(new CoroutineName("blMainNow"));
        unconfinedDispatcher = DispatcherProvider.UNCONFINED.plus(exceptionHandler).plus(new CoroutineName("blUnconfined"));
    }
}
