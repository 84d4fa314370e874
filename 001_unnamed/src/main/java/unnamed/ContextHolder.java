package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * Static shortcuts for the scope and dispatchers that MainThreadDispatcher's jobs run on: the
 * process-wide scope, the main thread (first, second), the main thread without a re-post when
 * already there (third), a background pool for idle-time jobs (fourth), and the calling thread
 * (fifth).
 */
public final class ContextHolder {
    public static final CoroutineScope baseContext = GlobalScope.INSTANCE;
    public static final CoroutineContext firstContext = Dispatchers.getMain();
    public static final CoroutineContext secondContext = Dispatchers.getMain();
    public static final CoroutineContext thirdContext = Dispatchers.getMain().getImmediate();
    public static final CoroutineContext fourthContext = Dispatchers.getIO();
    public static final CoroutineContext fifthContext = Dispatchers.getUnconfined();
}
