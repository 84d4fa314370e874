/*
 * Deletes the files of a corrupted SQLite database. It keeps a DatabaseHolder in the delegate's
 * target, closes it when the database is still open, then removes each attached database's file
 * or, if that list was not read, the main file.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Pair;

import java.io.IOException;
import java.util.List;

public final class CorruptionHandler implements DatabaseErrorHandler {
    public final ComponentDelegate holder;

    public CorruptionHandler(DialogBuilder2 builder, ComponentDelegate delegate) {
        this.holder = delegate;
    }

    @Override // android.database.DatabaseErrorHandler
    public final void onCorruption(SQLiteDatabase sQLiteDatabase) {
        int i = ManagedDatabaseHelper.DEFAULT_FLAGS;
        ComponentDelegate delegate = this.holder;
        DatabaseHolder databaseHolder = (DatabaseHolder) delegate.target;
        // The cached holder is reused only when it wraps this exact database; otherwise the
        // delegate is repointed at a new one.
        if (databaseHolder == null || !Intrinsics.areEqual(databaseHolder.database, sQLiteDatabase)) {
            databaseHolder = new DatabaseHolder(sQLiteDatabase);
            delegate.target = databaseHolder;
        }
        SQLiteDatabase database = databaseHolder.database;
        // A closed database cannot report attached databases, so only its own path is deleted; a
        // null path deletes nothing.
        if (!database.isOpen()) {
            String path = database.getPath();
            if (path != null) {
                DialogBuilder2.deleteDatabaseFile(path);
                return;
            }
            return;
        }
        List<Pair<String, String>> list = null;
        try {
            try {
                list = database.getAttachedDbs();
            } catch (SQLiteException unused) {
            }
            try {
                // keeps the IOException catch valid even if close() declares none
                if (false) {
                    throw (IOException) null;
                }
                databaseHolder.close();
            } catch (IOException unused2) {
            }
        } finally {
            // Runs even if close throws an unchecked exception; list is null when getAttachedDbs
            // threw, and each pair's second value is the file path deleted.
            if (list != null) {
                for (Pair<String, String> pair : list) {
                    DialogBuilder2.deleteDatabaseFile((String) pair.second);
                }
            } else {
                String path2 = database.getPath();
                if (path2 != null) {
                    DialogBuilder2.deleteDatabaseFile(path2);
                }
            }
        }
    }
}
