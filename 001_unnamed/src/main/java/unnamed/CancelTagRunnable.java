/*
 * Cancels tagged work. run takes each string the database lookup yields for tag and passes it,
 * with workManager, to CancelWorkRunnable, one at a time, on whatever thread calls run.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.CancelWorkRunnable;

public final class CancelTagRunnable implements Runnable {

    public final WorkManagerImpl workManager;
    public final String tag;
    public final WorkDatabase database;

    public CancelTagRunnable(WorkDatabase database, String tag, WorkManagerImpl manager) {
        this.database = database;
        this.tag = tag;
        this.workManager = manager;
    }

    @Override
    public final void run() {
        for (String id : database.鷾().خ(tag)) {
            CancelWorkRunnable.鬤(workManager, id);
        }
    }
}
