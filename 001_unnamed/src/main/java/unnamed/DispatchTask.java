/*
 * Function1 that runs one of two bodies, picked by the $r8$classId given at construction. A value
 * of 0 builds a size-history stream for a view model's package, and any other value checks work
 * dependencies on a SQLite connection. Checked exceptions from either body leave invoke unwrapped
 * through rethrow$.
 */
package unnamed;

import androidx.lifecycle.FlowLiveDataConversions;
import kotlinx.coroutines.flow.Flow;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.work.impl.model.DependencyDao_Impl;

import com.lorsaza.gphone.acc.group.MyAppsDb;
import kotlin.jvm.functions.Function1;

public final class DispatchTask implements Function1 {
    public final int $r8$classId;
    public final Object $this;

    public DispatchTask(int i, Object obj) {
        this.$r8$classId = i;
        this.$this = obj;
    }

    /**
     * Answers true only when the step yields a row whose count test is nonzero, meaning no
     * dependency row of the given work id points at a workspec whose state is other than 2; a work
     * id with no dependency rows at all also gives true.
     */
    private Object hasCompletedPrerequisites(String str, SQLiteConnection sQLiteConnection) throws Exception {
        DependencyDao_Impl.Companion companion = DependencyDao_Impl.齻;
        SQLiteStatement statement = sQLiteConnection.prepare("SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)");
        try {
            statement.bindText(1, str);
            return Boolean.valueOf(statement.step() && ((int) statement.getLong(0)) != 0);
        } finally {
            // Closed in finally so the statement is released even when binding or stepping throws.
            statement.close();
        }
    }

    private Object queryHistory$lambda$0(SizeHistoryViewModel sizeHistoryViewModel, SizeHistoryViewModel.QueryParams queryParams) {
        // Marks the view model as loading before the query flow is built; pkgId is read through
        // its property delegate at call time, so the current package is used.
        sizeHistoryViewModel.isLoading.setValue(Boolean.TRUE, true);
        Flow flow = MyAppsDb.Companion.getInstance().sizeHistoryDao().querySizeHistory(queryParams.types, ((Number) sizeHistoryViewModel.pkgId.getValue(sizeHistoryViewModel, SizeHistoryViewModel.PROPERTIES[2])).longValue(), queryParams.minTime, queryParams.maxTime);
        return FlowLiveDataConversions.鬤(new SizeHistoryViewModel$MappedSizeHistoryFlow(flow, sizeHistoryViewModel));
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            int i = this.$r8$classId;
            Object obj2 = this.$this;
            switch (i) {
                case 0:
                    return queryHistory$lambda$0((SizeHistoryViewModel) obj2, (SizeHistoryViewModel.QueryParams) obj);
                default:
                    return hasCompletedPrerequisites((String) obj2, (SQLiteConnection) obj);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // rethrows checked exceptions unchanged without declaring them
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
