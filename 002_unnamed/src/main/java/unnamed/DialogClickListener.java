/*
 * Click listener for ConsentDialogFragment buttons, where the byte given at construction chooses
 * the behaviour. Actions 0 and 1 act only when the fragment has a selection, and both log the
 * choice. Action 0 then passes the selection to a ResultCallback8 host, while action 1 asks a
 * ClearCacheWnd parent to open its protection window. Any other action just dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final ConsentDialogFragment dialogHost;
    public final byte action;

    public DialogClickListener(ConsentDialogFragment dialogHost, byte action) {
        this.action = action;
        this.dialogHost = dialogHost;
        int unused = 249795684 - 8_388_624;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The button index in which is ignored; only the stored action decides what happens.
        switch (this.action) {
            case 0:
                final var selection = this.dialogHost.selected;
                if (selection != null) {
                    final var requestCode = ConsentDialogFragment.requestCode;
                    DialogHelper.logChoice(this.dialogHost, selection, 1);
                    // A host found through findHost takes priority, and the activity or parent is
                    // tried only when that host is not a ResultCallback8, so onFailure is called
                    // at most once.
                    final var host = this.dialogHost.findHost(true);
                    if (host instanceof ResultCallback8) {
                        ((ResultCallback8) host).onFailure(selection);
                    } else {
                        androidx.fragment.app.blg parent = this.dialogHost.getActivityOrParent();
                        if (parent instanceof ResultCallback8) {
                            ((ResultCallback8) parent).onFailure(selection);
                        }
                    }
                }
                break;
            case 1:
                final var selection2 = this.dialogHost.selected;
                if (selection2 != null) {
                    final var requestCode = ConsentDialogFragment.requestCode;
                    // This logs with code 3, where action 0 logs with code 1.
                    DialogHelper.logChoice(this.dialogHost, selection2, 3);
                    this.dialogHost.findHost(true);
                    androidx.fragment.app.blg parent = this.dialogHost.getActivityOrParent();
                    if (parent instanceof ClearCacheWnd) {
                        ((ClearCacheWnd) parent).openDevProtectionWnd(selection2);
                    }
                }
                break;
            default:
                final var requestCode = ConsentDialogFragment.requestCode;
                this.dialogHost.dismissDialog();
                break;
        }
    }
}
