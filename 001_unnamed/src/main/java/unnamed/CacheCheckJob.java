/*
 * When the job is hidden, schedules the cache-checker worker for the app instance, then launches a
 * coroutine that runs the auto-clear scheduling job.
 */
package unnamed;

import com.lorsaza.gphone.acc.main.CacheCheckerWorker;
import com.lorsaza.gphone.acc.main.CoreApp;
import com.lorsaza.gphone.acc.main.ScheduleAutoClearJob;

import java.util.Random;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class CacheCheckJob extends MainThreadDispatcher.Job {
    @Override
    public final void onHide() {
        Random random = CoreApp.random;
        CoreApp coreAppInstance = CoreApp.Companion.getInstance();
        CacheCheckerWorker.schedule(coreAppInstance);
        // The coroutine runs on the default dispatcher, so the auto-clear job works off the main
        // thread after the worker is scheduled.
        BuildersKt.launch(CoroutineHolder.INSTANCE, CoroutineDispatchers.defaultDispatcher, CoroutineStart.DEFAULT, (scope, cont) -> new ScheduleAutoClearJob(coreAppInstance).run(cont));
    }
}
