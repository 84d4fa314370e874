/*
 * Cancels work by name. run() gets the strings that workSpecDao().巘 returns for val$name and
 * passes each one, together with the stored WorkManagerImpl, to CancelWorkRunnable.鬤.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.CancelWorkRunnable;

public final class CancelWorkTask implements Runnable {
    public final WorkDatabase val$workDatabase;
    public final String val$name;
    public final WorkManagerImpl val$processor;

    public CancelWorkTask(WorkDatabase workDatabase, String str, WorkManagerImpl workManagerImpl) {
        this.val$workDatabase = workDatabase;
        this.val$name = str;
        this.val$processor = workManagerImpl;
    }

    @Override
    public final void run() {
        // Each id is passed on in the order the query returns it; an empty result passes nothing.
        for (String id : this.val$workDatabase.workSpecDao().巘(this.val$name)) {
            CancelWorkRunnable.鬤(this.val$processor, id);
        }
    }
}
