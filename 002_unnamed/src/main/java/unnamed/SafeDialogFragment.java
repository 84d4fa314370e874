/*
 * Base dialog fragment that swallows exceptions from the superclass onResume and show. It calls
 * the onDialogReady hook at most once: on the first resume, and only if the dialog is showing
 * then.
 */
package unnamed;

import android.content.DialogInterface;

public abstract class SafeDialogFragment extends BaseDialogFragment implements
        DialogInterface.OnShowListener {
    public boolean dismissed = false;

    @Override
    public final void onShow(DialogInterface dialog) {
    }

    @Override
    public final void onResume() {
        try {
            super.onResume();
        } catch (Exception ignored) {
        }
        // The flag is set before the showing check, so a first resume with no visible dialog uses
        // up the only chance and onDialogReady never runs later.
        if (!dismissed) {
            dismissed = true;
            if (dialog != null && dialog.isShowing()) {
                onDialogReady();
            }
        }
    }

    public void onDialogReady() {
    }

    @Override
    public final void show(androidx.fragment.app.izl manager, String tag) {
        try {
            super.show(manager, tag);
        } catch (Exception ignored) {
        }
    }

    /**
     * Sets stateSaved directly without calling the superclass.
     */
    @Override
    public final void onSaveState() {
        try {
            stateSaved = true;
        } catch (Throwable ignored) {
        }
    }
}
