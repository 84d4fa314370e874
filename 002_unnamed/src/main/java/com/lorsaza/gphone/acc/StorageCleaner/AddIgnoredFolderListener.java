/*
 * Dialog button handler for adding an ignored folder. It keeps only the text before the first path
 * separator and adds it to the shared ignored-folder map unless a case-insensitive match already
 * exists, then reloads the list and scrolls to the new entry.
 */
package com.lorsaza.gphone.acc.StorageCleaner;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ListView;

import java.io.File;
import java.util.Locale;

import unnamed.ArrayHashMap;
import unnamed.ComponentDelegate;
import unnamed.IgnoredFolderAdapter;

public final class AddIgnoredFolderListener implements DialogInterface.OnClickListener {
    public final EditIgnoredFoldersWnd.dqu owner;
    public final EditText input;

    public AddIgnoredFolderListener(EditIgnoredFoldersWnd.dqu editFolderNameDialog, EditText editText) {
        this.owner = editFolderNameDialog;
        this.input = editText;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int i) {
        EditIgnoredFoldersWnd theOwner = (EditIgnoredFoldersWnd) this.owner.getActivity();
        if (null == theOwner) {
            return;
        }

        int rowId = this.owner.getArguments().getInt("pos", -1);
        String descVal = this.input.getText().toString().trim();

        String path = descVal.trim();
        // Only the first path segment is kept; for example, "Foo/bar" becomes "Foo".
        int sepIdx = path.indexOf(File.separatorChar);
        if (0 <= sepIdx) {
            path = path.substring(0, sepIdx);
        }
        if (path.isEmpty()) {
            return;
        }

        ComponentDelegate gcm = ComponentDelegate.getInstance();
        // The map lookup lowercases the name, so "Foo" is skipped when "foo" is already ignored.
        String key = path.toLowerCase(Locale.getDefault());
        if (!((ArrayHashMap) gcm.ignoredFolders).containsKey(key)) {
            gcm.addIgnoredFolder(path, true);
            theOwner.loadIgnoredFolders();

            IgnoredFolderAdapter fa = theOwner.adapter;
            ListView lv = theOwner.listView;
            // After reloading, the list scrolls to the new folder if it is found by its exact
            // text.
            int pos = fa.configChanges.indexOf(path);
            if (0 <= pos) {
                lv.setSelection(pos);
            }
        }
    }
}
