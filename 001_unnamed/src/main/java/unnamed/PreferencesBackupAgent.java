/*
 * Records backup and restore activity in a private SharedPreferences file while BackupAgentHelper
 * does the actual work. Key-value backups, finished restores and full backups each store a
 * timestamp from System.currentTimeMillis() and bump a counter through recordBackupEvent, and
 * every write goes through PrefsCommit.commit. IOExceptions from the helper are rethrown wrapped
 * in RuntimeException, since these overrides declare no checked exceptions. Full backups are
 * counted once per agent instance, tracked by fullBackupCount.
 */
package unnamed;

import android.app.backup.BackupAgentHelper;
import android.app.backup.BackupDataInput;
import android.app.backup.BackupDataOutput;
import android.app.backup.FullBackupDataOutput;
import android.content.SharedPreferences;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.IOException;

public class PreferencesBackupAgent extends BackupAgentHelper {
    static final String BACKUP_AGENT_PREFS_NAME = "_bl_backup_agent";
    static final String LAST_BACKUP_KEY = "lb";
    static final String LAST_BACKUP_COUNT_KEY = "lbc";
    static final String LAST_RESTORE_KEY = "lr";
    static final String LAST_RESTORE_COUNT_KEY = "lrc";
    static final String LAST_FULL_BACKUP_KEY = "lfb";
    static final String LAST_FULL_BACKUP_COUNT_KEY = "lfbc";

    public static final int BACKUP_VERSION = 0;

    // Full backups seen by this agent instance; only the first one is counted.
    public int fullBackupCount;

    @Override
    public final void onCreate() {
        super.onCreate();
        // Reset on creation so the once-per-instance rule for full backups starts from zero.
        fullBackupCount = 0;
    }

    @Override
    public void onBackup(ParcelFileDescriptor oldState,
                         BackupDataOutput data, ParcelFileDescriptor newState) {
        SharedPreferences.Editor editor =
                getSharedPreferences(BACKUP_AGENT_PREFS_NAME, MODE_PRIVATE).edit();
        editor.putLong(LAST_BACKUP_KEY, System.currentTimeMillis());
        PrefsCommit.commit(editor);
        // The timestamp and count are updated before the helper runs. A helper IOException is
        // reported as a failure, but the failed backup is still recorded.
        recordBackupEvent(LAST_BACKUP_COUNT_KEY);
        try {
            super.onBackup(oldState, data, newState);
        } catch (IOException ioException) {
            throw new RuntimeException(ioException);
        }
    }


    @Override
    public void onRestore(BackupDataInput data, int appVersionCode,
                          ParcelFileDescriptor newState) {
        try {
            super.onRestore(data, appVersionCode, newState);
        } catch (IOException ioException) {
            throw new RuntimeException(ioException);
        }
    }

    @Override
    public final void onRestoreFinished() {
        // The helper finishes first, so the restore is recorded only after
        // super.onRestoreFinished() returns normally.
        super.onRestoreFinished();
        SharedPreferences.Editor editor =
                getSharedPreferences(BACKUP_AGENT_PREFS_NAME, MODE_PRIVATE).edit();
        editor.putLong(LAST_RESTORE_KEY, System.currentTimeMillis());
        PrefsCommit.commit(editor);
        recordBackupEvent(LAST_RESTORE_COUNT_KEY);
    }

    @Override
    public final void onFullBackup(FullBackupDataOutput data) {
        // The timestamp below is refreshed on every call, but the counter grows only on the first:
        // a second full backup in the same instance sees 2 here and skips recordBackupEvent.
        fullBackupCount++;
        SharedPreferences.Editor editor =
                getSharedPreferences(BACKUP_AGENT_PREFS_NAME, MODE_PRIVATE).edit();
        editor.putLong(LAST_FULL_BACKUP_KEY, System.currentTimeMillis());
        PrefsCommit.commit(editor);
        if (fullBackupCount == 1) {
            recordBackupEvent(LAST_FULL_BACKUP_COUNT_KEY);
        }
        try {
            super.onFullBackup(data);
        } catch (IOException ioException) {
            throw new RuntimeException(ioException);
        }
    }

    @Override
    public final void onRestoreFile(ParcelFileDescriptor data, long size,
                                    File destination, int type, long mode, long mtime) {
        try {
            // Restored files are handled entirely by the helper; the only change is turning an
            // IOException into a RuntimeException.
            super.onRestoreFile(data, size, destination, type, mode, mtime);
        } catch (IOException ioException) {
            throw new RuntimeException(ioException);
        }
    }

    /**
     * Read-modify-write of one counter: an absent key reads as 0, so the first event stores 1 and
     * the next stores 2.
     */
    public final void recordBackupEvent(final String countKey) {
        final SharedPreferences sharedPreferences =
                getSharedPreferences(BACKUP_AGENT_PREFS_NAME, MODE_PRIVATE);
        final int count = sharedPreferences.getInt(countKey, 0);
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(countKey, count + 1);
        PrefsCommit.commit(editor);
    }

}
