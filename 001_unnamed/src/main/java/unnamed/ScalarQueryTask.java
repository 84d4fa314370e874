/*
 * Given a SQLite connection, reports as a Boolean whether any dependency row names the stored id
 * as its prerequisite.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.work.impl.model.DependencyDao_Impl;
import kotlin.jvm.functions.Function1;

public final class ScalarQueryTask implements Function1 {

    public final String prerequisiteId;

    public ScalarQueryTask(String prerequisiteId) {
        this.prerequisiteId = prerequisiteId;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean exists;
        String str = this.prerequisiteId;
        SQLiteConnection _connection = (SQLiteConnection) obj;
        DependencyDao_Impl.Companion companion = DependencyDao_Impl.Companion;
        SQLiteStatement _stmt = _connection.prepare("SELECT COUNT(*)>0 FROM dependency WHERE prerequisite_id=?");
        try {
            _stmt.bindText(1, str);
            // COUNT(*)>0 yields one row holding 0 or 1, and a missing row is also treated as
            // false. The finally block closes the statement whether binding and stepping succeed
            // or throw.
            if (_stmt.step()) {
                if (((int) _stmt.getLong(0)) != 0) {
                    exists = true;
                } else {
                    exists = false;
                }
            } else {
                exists = false;
            }
            return Boolean.valueOf(exists);
        } finally {
            _stmt.close();
        }
    }
}
