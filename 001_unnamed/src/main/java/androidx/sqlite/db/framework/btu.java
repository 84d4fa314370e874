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
        String name = helper.曫;
        if(name != null && helper.顪) {
            // Place the database file in the no-backup directory
            Context context = helper.巘;
            int ignored = SupportSQLiteCompat.Api21Impl.鬤;
            File noBackupFilesDir = context.getNoBackupFilesDir();
            // The absolute path is passed as the name. SQLiteOpenHelper then uses it as given
            // instead of placing the file in the default databases directory.
            File file = new File(noBackupFilesDir, name);
            Context context2 = helper.巘;
            String absolutePath = file.getAbsolutePath();
            FrameworkSQLiteOpenHelper.DBRefHolder holder = new FrameworkSQLiteOpenHelper.DBRefHolder();
            SupportSQLiteOpenHelper.Callback callback = helper.エ;
            boolean mDelete = helper.鷾;
            openHelper = new FrameworkSQLiteOpenHelper.OpenHelper(context2, absolutePath, holder, callback, mDelete);
        } else {
            Context context = helper.巘;
            String helperName = helper.曫;
            FrameworkSQLiteOpenHelper.DBRefHolder holder = new FrameworkSQLiteOpenHelper.DBRefHolder();
            SupportSQLiteOpenHelper.Callback callback = helper.エ;
            boolean mDelete = helper.鷾;
            openHelper = new FrameworkSQLiteOpenHelper.OpenHelper(context, helperName, holder, callback, mDelete);
        }

        // WAL is set on the new helper before any database is opened through it.
        openHelper.setWriteAheadLoggingEnabled(helper.خ);
        return openHelper;
    }
}
