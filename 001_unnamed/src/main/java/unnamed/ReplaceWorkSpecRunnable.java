/*
 * Runnable that builds an updated copy of a new WorkManager work spec from values of an old one
 * and hands it to the work-spec DAO of the given WorkDatabase. It then calls the tag DAO twice for
 * the id, the second time with the tag set. When the work is not enqueued, it makes two more DAO
 * calls for that id.
 */
package unnamed;

import androidx.work.WorkInfo;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;
import androidx.work.impl.model.WorkTagDao;
import androidx.work.impl.utils.EnqueueUtilsKt;

import java.util.List;
import java.util.Set;

public final class ReplaceWorkSpecRunnable implements Runnable {
    public final WorkDatabase database;
    public final WorkSpec oldSpec;
    public final WorkSpec newSpec;
    public final List list;
    public final String workSpecId;
    public final Set tags;
    public final boolean enqueued;

    public ReplaceWorkSpecRunnable(WorkDatabase workDatabase, WorkSpec workSpec, WorkSpec workSpec2, List list, String str, Set set, boolean z) {
        this.database = workDatabase;
        this.oldSpec = workSpec;
        this.newSpec = workSpec2;
        this.list = list;
        this.workSpecId = str;
        this.tags = set;
        this.enqueued = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        WorkDatabase workDatabase = this.database;
        WorkSpecDao workSpecDao = workDatabase.workSpecDao();
        WorkTagDao workTagDao = workDatabase.workTagDao();
        WorkSpec spec = this.oldSpec;
        WorkInfo.State state = spec.state;
        int intValue1 = spec.ఔ;
        long longValue1 = spec.鸃;
        // The old spec's 曫 is raised by one before copying; the state and the other carried values
        // come over unchanged.
        int nextCount = spec.曫 + 1;
        int intValue2 = spec.巘;
        long longValue2 = spec.エ;
        int intValue3 = spec.顪;
        WorkSpec spec2 = this.newSpec;
        WorkSpec updated = WorkSpec.驐(spec2, null, state, null, null, intValue1, longValue1, intValue2, nextCount, longValue2, intValue3, 29613053);
        // When the new spec's 顪 equals 1, the copy takes the new spec's エ and its own 顪 rises by
        // one from the copied value.
        if (spec2.顪 == 1) {
            updated.エ = spec2.エ;
            updated.顪++;
        }
        workSpecDao.驐(EnqueueUtilsKt.驐(updated));
        String id = this.workSpecId;
        workTagDao.齻(id);
        workTagDao.驐(id, this.tags);
        // Only when enqueued is false: the work-spec DAO gets -1 with the id, then a further DAO
        // from the database is called with the id.
        if (!this.enqueued) {
            workSpecDao.鐻(-1L, id);
            workDatabase.顪().鬤(id);
        }
    }
}
