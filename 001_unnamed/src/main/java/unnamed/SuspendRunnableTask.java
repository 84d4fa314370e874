package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * A RunnableTask2 whose work is suspending: AsyncMessageHandler launches executeSuspend on the
 * dispatcher pool instead of calling execute on the looper.
 */
public abstract class SuspendRunnableTask extends RunnableTask2 {
    public abstract Object executeSuspend(Continuation<? super Unit> completion);
}
