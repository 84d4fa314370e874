package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * A ResultRunnable whose result is taken in a coroutine: AsyncMessageHandler launches
 * onResultSuspend on the dispatcher pool instead of calling onResult on the looper.
 */
public abstract class SuspendResultRunnable<T> extends ResultRunnable<T> {
    public abstract Object onResultSuspend(T result, Continuation<? super Unit> completion);
}
