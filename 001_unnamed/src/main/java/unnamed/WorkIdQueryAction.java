/*
 * One-argument action whose behavior depends on classId. When classId is 0, it takes a DpSize and
 * returns the product of two values derived from its packed field. For any other value, it returns
 * the ids of work specs whose state is not 2, 3 or 5.
 */
package unnamed;

import androidx.compose.ui.unit.DpSize;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.work.impl.model.WorkSpecDao_Impl;

import java.util.ArrayList;

public final class WorkIdQueryAction implements iua {
    public final int classId;

    public WorkIdQueryAction(int i) {
        this.classId = i;
    }

    @Override
    public final Object 曭(Object p0) {
        switch (this.classId) {
            case 0: {
                DpSize dpSize = (DpSize) p0;
                float f = DpSize.驐(dpSize.鬤);
                return DpSize.鬤(dpSize.鬤) * f;
            }
            default: {
                SQLiteConnection _connection = (SQLiteConnection) p0;
                WorkSpecDao_Impl.Companion companion = WorkSpecDao_Impl.Companion;
                // The query has no ORDER BY, so ids come back in the order the database yields
                // them. If nothing matches, an empty list is returned.
                String sql = "SELECT id FROM workspec WHERE state NOT IN (2, 3, 5)";
                SQLiteStatement _stmt = _connection.prepare(sql);
                try {
                    ArrayList arrayList = new ArrayList();
                    while (_stmt.step()) {
                        arrayList.add(_stmt.getText(0));
                    }
                    return arrayList;
                } finally {
                    // The statement is closed in finally, so it is released even when stepping or
                    // reading throws.
                    _stmt.close();
                }
            }
        }
    }
}
