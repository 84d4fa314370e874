/*
 * Records progress data for one work item. It looks up the work spec by the string form of the id.
 * A missing spec throws IllegalStateException; a spec whose state is RUNNING gets a new
 * WorkProgress of id and data stored; any other state stores nothing. The database call at the end
 * of the try runs only when no exception occurred, and the one in finally runs on every exit.
 */
package unnamed;

import androidx.work.Data;
import androidx.work.Logger;
import androidx.work.WorkInfo;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkProgress;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.WorkProgressUpdater;

import java.util.Objects;

import java.util.UUID;

public final class SetProgressCallable implements Supplier {
    public final WorkProgressUpdater updater;
    public final UUID workId;
    public final Data data;

    public SetProgressCallable(WorkProgressUpdater workProgressUpdater, UUID uuid, Data data) {
        updater = workProgressUpdater;
        workId = uuid;
        this.data = data;
    }

    @Override
    public final Object invoke() {
        int i = WorkProgressUpdater.齻;
        UUID uuid = workId;
        String uuidStr = uuid.toString();
        Logger logger = Logger.鬤();
        uuid.toString();
        Data data2 = data;
        Objects.toString(data2);
        logger.getClass();
        WorkDatabase workDatabase = updater.鬤;
        workDatabase.驐();
        try {
            WorkSpec workSpec = workDatabase.鷾().顪(uuidStr);
            if (workSpec == null) {
                // This exception goes through the catch, which rethrows it unchanged after the
                // logger call, and the finally call still runs.
                throw new IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
            } else if (workSpec.驐 == WorkInfo.State.RUNNING) {
                workDatabase.顪().齻(new WorkProgress(uuidStr, data2));
            } else {
                Logger.鬤().getClass();
            }
            workDatabase.蠾();
            return null;
        } catch (Throwable th) {
            Logger.鬤().getClass();
            throw th;
        } finally {
            workDatabase.ػ();
        }
    }
}
