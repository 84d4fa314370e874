/*
 * Supplier whose selector, fixed at construction, decides what invoke returns. A selector of 0
 * asks the app database whether it is initialized. Any other value builds a new WorkNameDao_Impl
 * over a WorkDatabase_Impl.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.work.impl.WorkDatabase_Impl;
import androidx.work.impl.model.WorkNameDao_Impl;

import com.lorsaza.gphone.acc.group.MyAppsDb;

public final class DatabaseDaoProvider implements Supplier {
    public final int field$count;

    public final RoomDatabase database;

    public DatabaseDaoProvider(RoomDatabase database, int i) {
        this.field$count = i;
        this.database = database;
    }

    @Override
    public final Object invoke() {
        // The database must match the selector: 0 needs a MyAppsDb and any other value a
        // WorkDatabase_Impl, or the cast throws ClassCastException.
        switch (this.field$count) {
            case 0:
                return ((MyAppsDb) this.database).isInited();
            default:
                WorkDatabase_Impl impl = (WorkDatabase_Impl) this.database;
                int i = WorkDatabase_Impl.顪;
                // Each call creates a fresh DAO instance.
                return new WorkNameDao_Impl(impl);
        }
    }
}
