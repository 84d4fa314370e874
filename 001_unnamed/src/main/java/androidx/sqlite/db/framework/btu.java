/*
 * Supplies the platform open helper for a FrameworkSQLiteOpenHelper. Each call builds a new helper
 * from the outer helper's context, callback and data-loss flag, with a fresh DBRefHolder. A named
 * database with useNoBackupDirectory set is opened by absolute path in the no-backup files
 * directory; any other case passes the name through unchanged. The outer helper's write-ahead
 * logging setting is applied before returning.
 */
package androidx.sqlite.db.framework;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.sqlite.db.SupportSQLiteCompat;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.io.File;

import unnamed.Supplier;

public final class btu implements Supplier {
    public final FrameworkSQLiteOpenHelper 巘;

    public btu(FrameworkSQLiteOpenHelper helper) {
        super();
        this.巘 = helper;
    }

    @Override
    public final Object invoke() {
        SQLiteOpenHelper openHelper;
        FrameworkSQLiteOpenHelper helper = this.巘;
        String name = helper.name;
        // A null name, which the platform helper treats as an in-memory database, always takes the
        // else branch, even with useNoBackupDirectory set.
        if(name != null && helper.useNoBackupDirectory) {
            // Place the database file in the no-backup directory
            Context context = helper.context;
            int ignored = SupportSQLiteCompat.Api21Impl.鬤;
            File noBackupFilesDir = context.getNoBackupFilesDir();
            File file = new File(noBackupFilesDir, name);
            Context context2 = helper.context;
            // For a name "app.db" this becomes <noBackupFilesDir>/app.db. An absolute path makes
            // the platform helper open exactly that file instead of one in the default databases
            // directory.
            String absolutePath = file.getAbsolutePath();
            FrameworkSQLiteOpenHelper.DBRefHolder holder = new FrameworkSQLiteOpenHelper.DBRefHolder();
            SupportSQLiteOpenHelper.Callback callback = helper.callback;
            boolean mDelete = helper.allowDataLossOnRecovery;
            openHelper = new FrameworkSQLiteOpenHelper.OpenHelper(context2, absolutePath, holder, callback, mDelete);
        } else {
            Context context = helper.context;
            String helperName = helper.name;
            FrameworkSQLiteOpenHelper.DBRefHolder holder = new FrameworkSQLiteOpenHelper.DBRefHolder();
            SupportSQLiteOpenHelper.Callback callback = helper.callback;
            boolean mDelete = helper.allowDataLossOnRecovery;
            openHelper = new FrameworkSQLiteOpenHelper.OpenHelper(context, helperName, holder, callback, mDelete);
        }

        // Applied after either branch, so both kinds of helper get the same WAL setting.
        openHelper.setWriteAheadLoggingEnabled(helper.writeAheadLoggingEnabled);
        return openHelper;
    }
}
