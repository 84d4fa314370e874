/*
 * Query function that looks up the SystemIdInfo row for one work spec id and generation on the
 * given SQLite connection. It returns the row, or null when none matches.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.work.impl.model.SystemIdInfo;
import kotlin.jvm.functions.Function1;

public final class SystemIdInfoQuery implements Function1 {
    public final int generation;
    public final String workSpecId;

    public SystemIdInfoQuery(String workSpecId, int generation) {
        this.workSpecId = workSpecId;
        this.generation = generation;
    }

    @Override
    public final Object invoke(Object obj) {
        final String workSpecId = this.workSpecId;
        final int generation = this.generation;

        final SQLiteConnection con = (SQLiteConnection) obj;

        final String sql = "SELECT * FROM SystemIdInfo WHERE work_spec_id=? AND generation=?";

        final SQLiteStatement stmt = con.prepare(sql);
        try {
            stmt.bindText(1, workSpecId);
            // Parameters bind by 1-based position to the two placeholders in order.
            stmt.bindLong(2, generation);

            // Columns are found by name, so the order of columns from SELECT * does not matter; a
            // missing column throws.
            final int columnIndex_workSpecId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "work_spec_id");
            final int columnIndex_generation = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "generation");
            final int columnIndex_systemId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "system_id");
            SystemIdInfo result_obj;
            // Only the first row is read; any further matching rows are ignored.
            if (stmt.step()) {
                final String tmp_workSpecId = stmt.getText(columnIndex_workSpecId);
                // Both integer columns are read as long and narrowed to int.
                final int tmp_generation = (int) (stmt.getLong(columnIndex_generation));
                final int tmp_systemId = (int) (stmt.getLong(columnIndex_systemId));
                result_obj = new SystemIdInfo(tmp_workSpecId, tmp_generation, tmp_systemId);
            } else {
                result_obj = null;
            }
            return result_obj;
        } finally {
            // Closing in finally releases the statement whether binding, stepping and reading
            // succeed or throw.
            stmt.close();
        }
    }
}
