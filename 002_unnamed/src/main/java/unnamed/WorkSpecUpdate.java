/*
 * Runs one parameterised UPDATE on the workspec table against the SQLiteConnection
 * passed to invoke, writing time into a column chosen by kind for the row whose id is workSpecId.
 * Kind 0 sets last_enqueue_time and returns KotlinUnit.INSTANCE. Any other kind sets
 * schedule_requested_at and returns the changed-row count. Any Throwable raised is rethrown
 * unchanged through sneakyThrow.
 */
package unnamed;

import androidx.room.util.SQLiteConnectionUtil;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class WorkSpecUpdate implements Function1 {

    public final byte kind;
    public final long time;
    public final String workSpecId;

    public WorkSpecUpdate(long time, String workSpecId, byte type) {
        this.kind = type;
        this.time = time;
        this.workSpecId = workSpecId;
    }

    @Override
    public final Object invoke(Object object) {
        try {
            byte type = kind;
            String workSpecId = this.workSpecId;
            long time = this.time;
            switch (type) {
                case 0: {
                    SQLiteConnection connection = (SQLiteConnection) object;
                    String query = "UPDATE workspec SET last_enqueue_time=? WHERE id=?";
                    SQLiteStatement statement = connection.prepare(query);
                    try {
                        // Parameters are numbered from 1 and match the ? placeholders in order.
                        // Closing in finally releases the statement even if binding or stepping
                        // fails.
                        statement.bindLong(1, time);
                        statement.bindText(2, workSpecId);
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    SQLiteConnection connection = (SQLiteConnection) object;
                    String query = "UPDATE workspec SET schedule_requested_at=? WHERE id=?";
                    SQLiteStatement statement = connection.prepare(query);
                    int changedRows;
                    try {
                        statement.bindLong(1, time);
                        statement.bindText(2, workSpecId);
                        statement.step();
                        // The count is taken right after step, while the statement is still open.
                        changedRows = SQLiteConnectionUtil.getTotalChangedRows(connection);
                    } finally {
                        statement.close();
                    }
                    return changedRows;
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions therefore leave invoke without being wrapped, even though invoke
            // declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
