/*
 * Each instance binds one payload at construction, and apply pairs it with the argument of each
 * call. That argument is a database connection, a Boolean flag, an object read during composition,
 * or is ignored. Cases 1 and 2 return Unit.INSTANCE to callers that expect a Kotlin Unit result.
 */
package unnamed;

import androidx.compose.runtime.ControlledComposition;
import androidx.compose.runtime.Recomposer;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.lorsaza.gphone.acc.SizeHistory.ChartView;
import com.lorsaza.gphone.acc.SizeHistory.DeviceSizeHistoryFragment;
import kotlin.Unit;

/**
 * kind selects the operation, and payload's type depends on it. 0 takes a package name, 1 a
 * DeviceSizeHistoryFragment, 2 a ControlledComposition, and anything else a ValueProvider. A mismatched
 * payload throws ClassCastException.
 */
public final class ContinuationDispatcher implements Transform {
    public final int kind;
    public final Object payload;

    public ContinuationDispatcher(int n, Object payload) {
        this.kind = n;
        this.payload = payload;
    }

    @Override
    public final Object apply(Object p1) {
        switch (kind) {
            case 0:
                String pkgName = (String) payload;
                // Case 0 expects p1 to be an open SQLiteConnection; the query matches at most one
                // row by package name.
                SQLiteStatement stmt = ((SQLiteConnection) p1).prepare("SELECT * FROM _pkg WHERE pkg_name = ? LIMIT 1");

                AppPackageInfo result = null;

                try {
                    stmt.bindText(1, pkgName);
                    // Column positions are looked up by name, so a missing column throws before
                    // any row is read, and the finally block still closes the statement.
                    final int pkgNameCol = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "pkg_name");
                    final int appNameCol = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "app_name");
                    final int verCodeCol = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "ver_code");
                    final int verNameCol = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "ver_name");
                    final int uptTimeCol = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "upt_time");
                    final int insTimeCol = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "ins_time");
                    final int aiFlagsCol = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "ai_flags");
                    final int installedCol = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "installed");
                    final int pidCol = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "pid");

                    // No matching row yields null. ai_flags is narrowed from long to int, and
                    // installed is true for any nonzero value, so 0 reads false and 1 or 2 read
                    // true.
                    if (stmt.step()) {
                        result = new AppPackageInfo(
                                stmt.getText(pkgNameCol),
                                stmt.getText(appNameCol),
                                stmt.getLong(verCodeCol),
                                stmt.getText(verNameCol),
                                stmt.getLong(uptTimeCol),
                                stmt.getLong(insTimeCol),
                                (int)stmt.getLong(aiFlagsCol),
                                0 != (int)stmt.getLong(installedCol),
                                stmt.getLong(pidCol)
                        );
                    } else {
                        result = null;
                    }
                } finally {
                    stmt.close();
                }

                return result;
            case 1:
                DeviceSizeHistoryFragment __frg = (DeviceSizeHistoryFragment) payload;
                // Unboxing a null Boolean here throws NullPointerException.
                Boolean hide = (Boolean) p1;
                DeviceSizeHistoryFragment.Companion frgCompanion = DeviceSizeHistoryFragment.Companion;

                ChartView chartView = __frg.getChartView();
                // showToday is the inverse of hide. invalidate schedules a redraw of the chart,
                // and the pro-only button is refreshed afterwards.
                chartView.showToday = !hide;
                chartView.invalidate();
                __frg.updateHideProOnlyButton();

                return Unit.INSTANCE;
            case 2:
                ControlledComposition composition = (ControlledComposition) payload;
                Recomposer.Companion recomposerCompanion = Recomposer.Companion;
                // Records p1 as a value read by this composition.
                composition.recordReadOf(p1);
                return Unit.INSTANCE;
        }

        // Any other kind ignores p1 and returns the payload's current value.
        return ((ValueProvider) payload).getValue();
    }
}
