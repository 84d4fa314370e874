package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.DefaultExecutorKt;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.DisposableHandle;

/**
 * Frame scheduling through the coroutine library's default delay: a frame task runs after t ms,
 * and a submitted continuation is resumed after t ms.
 */
public final class DefaultDelayHolder implements FrameCallbacks {
    public static final DefaultDelayHolder INSTANCE = new DefaultDelayHolder();

    @Override
    public Action2 obtainFrame(long t, Runnable block, CoroutineContext context) {
        DisposableHandle handle = DefaultExecutorKt.getDefaultDelay().invokeOnTimeout(t, block, context);
        return handle::dispose;
    }

    @Override
    public void submitFrame(long t, CancellableContinuationImpl continuation) {
        Delay delay = DefaultExecutorKt.getDefaultDelay();
        delay.scheduleResumeAfterDelay(t, continuation);
    }
}
