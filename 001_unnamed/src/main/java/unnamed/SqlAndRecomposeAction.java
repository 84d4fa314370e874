/*
 * Function whose kind picks one of two jobs. Kind 0 runs an SQL statement with numeric bind
 * arguments on the given connection and returns the changed-row count. Any other kind records a
 * write of the input with a composition and adds it to an optional set. A Throwable from either
 * path is rethrown as is, without wrapping.
 */
package unnamed;

import androidx.collection.MutableScatterSet;
import androidx.compose.runtime.ControlledComposition;
import androidx.compose.runtime.Recomposer;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SqlAndRecomposeAction implements Function1 {
    public final int kind;
    public final Object helperClass;
    public final Object helperObjects;

    public SqlAndRecomposeAction(int kind, Object helperClass, Object property) {
        super();
        this.kind = kind;
        this.helperClass = helperClass;
        this.helperObjects = property;
    }

    @Override
    public final Object invoke(Object result) {
        try {
            switch (kind) {
                case 0: {
                    String query = (String) helperClass;
                    List<?> bindArgs = (List<?>) helperObjects;
                    SQLiteConnection connection = (SQLiteConnection) result;
                    SQLiteStatement statement = connection.prepare(query);
                    try {
                        Iterator<?> iterator = bindArgs.iterator();
                        // SQLite bind positions start at 1, so arguments [5, 7] bind 5 to position
                        // 1 and 7 to position 2.
                        int i = 1;
                        while (iterator.hasNext()) {
                            Object arg = iterator.next();
                            // Each argument must be a Number and is bound as a long, so a
                            // fractional value is truncated; for example, 2.9 becomes 2.
                            statement.bindLong(i, ((Number) arg).longValue());
                            i++;
                        }
                        statement.step();
                        // The changed-row count is read from the same connection right after step,
                        // before the statement is closed.
                        return SQLiteConnectionUtil.getTotalChangedRows(connection);
                    } finally {
                        // The statement is closed on both success and failure, so a failed bind or
                        // step never leaves it open.
                        statement.close();
                    }
                }
                default: {
                    ControlledComposition composition = (ControlledComposition) helperClass;
                    MutableScatterSet set = (MutableScatterSet) helperObjects;
                    Recomposer.Companion companion = Recomposer.Companion;
                    composition.recordWriteOf(result);
                    // A null set means no tracking set was given, and the write is still recorded.
                    if (set != null) {
                        set.add(result);
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as from close()) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
