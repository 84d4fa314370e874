/*
 * Handles a SQLite corruption report by passing the database's file paths to
 * SupportSQLiteOpenHelper.Callback.鬤. It first resolves the wrapper through the shared
 * DBRefHolder, reusing the cached FrameworkSQLiteDatabase when it wraps this exact database and
 * otherwise storing a new wrapper there. A closed database contributes only its own path. An open
 * one has its attached list read, is closed, and then each attached path is passed on, or its main
 * path if the list is missing.
 */
package androidx.sqlite.db.framework;

import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Pair;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import unnamed.CompareUtils;

public final class gvk implements DatabaseErrorHandler {
    public final SupportSQLiteOpenHelper.Callback 鬤;
    public final FrameworkSQLiteOpenHelper.DBRefHolder 驐;

    public gvk(SupportSQLiteOpenHelper.Callback callback, FrameworkSQLiteOpenHelper.DBRefHolder holder) {
        super();
        this.鬤 = callback;
        this.驐 = holder;
    }

    @Override
    public final void onCorruption(SQLiteDatabase database) {
        FrameworkSQLiteOpenHelper.OpenHelper.趯.getClass();
        FrameworkSQLiteOpenHelper.DBRefHolder holder = this.驐;
        FrameworkSQLiteDatabase sqLiteDatabase = holder.鬤;
        // Reuse the cached wrapper only when its delegate is this database. Otherwise a new
        // wrapper replaces the holder's, so later lookups through the holder see it.
        if (sqLiteDatabase != null && CompareUtils.safeEquals(sqLiteDatabase.delegate, database)) {
            sqLiteDatabase = holder.鬤;
        } else {
            sqLiteDatabase = new FrameworkSQLiteDatabase(database);
            holder.鬤 = sqLiteDatabase;
        }

        SQLiteDatabase db = sqLiteDatabase.delegate;
        this.鬤.getClass();
        // For a closed database only its own path is passed on, and a null path results in no call
        // at all.
        if(!db.isOpen()) {
            String path = db.getPath();
            if(path != null) {
                SupportSQLiteOpenHelper.Callback.鬤(path);
                return;
            }
        } else {
            List dbList = null;
            try {
                try {
                    // The attached list is read while the database is still open, before the close
                    // below; a SQLiteException leaves it null.
                    dbList = db.getAttachedDbs();
                }
                catch(SQLiteException unused) {
                }

                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    // Closing the wrapper; an IOException is swallowed so the path handling in
                    // finally still proceeds normally.
                    sqLiteDatabase.close();
                }
                catch(IOException unused) {
                }
            }
            finally {
                // The finally block also runs if reading or closing threw something uncaught. Each
                // entry is a Pair whose second value is a database file path.
                if(dbList != null) {
                    Iterator iter = dbList.iterator();
                    while(iter.hasNext()) {
                        Object next = iter.next();
                        SupportSQLiteOpenHelper.Callback.鬤((String)((Pair)next).second);
                    }
                }
                else {
                    // Without a list, for example when getAttachedDbs threw, only the main
                    // database path is used.
                    String path = db.getPath();
                    if(path != null) {
                        SupportSQLiteOpenHelper.Callback.鬤(path);
                    }
                }
            }
        }
    }
}
