/*
 * Database action that removes all progress rows stored for one work spec.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.Unit;

public final class DeleteWorkProgressAction implements Transform {

    public final String workSpecId;

    public DeleteWorkProgressAction(final String workSpecId) {
        this.workSpecId = workSpecId;
    }

    @Override
    public final Object apply(final Object connection) {
        final String sql = "DELETE from WorkProgress where work_spec_id=?";
        final SQLiteStatement stmt = ((SQLiteConnection) connection).prepare(sql);
        try {
            int index = 1;
            String value = this.workSpecId;
            // SQLite parameters are 1-based, so index 1 binds the single placeholder.
            stmt.bindText(index, value);

            // A DELETE yields no rows, so a single step executes it.
            stmt.step();
            return Unit.INSTANCE;
        } finally {
            // The statement is closed even when binding or stepping throws, so its native handle
            // is released.
            stmt.close();
        }
    }
}
