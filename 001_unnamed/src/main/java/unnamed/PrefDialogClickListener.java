/*
 * Dialog click handler that stores the chosen index as the size sort setting, reads the stored
 * index back into the activity's sortMode, broadcasts the change and dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.lorsaza.gphone.acc.wnd.PrefWnd;

public final class PrefDialogClickListener implements DialogInterface.OnClickListener {
    public final AppCacheListActivity owner;

    public PrefDialogClickListener(AppCacheListActivity activity) {
        owner = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AppCacheListActivity activity = owner;
        PrefWnd.setSortSize(activity, which);
        activity.sortMode = PrefWnd.getSortSizeIndex(activity);
        activity.sendSortChangedBroadcast();
        dialog.dismiss();
    }
}
