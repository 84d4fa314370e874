/*
 * Base for a task guarded so that only one run is active at a time. The constructor and start each
 * launch a RunLambda on the IO dispatcher in GlobalScope, with mode 0 and 1 respectively.
 * startWork launches a CoroutineLambda on the main immediate dispatcher. A caller that wins
 * tryStart owns the run until reset, and stateHolder mirrors that flag as a Boolean.
 */
package unnamed;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public abstract class SingleRunTask extends RegistryBase {
    public final ActionModeCallback2 config;
    public final AtomicBoolean running = new AtomicBoolean();
    public final StateHolder stateHolder = new StateHolder();

    public SingleRunTask(String str, String... strArr) {
        // The varargs array is copied, so later changes to the caller's array do not reach the
        // config.
        this.config = new ActionModeCallback2(this, str, Arrays.copyOf(strArr, strArr.length));
        BuildersKt.launch(GlobalScope.INSTANCE, CoroutineDispatchers.ioDispatcher, CoroutineStart.DEFAULT, new RunLambda(this, null, (byte) 0));
    }

    public final Object await(LambdaBase continuation) {
        Object result = CommonUtils.runSuspend(new TaskLambda(this, (byte) 13), continuation, 7);
        // Passes the suspension marker up unchanged so the caller suspends; otherwise the work has
        // finished and Unit is returned.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final void reset() {
        this.running.set(false);
        this.stateHolder.setValue(Boolean.FALSE);
    }

    public void startWork() {
        BuildersKt.launch(Preconditions6.scopeOf(this), CoroutineDispatchers.mainImmediateDispatcher, CoroutineStart.DEFAULT, new CoroutineLambda(this, null, (byte) 2));
    }

    @Override // unnamed.RegistryBase
    public void start() {
        BuildersKt.launch(GlobalScope.INSTANCE, CoroutineDispatchers.ioDispatcher, CoroutineStart.DEFAULT, new RunLambda(this, null, (byte) 1));
    }

    public final boolean tryStart() {
        // compareAndSet lets exactly one of several concurrent callers win; the rest get false
        // until reset is called.
        if (this.running.compareAndSet(false, true)) {
            this.stateHolder.setValue(Boolean.TRUE);
            return true;
        }
        return false;
    }
}
