/*
 * Cancels work for each id in the database's 鷾().躐() list by calling CancelWorkRunnable.鬤 with the
 * work manager. It then stores the current wall-clock time as the last_cancel_all_time_ms
 * preference through 躐().驐.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.Preference;
import androidx.work.impl.utils.CancelWorkRunnable;

import java.util.Iterator;

public final class CancelAllWorkRunnable implements Runnable {
    public final WorkDatabase database;
    public final WorkManagerImpl workManager;

    public CancelAllWorkRunnable(WorkDatabase workDatabase, WorkManagerImpl workManagerImpl) {
        this.database = workDatabase;
        this.workManager = workManagerImpl;
    }

    @Override
    public final void run() {
        WorkDatabase workDatabase = this.database;
        Iterator<String> it = workDatabase.鷾().躐().iterator();
        while (it.hasNext()) {
            CancelWorkRunnable.鬤(this.workManager, it.next());
        }
        this.workManager.齻.鼛.getClass();
        // The time is read after every cancellation has been issued, so it marks when the loop
        // finished.
        long jCurrentTimeMillis = System.currentTimeMillis();
        Preference preference = new Preference("last_cancel_all_time_ms", jCurrentTimeMillis);
        workDatabase.躐().驐(preference);
    }
}
