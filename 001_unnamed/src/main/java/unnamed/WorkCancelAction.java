/*
 * Supplier that runs a CancelWorkRunnable for the given work id on the WorkManager database. The
 * runnable is wrapped in a LazyInvoker with 1 and passed to workDatabase.鸃. Afterwards it calls
 * Schedulers.驐 with the manager's 齻 and ػ fields and the database, then returns Unit.
 */
package unnamed;

import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;

import java.util.UUID;
import kotlin.Unit;

public final class WorkCancelAction implements Supplier {
    public final WorkManagerImpl workManager;
    public final UUID workId;

    public WorkCancelAction(WorkManagerImpl workManagerImpl, UUID uuid) {
        this.workManager = workManagerImpl;
        this.workId = uuid;
    }

    @Override // unnamed.Supplier
    public final Object invoke() {
        WorkManagerImpl workManagerImpl = this.workManager;
        WorkDatabase workDatabase = workManagerImpl.鼛;
        workDatabase.getClass();
        // The runnable gets both the manager and the id, so it works on this manager's state.
        workDatabase.鸃(new LazyInvoker(1, new CancelWorkRunnable(workManagerImpl, this.workId)));
        // Runs after the database call has returned, so it sees the database as that call left it.
        Schedulers.驐(workManagerImpl.齻, workDatabase, workManagerImpl.ػ);
        return Unit.INSTANCE;
    }
}
