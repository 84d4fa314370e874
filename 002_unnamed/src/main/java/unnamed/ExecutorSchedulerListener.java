/*
 * Reacts to a work check change by building a Select task over the database, schedulers and
 * processor, then handing it to the executor instead of running the work on the caller's thread.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.List;
import java.util.concurrent.Executor;

public final class ExecutorSchedulerListener implements CheckChangeListener {
    public final Executor executor;
    public final List schedulers;
    public final WorkDatabase workDatabase;
    public final ConfigFetchController processor;

    public ExecutorSchedulerListener(Executor executor, WorkDatabase workDatabase, List schedulers, ConfigFetchController processor) {
        this.executor = executor;
        this.workDatabase = workDatabase;
        this.schedulers = schedulers;
        this.processor = processor;
    }

    @Override
    public final void onCheckChanged(WorkGenerationId id, boolean status) {
        // Kind 2 picks which Select behavior runs; the status flag is not passed on.
        Select selectTask = new Select(this.workDatabase, id, this.schedulers, this.processor, (byte) 2);
        this.executor.execute(selectTask);
    }
}
