/*
 * Database task, run with a SQLite connection, that deletes every _device_size_his row whose
 * upt_time is at or before the cutoff fixed at construction, then returns Unit. For example, a
 * cutoff of 1000 removes rows stamped 1000 and 999 and keeps 1001.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DeviceSizeHistoryPurger implements Function1 {

    public final long cutoffTime;

    public DeviceSizeHistoryPurger(long cutoffTime) {
        this.cutoffTime = cutoffTime;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            long cutoffTime = this.cutoffTime;
            SQLiteStatement statement = ((SQLiteConnection) obj).prepare("DELETE FROM _device_size_his WHERE upt_time <= ?");
            try {
                statement.bindLong(1, cutoffTime);
                statement.step();
            } finally {
                // Closing in finally frees the prepared statement even when binding or stepping
                // throws.
                statement.close();
            }
            return Unit.INSTANCE;
        } catch (Throwable t) {
            // Any failure, checked or not, leaves invoke as the original throwable without being
            // wrapped.
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
