/*
 * Runnable that passes the work id's 鬤 value to the 鐻 method of each scheduler in the list, then
 * hands the configuration, the database and the same list to Schedulers.驐. The loop finishes for
 * every scheduler before that last call, and a throw from any scheduler stops the rest.
 */
package unnamed;

import androidx.work.Configuration;
import androidx.work.impl.Scheduler;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkGenerationalId;

import java.util.List;

public final class SchedulerRunnable implements Runnable {
    public final List schedulers;
    public final WorkGenerationalId workId;
    public final Configuration configuration;
    public final WorkDatabase database;

    public SchedulerRunnable(List list, WorkGenerationalId workGenerationalId, Configuration configuration, WorkDatabase workDatabase) {
        schedulers = list;
        workId = workGenerationalId;
        this.configuration = configuration;
        database = workDatabase;
    }

    @Override
    public final void run() {
        int i = Schedulers.鬤;
        List<Scheduler> list = schedulers;
        for (Scheduler scheduler : list) {
            scheduler.鐻(workId.鬤);
        }
        Schedulers.驐(configuration, database, list);
    }
}
