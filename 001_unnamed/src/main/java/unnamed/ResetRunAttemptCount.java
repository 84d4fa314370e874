/*
 * Resets run_attempt_count to 0 for the workspec row whose id equals workId, running on the
 * SQLiteConnection passed to apply. It returns getTotalChangedRows for the connection and closes
 * the statement in finally, even when binding or stepping throws.
 */
package unnamed;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class ResetRunAttemptCount implements Transform {
    public final String workId;

    public ResetRunAttemptCount(String workId) {
        this.workId = workId;
    }

    @Override
    public final Object apply(Object input) {
        String workId = this.workId;
        SQLiteConnection connection = (SQLiteConnection) input;

        SQLiteStatement stmt = connection.prepare("UPDATE workspec SET run_attempt_count=0 WHERE id=?");
        try {
            stmt.bindText(1, workId);

            stmt.step();

            return SQLiteConnectionUtil.getTotalChangedRows(connection);
        } finally {

            stmt.close();

        }
    }
}
