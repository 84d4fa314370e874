/*
 * Function1 that does one of two jobs, chosen by kind. Kind 0 treats argument as a FindAppsFrg and
 * the input as a Boolean, then shows or hides that fragment's progress bar. Any other kind treats
 * argument as a work id and the input as a SQLite connection, sets that workspec row's state to 5
 * with a stop_reason, and returns the changed-row count.
 */
package unnamed;

import android.widget.ProgressBar;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.work.impl.model.WorkSpecDao_Impl;

import com.lorsaza.gphone.acc.widget.FindApps.FindAppsFrg;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProgressOrSqlAction implements Function1 {


    public final int kind;

    public final Object argument;

    public ProgressOrSqlAction(int i, Object obj) {
        this.kind = i;
        this.argument = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            int i = this.kind;
            Object obj2 = this.argument;
            switch (i) {
                case 0: {
                    FindAppsFrg frg = (FindAppsFrg) obj2;
                    Boolean show = (Boolean) obj;
                    ((ProgressBar) frg.progressProp.getValue(frg, FindAppsFrg.delegatedProperties[1])).setVisibility(show.booleanValue() ? 0 : 4);
                    return Unit.INSTANCE;
                }
                default: {
                    String id = (String) obj2;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    WorkSpecDao_Impl.Companion companion = WorkSpecDao_Impl.鼛;
                    // A row whose state is 1 gets stop_reason 1; a row in any other state gets
                    // -256.
                    SQLiteStatement statement = connection.prepare("UPDATE workspec SET stop_reason = CASE WHEN state=1 THEN 1 ELSE -256 END, state=5 WHERE id=?");
                    int changed;
                    try {
                        statement.bindText(1, id);
                        statement.step();
                        // The count is taken right after step, inside the try, before finally
                        // closes the statement.
                        changed = SQLiteConnectionUtil.getTotalChangedRows(connection);
                    } finally {
                        statement.close();
                    }
                    // The int is boxed to Integer to fit the Object return type.
                    return changed;
                }
            }
        } catch (Throwable t) {
            // Checked and unchecked failures alike leave invoke unwrapped.
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
