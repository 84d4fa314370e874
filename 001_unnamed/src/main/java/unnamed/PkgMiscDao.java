/*
 * Suspending data access for AppPackageMisc rows. Each method wraps its input in a small action or
 * callable and runs it through Room's DBUtil on the stored database. It returns that call's
 * suspension result. Writes run as writable transactions, the read runs read-only, and the upsert
 * goes through performInTransactionSuspending.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.Continuation;

public final class PkgMiscDao extends SessionTracker {

    /**
     * The insert and update adapters are built once in the constructor and kept for the DAO's
     * lifetime.
     */
    public final PkgMiscInsertAdapter insertAdapter;
    public final PkgMiscUpdateAdapter updateAdapter;
    public final RoomDatabase database;

    @Override
    public final Object update(Object value, Continuation continuation) {
        // The value must be an AppPackageMisc or the cast throws ClassCastException before any
        // database work starts.
        final AppPackageMisc misc = (AppPackageMisc)value;
        // The flags false and true request a writable connection inside a transaction.
        return DBUtil.performSuspending(this.database, false, true, new UpdatePkgMiscAction(0, this, misc), continuation);
    }

    @Override
    public final Object processItem(Object data, Continuation continuation) {
        RoomDatabase db = this.database;
        UpsertPkgMiscCallable callable = new UpsertPkgMiscCallable(this, (AppPackageMisc) data, null);
        // The upsert runs as one transaction, so its steps commit or roll back together.
        return DBUtil.performInTransactionSuspending(db, callable, continuation);
    }

    @Override
    public final Object insertAll(List data, Continuation continuation) {
        RoomDatabase db = this.database;
        InsertAllCallable callable = new InsertAllCallable(this, data);
        return DBUtil.performSuspending(db, false, true, callable, continuation);
    }

    @Override
    public final Object insert(Object value, Continuation continuation) {
        AppPackageMisc data = (AppPackageMisc)value;
        RoomDatabase db = this.database;
        InsertPkgMiscAction callable = new InsertPkgMiscAction(this, data);
        return DBUtil.performSuspending(db, false, true, callable, continuation);
    }

    @Override
    public final Object updateAll
            (List data, Continuation continuation) {
        RoomDatabase db = this.database;
        // The list is cast to ArrayList, so passing any other List implementation throws
        // ClassCastException.
        UpdateAllPkgMiscAction callable = new UpdateAllPkgMiscAction(this, (ArrayList)data);
        return DBUtil.performSuspending(db, false, true, callable, continuation);
    }

    @Override
    public final Object fetchRecord(Continuation data) {
        RoomDatabase db = this.database;
        ReadCallable callable = new ReadCallable();
        // Unlike the writes, this passes true and false: a read-only connection without a
        // transaction.
        return DBUtil.performSuspending(db, true, false, callable, data);
    }

    public PkgMiscDao(RoomDatabase db) {
        this.database = db;
        this.insertAdapter = new PkgMiscInsertAdapter();
        new PkgMiscDeleteAdapter();
        this.updateAdapter = new PkgMiscUpdateAdapter();
    }
}
