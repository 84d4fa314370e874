/*
 * Data access for work records stored in a CacheStore. Single-row reads and updates each wrap a
 * transaction object and run it through AsyncUtils.executeTransaction: reads pass the flags (true,
 * false) and writes pass (false, true). The two populate methods fill a caller's map from work id
 * to list. They bind every id into one IN query and append each row's value to the list for its
 * id. Maps of more than 999 ids are handed to ChunkUtils instead.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class WorkDataDao {
    public final CacheStore database;
    public final RecordBuffer workProgressTable;
    public final EventFlow workTagTable;

    public WorkDataDao(CacheStore workDatabase) {
        this.database = workDatabase;
        this.workProgressTable = new RecordBuffer((byte) 10);
        this.workTagTable = new EventFlow((byte) 6);
    }

    public final WorkInfoState getWorkSpec(String string) {
        FindByName findByName = new FindByName(string, (byte)17);
        return (WorkInfoState)AsyncUtils.executeTransaction(this.database, true, false, findByName);
    }

    /**
     * Map values must be Lists. Each stored progress blob is decoded with DataCodec and appended
     * to the list for its work id, and ids without rows keep their lists unchanged.
     */
    public final void populateProgress(Database dbObj, KeyedListMap arrayMap) {
        try {
            ArraySetView arraySetView = (ArraySetView)arrayMap.keySet();
            IdList idList = arraySetView.ids;
            // No ids means no query is run at all.
            if (idList.isEmpty()) {
                return;
            }
            // SQLite allows at most 999 bound variables per query.
            if (arrayMap.size > 999) {
                // Larger maps are split by ChunkUtils, and each piece is handled by a
                // ChunkPopulator in mode 0 here and in mode 1 in populateTags.
                ChunkUtils.forEachChunk(arrayMap, new ChunkPopulator(this, dbObj, (byte) 0));
                return;
            }
            StringBuilder query = new StringBuilder();
            query.append("SELECT `progress`,`work_spec_id` FROM `WorkProgress` WHERE `work_spec_id` IN (");
            // There is one placeholder per id, so the bind loop below must bind exactly
            // idList.count values.
            BuildChecker.appendPlaceholders(idList.count, query);
            query.append(")");
            Cursor3 sQLiteStatement = dbObj.compileStatement(query.toString());
            Iterator iterator = arraySetView.iterator();
            // Bind positions start at 1. With ids a and b, a binds to 1 and b to 2.
            int n = 1;
            while (true) {
                ArrayIterator arrayIterator = (ArrayIterator)iterator;
                if (!arrayIterator.hasNext()) break;
                String string = (String)arrayIterator.next();
                sQLiteStatement.bindString(n, string);
                ++n;
            }
            try {
                int n2 = UtilityBase.findColumnIndex(sQLiteStatement, "work_spec_id");
                // If the id column is missing, nothing is added.
                if (n2 != -1) {
                    while (sQLiteStatement.moveToNext()) {
                        List list = (List)arrayMap.get(sQLiteStatement.getString(n2));
                        // Rows whose id is not a key of the map are skipped.
                        if (list != null) {
                            // Column 0 is progress, following the order in the SELECT.
                            byte[] blob = sQLiteStatement.getBlob(0);
                            ProtoFormat format = ProtoFormat.sharedInstance;
                            list.add(DataCodec.fromByteArray(blob));
                        }
                    }
                }
            }
            finally {
                // The statement is closed even when reading a row or decoding fails.
                sQLiteStatement.close();
            }
        }
        catch (Throwable thrown) {
            // Any throwable, checked ones included, is rethrown unchanged and unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    public final void updateWorkSpec(WorkInfoState workSpec, String string) {
        // The write's row count must be a Number, and its value is then dropped.
        UpdateWorkSpecTransaction transaction = new UpdateWorkSpecTransaction(workSpec, string, (byte)3);
        ((Number)AsyncUtils.executeTransaction(this.database, false, true, transaction)).intValue();
    }

    /**
     * Runs a PutEntryTransaction as a write and ignores its result.
     */
    public final void putEntry(int n, String string) {
        PutEntryTransaction putEntryTransaction = new PutEntryTransaction(n, string);
        AsyncUtils.executeTransaction(this.database, false, true, putEntryTransaction);
    }

    public final void updateWorkSpecTime(long l, String string) {
        UpdateTimeTransaction updateTimeTransaction = new UpdateTimeTransaction(l, string, (byte)1);
        ((Number)AsyncUtils.executeTransaction(this.database, false, true, updateTimeTransaction)).intValue();
    }

    public final List getTagsForWorkSpec(String string) {
        FindByName findByName = new FindByName(string, (byte)22);
        return (List)AsyncUtils.executeTransaction(this.database, true, false, findByName);
    }

    /**
     * Follows the same flow as populateProgress, but each row appends its tag string, and large
     * maps use ChunkPopulator mode 1.
     */
    public final void populateTags(Database dbObj, KeyedListMap arrayMap) {
        try {
            ArraySetView arraySetView = (ArraySetView)arrayMap.keySet();
            IdList idList = arraySetView.ids;
            if (idList.isEmpty()) {
                return;
            }
            // SQLite allows at most 999 bound variables per query.
            if (arrayMap.size > 999) {
                ChunkUtils.forEachChunk(arrayMap, new ChunkPopulator(this, dbObj, (byte) 1));
                return;
            }
            StringBuilder query = new StringBuilder();
            query.append("SELECT `tag`,`work_spec_id` FROM `WorkTag` WHERE `work_spec_id` IN (");
            BuildChecker.appendPlaceholders(idList.count, query);
            query.append(")");
            Cursor3 sQLiteStatement = dbObj.compileStatement(query.toString());
            Iterator iterator = arraySetView.iterator();
            int n = 1;
            while (true) {
                ArrayIterator arrayIterator = (ArrayIterator)iterator;
                if (!arrayIterator.hasNext()) break;
                String string = (String)arrayIterator.next();
                sQLiteStatement.bindString(n, string);
                ++n;
            }
            try {
                int n2 = UtilityBase.findColumnIndex(sQLiteStatement, "work_spec_id");
                if (n2 != -1) {
                    while (sQLiteStatement.moveToNext()) {
                        List list = (List)arrayMap.get(sQLiteStatement.getString(n2));
                        if (list != null) {
                            list.add(sQLiteStatement.getString(0));
                        }
                    }
                }
            }
            finally {
                sQLiteStatement.close();
            }
        }
        catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final WorkSpecOptions getWorkSpecStatus(String string) {
        FindByName callable = new FindByName(string, (byte)16);
        return (WorkSpecOptions)AsyncUtils.executeTransaction(this.database, true, false, callable);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so at the call site T is inferred as RuntimeException and
        // the throw needs no throws clause. The method never returns normally.
        throw (T) thrown;
    }
}
