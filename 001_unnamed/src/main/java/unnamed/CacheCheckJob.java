package unnamed;

import com.lorsaza.gphone.acc.main.CacheCheckerWorker;
import com.lorsaza.gphone.acc.main.CoreApp;
import com.lorsaza.gphone.acc.main.ScheduleAutoClearJob;

import java.util.Random;

public final class CacheCheckJob extends MainThreadDispatcher.Job {
    @Override
    public final void run() {
        Random random = CoreApp.random;
        CoreApp coreAppInstance = CoreApp.Companion.getInstance();
        CacheCheckerWorker.schedule(coreAppInstance);
        CoroutineUtils2.launchAsyncDefaults(CoroutineHolder.INSTANCE, CoroutineDispatchers.defaultDispatcher, null, new ScheduleAutoClearJob(coreAppInstance, null), 2);
    }
}
