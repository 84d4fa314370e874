/*
 * Click handler that opens the add-folder dialog with position -1, the value the dialog's handler
 * uses as its default for a missing row.
 */
package com.lorsaza.gphone.acc.StorageCleaner;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import unnamed.CompatUtils2;

public final class OpenAddFolderDialogListener implements View.OnClickListener {
    public final EditIgnoredFoldersWnd owner;

    public OpenAddFolderDialogListener(EditIgnoredFoldersWnd editIgnoredFoldersWnd) {
        this.owner = editIgnoredFoldersWnd;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        FragmentActivity activity = this.owner;
        FragmentManager manager = activity.getSupportFragmentManager();

        EditIgnoredFoldersWnd.dqu form = (EditIgnoredFoldersWnd.dqu) manager.findFragmentByTag("com.lorsaza.gphone.acc.StorageCleaner.EditIgnoredFoldersWnd$dqu");
        // Does nothing if the dialog is already attached, so repeated taps never stack a second
        // copy.
        if (null != form) {
            return;
        }

        Bundle args = new Bundle();
        args.putInt("pos", -1);
        form = new EditIgnoredFoldersWnd.dqu();
        form.setArguments(args);
        CompatUtils2.showDialogSafely(activity, form, manager, "com.lorsaza.gphone.acc.StorageCleaner.EditIgnoredFoldersWnd$dqu");
    }
}
