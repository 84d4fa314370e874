/*
 * Function run against an SQLiteConnection for one work spec id. Query type 0 deletes that spec's
 * worktag rows and returns Unit. Any other type selects its distinct tags and returns them as an
 * ArrayList. The statement is closed in every case, and any failure is rethrown unchanged.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class WorkTagQuery implements Function1 {

    public final byte queryType;

    public final String workSpecId;

    public WorkTagQuery(String id, byte query) {
        queryType = query;
        workSpecId = id;
    }

    @Override
	public final Object invoke(Object receiver) {
        try {
            String str;
            if (queryType == 0) {
                str = "DELETE FROM worktag WHERE work_spec_id=?";
            } else {
                str = "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?";
            }
            SQLiteStatement workSpecCursor = ((SQLiteConnection) receiver).prepare(str);
            try {
                workSpecCursor.bindText(1, workSpecId);
                if (queryType == 0) {
                    // A single step runs the delete; there are no rows to read.
                    workSpecCursor.step();
                    return ((Object) (Unit.INSTANCE));
                }
                ArrayList list = new ArrayList();
                // step is true once per row, so no matching tags give an empty list.
                while (workSpecCursor.step()) {
                    list.add(workSpecCursor.getText(0));
                }
                return (list);
            } finally {
                workSpecCursor.close();
            }
        } catch (Throwable throwable) {
            // Any Throwable, including one from close, leaves unwrapped even though invoke
            // declares no checked exceptions.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
