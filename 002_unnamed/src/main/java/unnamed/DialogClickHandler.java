/*
 * Handles a dialog button click by the action code fixed at construction. Codes 0 and 1 both take
 * the dialog's pending text, record it with saveResultBundle (passing 1 and 3) and deliver it. Any
 * other code only notifies the dialog that it was dismissed.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final byte action;
    public final ConfirmDialogFragment2 dialog;

    public DialogClickHandler(ConfirmDialogFragment2 dialog, byte action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface di, int which) {
        switch (action) {
            case 0:
                String text1 = dialog.pendingText;
                // A null pending text skips both the bundle write and the delivery.
                if (text1 != null) {
                    ConfirmDialogFragment2.saveResultBundle(dialog, text1, 1);
                    androidx.fragment.app.iau parent = dialog.findFragment(true);
                    // The fragment from findFragment(true) is asked first. The host is tried only
                    // when that fragment is not a ResultListener, so the text is delivered at most
                    // once.
                    if (parent instanceof ResultListener) {
                        ((ResultListener) parent).onResult(text1);
                    } else {
                        androidx.fragment.app.hzk hostActivity = dialog.getHost();
                        if (hostActivity instanceof ResultListener) {
                            ((ResultListener) hostActivity).onResult(text1);
                        }
                    }
                }
                break;
            case 1:
                String text2 = dialog.pendingText;
                if (text2 != null) {
                    ConfirmDialogFragment2.saveResultBundle(dialog, text2, 3);
                    // The found fragment is not used here. Only a ClearCacheWnd host receives the
                    // text, so with any other host the text is recorded in the bundle but not
                    // delivered.
                    dialog.findFragment(true);
                    androidx.fragment.app.hzk hostActivity = dialog.getHost();
                    if (hostActivity instanceof ClearCacheWnd) {
                        ((ClearCacheWnd) hostActivity).onDeviceProtectionResult(text2);
                    }
                }
                break;
            // Covers every code other than 0 and 1, for example 2 or -1.
            default:
                dialog.notifyDismissed();
                break;
        }
    }
}
