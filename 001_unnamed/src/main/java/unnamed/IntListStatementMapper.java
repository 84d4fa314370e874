/*
 * Reads column 0 of every row of a SQLite statement as an int into a set, so duplicates collapse,
 * and returns iag.驐 applied to that set.
 */
package unnamed;

import androidx.room.TriggerBasedInvalidationTracker;
import androidx.sqlite.SQLiteStatement;

public final class IntListStatementMapper implements Transform {
    @Override
    public final Object apply(Object o) {
        SQLiteStatement statement = (SQLiteStatement) o;
        TriggerBasedInvalidationTracker.Companion companion = TriggerBasedInvalidationTracker.Companion;
        MapKeySet set = new MapKeySet();
        while (statement.step()) {
            set.add((int) statement.getLong(0));
        }
        return iag.驐(set);
    }
}
