/*
 * Transform that, given a SQLiteConnection, returns the ids of work specs linked to this name in
 * the workname table, leaving out specs whose state is in the excluded set. The ids come back as a
 * list of Strings in row order.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.work.impl.model.WorkSpecDao_Impl;

import java.util.ArrayList;

public final class WorkNameQuery implements Transform {

    public final String name;

    public WorkNameQuery(String name) {
        this.name = name;
    }

    @Override
    public final Object apply(Object obj) {
        String str = this.name;
        SQLiteConnection connection = (SQLiteConnection) obj;
        WorkSpecDao_Impl.Companion companion = WorkSpecDao_Impl.Companion;
        // The statement is prepared on each call, and the name is bound to its single placeholder.
        final SQLiteStatement statement = connection.prepare("SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM workname WHERE name=?)");
        try {
            statement.bindText(1, str);
            ArrayList arrayList = new ArrayList();
            while (true) {
                // Rows are read until step reports no more, and the list is returned; no match
                // gives an empty list.
                if (!statement.step()) {
                    return arrayList;
                }
                arrayList.add(statement.getText(0));
            }
        } finally {
            // Closes the statement on both the normal return and on any exception.
            statement.close();
        }
    }
}
