/*
 * Sets the last enqueue time of one work spec row. 曭 receives a database connection, binds the
 * stored time and id into an UPDATE, runs it with one step and closes the statement. If no row has
 * that id, no row changes.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.work.impl.model.WorkSpecDao_Impl;

public final class UpdateEnqueueTimeAction implements iua {
    public final long enqueueTime;
    public final String workSpecId;

    public UpdateEnqueueTimeAction(long j, String str) {
        this.enqueueTime = j;
        this.workSpecId = str;
    }

    @Override
    public final Object 曭(Object p0) {
        long j = this.enqueueTime;
        String str = this.workSpecId;
        SQLiteConnection _connection = (SQLiteConnection) p0;
        WorkSpecDao_Impl.Companion companion = WorkSpecDao_Impl.Companion;
        String sql = "UPDATE workspec SET last_enqueue_time=? WHERE id=?";
        SQLiteStatement _stmt = _connection.prepare(sql);
        try {
            _stmt.bindLong(1, j);
            _stmt.bindText(2, str);
            _stmt.step();
            return gtq.鬤;
        } finally {
            // Closing the statement in finally releases it even when binding or stepping throws.
            _stmt.close();
        }
    }
}
