/*
 * Row-update step run on a SQLiteConnection passed as input: apply prepares the UPDATE statement,
 * binds the state's integer code and the work id, executes one step and reads the changed-row
 * count before the statement is closed. Any throwable, checked or not, propagates unchanged to the
 * caller.
 */
package unnamed;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.work.WorkInfo;
import androidx.work.impl.model.WorkSpecDao_Impl;
import androidx.work.impl.model.WorkTypeConverters;

/**
 * Sets workspec.state for a single id on the given connection. The returned value is the count
 * from SQLiteConnectionUtil.getTotalChangedRows, boxed as an Integer.
 */
public final class WorkStateUpdater implements Transform {
    @Override
    public final Object apply(Object input)
    {
        try {
            WorkInfo.State state = this.state;
            String workId = this.workId;
            SQLiteConnection connection = (SQLiteConnection) input;
            WorkSpecDao_Impl.Companion companion = WorkSpecDao_Impl.Companion;
            SQLiteStatement statement = connection.prepare("UPDATE workspec SET state=? WHERE id=?");
            int changedRows;
            try {
                statement.bindLong(1, WorkTypeConverters.stateToInt(state));
                statement.bindText(2, workId);
                statement.step();
                // Read right after step and before close so the count reflects this UPDATE; zero
                // means no row had that id.
                changedRows = SQLiteConnectionUtil.getTotalChangedRows(connection);
            } finally {
                // The statement is closed even when binding or stepping throws.
                statement.close();
            }
            return changedRows;
        } catch (Throwable thrown) {
            // sneakyThrow itself throws, so this throw never completes; it only lets the method
            // end without a return value.
            throw sneakyThrow(thrown);
        }
    }

    public final WorkInfo.State state;
    public final String workId;

    public WorkStateUpdater(WorkInfo.State state, String workId) {
        this.state = state;
        this.workId = workId;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
