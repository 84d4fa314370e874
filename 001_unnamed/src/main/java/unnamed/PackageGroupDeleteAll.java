package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Removes every _pkg_group row (all apps leave their groups), as the group import does before it
 * writes the backup's assignments.
 */
public final class PackageGroupDeleteAll implements Function1 {
    public final int kind;

    public PackageGroupDeleteAll(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object connection) {
        SQLiteStatement _stmt = ((SQLiteConnection) connection).prepare("DELETE FROM _pkg_group");
        try {
            _stmt.step();
            return Unit.INSTANCE;
        } finally {
            _stmt.close();
        }
    }
}
