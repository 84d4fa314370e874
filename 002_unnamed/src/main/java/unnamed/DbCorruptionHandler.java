/*
 * Handles a corrupted SQLite database by deleting its files. It wraps the database reported by the
 * framework, reusing the adapter's cached wrapper when that wrapper already holds the same object.
 * It then either deletes the file of a database that is already closed, or, for an open one,
 * closes it and deletes each attached database file.
 */
package unnamed;

import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Pair;

import java.io.IOException;
import java.util.List;

public final class DbCorruptionHandler implements DatabaseErrorHandler {
    public final ProviderAdapter adapter;

    public DbCorruptionHandler(ObjectHolder3 objectHolder3, ProviderAdapter renewedClass) {
        this.adapter = renewedClass;
    }

    @Override
    public final void onCorruption(SQLiteDatabase dbObj) {
        int code = DbConstants.code;
        ProviderAdapter holder = this.adapter;
        DatabaseWrapper wrapper = (DatabaseWrapper) holder.cachedDatabase;
        // A cached wrapper around a different database object is replaced, so afterwards the cache
        // points at the corrupted one.
        if (wrapper == null || !AppUtils4.equalsNullable(wrapper.delegate, dbObj)) {
            wrapper = new DatabaseWrapper(dbObj);
            holder.cachedDatabase = wrapper;
        }
        SQLiteDatabase database = wrapper.delegate;
        if (!database.isOpen()) {
            String path = database.getPath();
            // A closed database with no path leaves nothing to delete.
            if (path != null) {
                ObjectHolder3.deleteDatabaseFile(path);
                return;
            }
        } else {
            List<Pair<String, String>> attached = null;
            try {
                try {
                    // If listing the attached databases fails, attached stays null and the finally
                    // block falls back to the main database path.
                    attached = database.getAttachedDbs();
                } catch (SQLiteException e) {
                }
                try {
                    // close() may throw an IOException it does not declare
                    if (false) {
                        throw (IOException) null;
                    }
                    // Closing happens before the deletes in finally, and the deletes run even if
                    // close throws.
                    wrapper.close();
                } catch (IOException e) {
                }
            } finally {
                // Delete every attached database file, or the main one if they could not be listed.
                if (attached != null) {
                    for (Pair<String, String> pair : attached) {
                        ObjectHolder3.deleteDatabaseFile(pair.second);
                    }
                } else {
                    String path = database.getPath();
                    if (path != null) {
                        ObjectHolder3.deleteDatabaseFile(path);
                    }
                }
            }
        }
    }
}
