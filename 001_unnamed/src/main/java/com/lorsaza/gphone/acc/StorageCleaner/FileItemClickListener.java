/*
 * Reacts to a tap on a BaseStorageListWnd row. The row's item goes to openSubfolder first, and
 * only items it declines open the list's context menu.
 */
package com.lorsaza.gphone.acc.StorageCleaner;

import android.view.View;
import android.widget.AdapterView;

public final class FileItemClickListener implements AdapterView.OnItemClickListener {
    public final BaseStorageListWnd owner;

    public FileItemClickListener(final BaseStorageListWnd owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(final AdapterView<?> parent, final View target,
                                  final int position, final long id) {
        if (target == null) {
            return;
        }

        final BaseStorageListWnd.StorageItem si = owner.adapter.getItem(position);
        if (si == null) {
            return;
        }

        if (owner.openSubfolder(si.fileInfo)) {
            return;
        }

        // Any exception from showing the context menu is caught and dropped, so the tap simply has
        // no effect.
        try {
            owner.listView.showContextMenuForChild(target);
        } catch (final Exception ignored) {}
    }
}
