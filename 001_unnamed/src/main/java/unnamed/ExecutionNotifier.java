/*
 * Execution listener that, whenever a piece of work finishes, queues a SchedulerRunnable on the
 * serial executor. The runnable carries the finished work's id together with the scheduler list,
 * configuration and database passed at construction.
 */
package unnamed;

import androidx.work.Configuration;
import androidx.work.impl.ExecutionListener;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.utils.taskexecutor.SerialExecutor;

import java.util.List;
import java.util.concurrent.Executor;

public final class ExecutionNotifier implements ExecutionListener {
    public final Configuration configuration;
    public final WorkDatabase database;
    public final Executor executor;
    public final List schedulers;

    public ExecutionNotifier(SerialExecutor serialExecutor, List list, Configuration configuration, WorkDatabase workDatabase) {
        this.executor = serialExecutor;
        this.schedulers = list;
        this.configuration = configuration;
        this.database = workDatabase;
    }

    @Override
    public final void onExecuted(WorkGenerationalId workGenerationalId, boolean reschedule) {
        int i = Schedulers.鬤;
        // The reschedule flag is not forwarded; only the id travels with the runnable, whose work
        // happens whenever the executor runs it.
        this.executor.execute(new SchedulerRunnable(this.schedulers, workGenerationalId, this.configuration, this.database));
    }
}
