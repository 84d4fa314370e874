/*
 * Keeps backup and restore bookkeeping in the private preferences file "_bl_backup_agent" and
 * leaves the data itself to the base helper. Each full backup stores its time under "lfb", and the
 * first full backup of each agent instance also increments the total "lfbc". Each finished restore
 * stores its time under "lr", increments "lrc" and sets "ccar" to true. The key-value backup and
 * restore callbacks are empty, so only full backup and file restore move data. An IOException from
 * the base class is rethrown as a RuntimeException.
 */
package com.lorsaza.gphone.base.app.backup;

import android.app.backup.BackupAgentHelper;
import android.app.backup.BackupDataInput;
import android.app.backup.BackupDataOutput;
import android.app.backup.FullBackupDataOutput;
import android.content.SharedPreferences;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.IOException;

import unnamed.EncoderBase;
import unnamed.PlatformCompat2;

public final class blFullBackupAgent extends BackupAgentHelper {
	public static final int NONE;

	static {
		NONE = 0;
	}

	/**
	 * Number of full backups run by this agent instance.
	 */
	public int fullBackupCount;

	@Override
	public final void onCreate() {
		// The app context is set up before the base onCreate runs.
		EncoderBase.initAppContext(this);
		super.onCreate();
		// The counter belongs to this agent instance, so it restarts at zero each time the agent
		// is created.
		fullBackupCount = 0;
	}
	
	@Override
	public final void onDestroy() {
		super.onDestroy();
		if (!EncoderBase.isAppContextSet()) {
			// No app context was set up; end the process.
			PlatformCompat2.killCurrentProcess();
		}
	}

	/**
	 * With this callback left empty, no key-value data is written.
	 */
	@Override
	public final void onBackup(ParcelFileDescriptor oldState, BackupDataOutput data,
			ParcelFileDescriptor newState) {
	}
	
	@Override
	public final void onFullBackup(FullBackupDataOutput data) {
		++fullBackupCount;
		// Mode 0 is MODE_PRIVATE.
		SharedPreferences pref = getSharedPreferences("_bl_backup_agent", 0);
		SharedPreferences.Editor editor = pref.edit();
		editor.putLong("lfb", System.currentTimeMillis());
		// Only the first call per instance adds to the stored total. For example, if "lfbc" holds
		// 4 and one agent instance runs three full backups, the total becomes 5, while "lfb" is
		// updated all three times.
		if (1 == fullBackupCount) {
			int fullBackupTotal = pref.getInt("lfbc", 0);
			editor.putInt("lfbc", fullBackupTotal + 1);
		}
		// commit writes synchronously, so the bookkeeping is saved before the base backup starts.
		editor.commit();

		// An IOException from the base backup is passed on as an unchecked exception so the
		// backup fails.
		try {
			super.onFullBackup(data);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public final void onRestore(BackupDataInput data, int appVersionCode,
			ParcelFileDescriptor newState) {
	}
	
	@Override
	public final void onRestoreFile(ParcelFileDescriptor data, long size, File destination,
            int type, long mode, long mtime) {
        try {
    		super.onRestoreFile(data, size, destination, type, mode, mtime);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
	}
	
	@Override
	public final void onRestoreFinished() {
		SharedPreferences pref = getSharedPreferences("_bl_backup_agent", 0);
		SharedPreferences.Editor editor = pref.edit();
		editor.putLong("lr", System.currentTimeMillis());
		int restoreCount = pref.getInt("lrc", 0);
		editor.putInt("lrc", ++restoreCount);
		// This flag is set again after every restore and is never cleared here.
		editor.putBoolean("ccar", true);
		editor.commit();
		super.onRestoreFinished();
	}
}
