/*
 * Reads and updates work records through the FlowTransform database, each call wrapping a query or
 * update object in WidgetActionUtils.readTransaction; reads pass true then false, writes false
 * then true. The two batch methods fill lists already present in an ArrayHashMap keyed by work
 * spec id. They build an IN query with one bound parameter per key and hand maps over 999 entries
 * to ArrangementMeasure.runChunked with a ChunkTask.
 */
package unnamed;

import androidx.room.util.StringUtil;

import androidx.room.util.SQLiteStatementUtil;

import androidx.room.util.DBUtil;

import java.util.Iterator;
import java.util.List;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.work.WorkInfo;
import androidx.work.impl.model.WorkSpec;

public final class WorkSpecRepository {
    public final ChannelBuffer cache;
    public final FlowBuffer lookup;
    public final RoomDatabase database;

    public WorkSpecRepository(RoomDatabase database) {
        this.database = database;
        this.cache = new ChannelBuffer((byte) 10);
        this.lookup = new FlowBuffer((byte) 6);
    }

    /**
     * The id and the byte 23 select the query run inside the read transaction, and the result is
     * cast to List.
     */
    public final List getWorkSpecById(String id) {
        WorkQueryFunction workQueryFunction = new WorkQueryFunction(id, (byte) 23);
        return (List) DBUtil.performBlocking(this.database, true, false, workQueryFunction);
    }

    public final void getProgressForWorkSpecIds(SQLiteConnection db, ArrayHashMap map) {
        try {
            ValueSource keySet = (ValueSource) map.keySet();
            ArrayMapBase keyMap = keySet.values;

            // An empty key set returns before any statement is prepared, leaving the map
            // unchanged.
            if (keyMap.isEmpty()) {
                return;
            }

            // Larger maps are split by runChunked, which calls back through ChunkTask with mode 0,
            // so each statement binds at most 999 ids.
            if (map.size > 999) {
                ChunkTask chunkTask = new ChunkTask(this, db, (byte) 0);
                ArrangementMeasure.runChunked(map, chunkTask);
                return;
            }

            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("SELECT `progress`,`work_spec_id` FROM `WorkProgress` WHERE `work_spec_id` IN (");
            // One placeholder is written per key; for three ids the IN list holds three
            // parameters.
            StringUtil.appendPlaceholders(stringBuilder, keyMap.size);
            stringBuilder.append(")");
            String builtStatement = stringBuilder.toString();

            SQLiteStatement result = db.prepare(builtStatement);
            Iterator it = keySet.iterator();
            // Bind indices start at 1 and follow the key set's iteration order.
            int i2 = 1;

            while (((KeyIterator) it).hasNext()) {
                String str = (String) ((KeyIterator) it).next();
                result.bindText(i2, str);
                i2++;
            }

            try {
                int columnIndex = SQLiteStatementUtil.getColumnIndex(result, "work_spec_id");
                // If the cursor lacks a work_spec_id column nothing is added.
                if (columnIndex != -1) {
                    while (result.step()) {
                        // Rows whose id has no list in the map are skipped; the progress blob in
                        // column 0 is converted with RemoteConfig.fromBlob and appended.
                        List progressList = (List) map.get(result.getText(columnIndex));
                        if (progressList != null) {
                            byte[] blob = result.getBlob(0);
                            DataBundle dataBundle = DataBundle.EMPTY;
                            progressList.add(RemoteConfig.fromBlob(blob));
                        }
                    }
                }
            } finally {
                // The cursor is closed whether reading finishes or throws.
                result.close();
            }
        } catch (Throwable th) {
            // Checked exceptions from the database are rethrown unchanged without being declared.
            throw sneakyThrow(th);
        }
    }

    /**
     * Runs in a write transaction; the returned count is unboxed and discarded.
     */
    public final void updateLongById(long j, String id) {
        WorkSpecUpdate workSpecUpdate = new WorkSpecUpdate(j, id, (byte) 1);
        ((Number) DBUtil.performBlocking(this.database, false, true, workSpecUpdate)).intValue();
    }

    public final void updateIntById(int i, String id) {
        IntUpdate intUpdate = new IntUpdate(i, id);
        DBUtil.performBlocking(this.database, false, true, intUpdate);
    }

    public final void getTagsForWorkSpecIds(SQLiteConnection db, ArrayHashMap map) {
        try {
            ValueSource keySet = (ValueSource) map.keySet();
            ArrayMapBase keyMap = keySet.values;
            if (keyMap.isEmpty()) {
                return;
            }
            if (map.size > 999) {
                // Same chunking as the progress query, with ChunkTask mode 1 for tags.
                ChunkTask chunkTask = new ChunkTask(this, db, (byte) 1);
                ArrangementMeasure.runChunked(map, chunkTask);
                return;
            }
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("SELECT `tag`,`work_spec_id` FROM `WorkTag` WHERE `work_spec_id` IN (");
            StringUtil.appendPlaceholders(stringBuilder, keyMap.size);
            stringBuilder.append(")");
            String sql = stringBuilder.toString();
            SQLiteStatement statement = db.prepare(sql);
            Iterator iterator = keySet.iterator();
            int i = 1;
            while (((KeyIterator) iterator).hasNext()) {
                String workSpecId = (String) ((KeyIterator) iterator).next();
                statement.bindText(i, workSpecId);
                i++;
            }
            try {
                int columnIndex = SQLiteStatementUtil.getColumnIndex(statement, "work_spec_id");
                // A missing column and an exhausted cursor both return, and the finally block
                // still closes the statement.
                if (columnIndex == -1) {
                    return;
                }
                while (true) {
                    if (!statement.step()) {
                        return;
                    }
                    List list = (List) map.get(statement.getText(columnIndex));
                    if (list != null) {
                        // Column 0 holds the tag text, appended to the list for the row's work
                        // spec id.
                        list.add(statement.getText(0));
                    }
                }
            } finally {
                statement.close();
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }


    public final WorkSpec getWorkInfoById(String id) {
        final WorkQueryFunction workQueryFunction = new WorkQueryFunction(id, (byte) 17);
        return (WorkSpec) DBUtil.performBlocking(this.database, true, false, workQueryFunction);
    }

    public final WorkInfo.State getWorkStateById(String id) {
        WorkQueryFunction workQueryFunction = new WorkQueryFunction(id, (byte) 18);
        return (WorkInfo.State) DBUtil.performBlocking(this.database, true, false, workQueryFunction);
    }

    public final void updateWorkState(WorkInfo.State workState, String id) {
        // Writes the given state for id; the row count from the update is not used.
        DbTaskFunction dbTaskFunction = new DbTaskFunction(workState, id, (byte) 5);
        ((Number) DBUtil.performBlocking(this.database, false, true, dbTaskFunction)).intValue();
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
