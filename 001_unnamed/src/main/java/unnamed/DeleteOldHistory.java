package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Deletes the _app_size_his rows written before the cutoff time.
 */
public final class DeleteOldHistory implements Function1 {
    public final long cutoff;

    public DeleteOldHistory(long time) {
        this.cutoff = time;
    }

    @Override
    public final Object invoke(Object connection) {
        SQLiteStatement _stmt = ((SQLiteConnection) connection).prepare("DELETE FROM _app_size_his WHERE upt_time < ?");
        try {
            _stmt.bindLong(1, this.cutoff);
            _stmt.step();
            return Unit.INSTANCE;
        } finally {
            _stmt.close();
        }
    }
}
