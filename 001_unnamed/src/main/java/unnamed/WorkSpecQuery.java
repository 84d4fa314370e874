package unnamed;

import androidx.collection.ArrayMap;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.WorkInfo;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao_Impl;
import androidx.work.impl.model.WorkTypeConverters;
import androidx.work.impl.utils.NetworkRequestCompat;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.jvm.functions.Function1;

// Either inserts size history rows or queries workspec rows by work name.
public final class WorkSpecQuery implements Function1 {
    /**
     * caseId 0 selects the insert and any other value selects the query. captured and extra swap
     * roles between the two.
     */
    public final int caseId;
    public final Object captured;
    public final Object extra;

    public WorkSpecQuery(int caseId, Object captured, Object extra) {
        this.caseId = caseId;
        this.captured = captured;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object it) {
        // case 0 : insert(SQLiteConnection, List) through the dao's adapter
        // otherwise : query workspecs for a given name
        try {
            if (caseId == 0) {
                SizeHistoryDao_Impl dao = (SizeHistoryDao_Impl) captured;
                List items = (List) extra;
                SQLiteConnection st = (SQLiteConnection) it;
                // Returns the adapter's row ids, -1 for a row it did not insert.
                return dao.__insertAdapterOfDeviceSizeHistory.insertAndReturnIdsArray(st, items);
            }

            WorkSpecDao_Impl dao1 = (WorkSpecDao_Impl) extra;
            String name = (String) captured;
            // the library's own query of work specs by name: the relation fetchers it runs are
            // private to its dao
            return dao1.getWorkStatusPojoForName(name);
        } catch (Throwable t) {
            // Any throwable is rethrown as is, checked ones included.
            throw rethrow(t);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable propagates unchanged. The return type only
        // lets callers write throw.
        throw (T) thrown;
    }
}
