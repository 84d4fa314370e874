/*
 * Click handler on the ignored-folders screen that opens the folder edit dialog for a new entry.
 * If a dialog with the fixed tag is already showing, the click does nothing; otherwise a new
 * EditFolderDialog receives position -1 and is shown through CalcLog.showDialog.
 */
package com.lorsaza.gphone.acc.StorageCleaner;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import unnamed.CalcLog;

public final class ShowIgnoredFoldersDialogListener implements View.OnClickListener {
	public final EditIgnoredFoldersWnd owner;
	public ShowIgnoredFoldersDialogListener(EditIgnoredFoldersWnd owner) {
		this.owner = owner;
	}
	@Override
	public void onClick(View v) {
		final FragmentActivity activity = owner;
		
		final FragmentManager fm = activity.getSupportFragmentManager();
		final String tag = "com.lorsaza.gphone.acc.StorageCleaner.EditIgnoredFoldersWnd$baq";
		EditIgnoredFoldersWnd.EditFolderDialog fragment = (EditIgnoredFoldersWnd.EditFolderDialog) fm.findFragmentByTag(tag);
		// Checking the tag first keeps repeated taps from stacking dialogs.
		if (fragment != null) {
			return;
		}
		final Bundle args = new Bundle();
		args.putInt("pos", -1);
		fragment = new EditIgnoredFoldersWnd.EditFolderDialog();
		fragment.setArguments(args);
		CalcLog.showDialog(activity, fragment, fm, tag);
	}
}
