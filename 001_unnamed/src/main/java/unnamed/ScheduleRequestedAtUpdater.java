/*
 * Database task, run with a SQLite connection, that writes the given timestamp into
 * schedule_requested_at of the workspec row with the given id. It returns the changed-row count
 * reported by SQLiteConnectionUtil. Any failure escapes unwrapped through sneakyThrow.
 */
package unnamed;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.work.impl.model.WorkSpecDao_Impl;
import kotlin.jvm.functions.Function1;

public final class ScheduleRequestedAtUpdater implements Function1 {

    public final long timestamp;

    public final String workId;

    public ScheduleRequestedAtUpdater(long timestamp, String workId) {
        this.timestamp = timestamp;
        this.workId = workId;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            long j = this.timestamp;
            String id = this.workId;
            SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
            WorkSpecDao_Impl.Companion companion = WorkSpecDao_Impl.Companion;
            SQLiteStatement statement = sQLiteConnection.prepare("UPDATE workspec SET schedule_requested_at=? WHERE id=?");
            int changed;
            try {
                // Bind positions follow the placeholders in order: 1 takes the timestamp and 2
                // takes the id.
                statement.bindLong(1, j);
                statement.bindText(2, id);
                statement.step();
                // The count is read before finally closes the statement, and is returned boxed as
                // an Integer.
                changed = SQLiteConnectionUtil.getTotalChangedRows(sQLiteConnection);
            } finally {
                statement.close();
            }
            return changed;
        } catch (Throwable t) {
            // Checked and unchecked failures alike leave invoke unwrapped.
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
