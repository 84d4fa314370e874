/*
 * Turns a tap on a row of the SdCleanerWnd summary list into a window launch, choosing the target
 * from the row's numeric code. Codes 1 to 4 each start one fixed list window. Codes 100–199 and
 * 1000–99999 open ShowFilesOfFolderWnd over the row's scanResult folders, and any other code does
 * nothing. Every launch uses the row code plus 100 as its request code, and taps are ignored while
 * the owner is still loading.
 */
package com.lorsaza.gphone.acc.StorageCleaner;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

public final class SdCleanerItemClickListener implements AdapterView.OnItemClickListener {
    public final SdCleanerWnd owner;

    public SdCleanerItemClickListener(final SdCleanerWnd owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(final AdapterView<?> adapterView, final View target, final int position,
                                  final long id) {
        if (target == null || owner.isLoading) {
            return;
        }
        final SdCleanerWnd.ListItem it = (SdCleanerWnd.ListItem) owner.listAdapter.
                getItem(position);
        if (it == null) {
            return;
        }

        final Intent intents[];
        switch (it.code) {
            case 1:
                intents = new Intent[] {
                    BaseStorageListWnd.createIntent(owner, ShowEmptyFoldersWnd.class)
                };
                break;
            case 2:
                intents = new Intent[] {
                    BaseStorageListWnd.createIntent(owner, ShowUninstalledAppFoldersWnd.class)
                };
                break;
            case 3:
                intents = new Intent[] {
                    BaseStorageListWnd.createIntent(owner, ShowBigFilesWnd.class)
                };
                break;
            case 4:
                intents = new Intent[] {
                    BaseStorageListWnd.createIntent(owner, ShowApkFilesWnd.class)

                };
                break;
            default:
                // The range checks run in order. 101 and 103 also lie in 100–199 and get the same
                // call, with the folders treated as a library: the title is localized and empty
                // folders are kept. For example, code 103 opens with request code 203.
                if (it.code == 101) {
                    ShowFilesOfFolderWnd.startFolderViewer(owner, it.code +
                        100, true, it.scanResult);
                    return;
                } else if (it.code == 103) {
                    ShowFilesOfFolderWnd.startFolderViewer(owner, it.code +
                        100, true, it.scanResult);
                    return;
                } else if (it.code >= 100 && it.code <= 199) {
                    ShowFilesOfFolderWnd.startFolderViewer(owner, it.code +
                        100, true, it.scanResult);
                    return;
                } else if (it.code >= 1000 && it.code <= 99999) {
                    ShowFilesOfFolderWnd.startFolderViewer(owner, it.code +
                        100, false, it.scanResult);
                    return;
                } else {
                    intents = null;
                    break;
                }
        }
        if (intents == null) {
            return;
        }

        // Launch exceptions are caught, and the loop stops at the first intent that starts without
        // one.
        for (final Intent intent : intents) {
            try {
                owner.startActivityForResult(intent, it.code + 100);
                break;
            } catch (final Exception ingnored) {}
        }
    }
}
