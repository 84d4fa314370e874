/*
 * Builds five shared coroutine contexts once, at class load. Each one pairs a kotlinx dispatcher
 * (default, IO, main, immediate main or unconfined) with the same exception handler and a distinct
 * coroutine name.
 */
package unnamed;

import com.lorsaza.gphone.base.coroutines.blCoroutineExceptionHandler;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class CoroutineDispatchers {

    /**
     * Static initializers run in textual order, so this handler exists before the static block
     * below reads it; every context shares this one instance.
     */
    public static final blCoroutineExceptionHandler exceptionHandler = new blCoroutineExceptionHandler();

    public static final CoroutineContext defaultDispatcher;

    public static final CoroutineContext ioDispatcher;

    public static final CoroutineContext mainDispatcher;

    public static final CoroutineContext mainImmediateDispatcher;

    public static final CoroutineContext unconfinedDispatcher;

    static {
        defaultDispatcher = Dispatchers.getDefault().plus(exceptionHandler).plus(new CoroutineName("blDefault"));
        ioDispatcher = Dispatchers.getIO().plus(exceptionHandler).plus(new CoroutineName("blIo"));
        MainCoroutineDispatcher main = Dispatchers.getMain();
        mainDispatcher = main.plus(exceptionHandler).plus(new CoroutineName("blMain"));
        // getImmediate is taken from the same main dispatcher; it runs a block in place, with no
        // redispatch, when the caller is already on the main thread.
        mainImmediateDispatcher = main.getImmediate().plus(exceptionHandler).plus(new CoroutineName("blMainNow"));
        unconfinedDispatcher = Dispatchers.getUnconfined().plus(exceptionHandler).plus(new CoroutineName("blUnconfined"));
    }
}
