/*
 * Single-argument function whose behavior depends on kind. Kind 0 takes a group id, moves the
 * fragment's group spinner to that group's position and refreshes the app list. Any other kind
 * deletes the workspec row whose id is target, using the SQLite connection passed in. The type of
 * target must match kind, or the cast throws.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.lorsaza.gphone.acc.dash.AppListFrg;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SwitchedRunnable implements Function1 {
    /**
     * 0 selects the spinner branch; every other value selects the delete branch.
     */
    public final int kind;
    public final Object target;

    public SwitchedRunnable(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.kind) {
                case 0: {
                    AppListFrg frg = (AppListFrg) this.target;
                    Long l = (Long) obj;
                    AppListFrg.Companion companion = AppListFrg.COMPANION;
                    long longValue = l.longValue();
                    List<CacheGroup> groups = (List<CacheGroup>) frg.getAppListViewModel().groups.getValue();
                    // position of the group with the given id, -1 if there is none
                    int intValue = -1;
                    if (groups != null) {
                        int i = 0;
                        // For groups with ids -1, 4 and 7, id 7 gives position 2; the first match
                        // wins.
                        for (CacheGroup group : groups) {
                            if (longValue == group.id) {
                                intValue = i;
                                break;
                            }
                            i++;
                        }
                    }
                    // setSelection runs only when the position differs. An id not in the list
                    // passes -1.
                    if (frg.getGroupSpinner().getSelectedItemPosition() != intValue) {
                        frg.getGroupSpinner().setSelection(intValue);
                    }
                    frg.updateAppList();
                    return Unit.INSTANCE;
                }
                default: {
                    String id = (String) this.target;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    SQLiteStatement statement = connection.prepare("DELETE FROM workspec WHERE id=?");
                    try {
                        statement.bindText(1, id);
                        statement.step();
                    } finally {
                        // The finally block closes the statement even when bind or step throws.
                        statement.close();
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Rethrows the original throwable unchanged; the unchecked generic cast lets checked
     * exceptions pass through without wrapping.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
