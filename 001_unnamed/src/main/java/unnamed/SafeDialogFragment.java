/*
 * Dialog fragment base that swallows exceptions from the framework's start, destroy-view and show
 * calls. It calls the subclass hook onDialogShown at most once, on the first start, and only if
 * the dialog is showing at that moment.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

public abstract class SafeDialogFragment extends AppCompatDialogFragment implements DialogInterface.OnShowListener {
    /**
     * Set on the first onStart whether or not the hook ran, so later starts never call it.
     */
    public boolean dialogShown = false;

    public void onDialogShown() {
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialog) {
    }

    @Override // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public final void onStart() {
        try {
            // Exceptions from the base start are dropped so the check below still runs.
            super.onStart();
        } catch (Exception unused) {
        }
        if (!this.dialogShown) {
            this.dialogShown = true;
            Dialog dialog = getDialog();
            if (dialog != null && dialog.isShowing()) {
                onDialogShown();
            }
        }
    }

    @Override // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public final void onDestroyView() {
        // The base call (which marks the lifecycle call as handled) may fail; that is swallowed.
        try {
            super.onDestroyView();
        } catch (Throwable unused) {
        }
    }

    @Override // androidx.fragment.app.DialogFragment
    public final void show(FragmentManager fragmentManager, String tag) {
        try {
            // Exceptions from the base show are dropped, so this returns normally whether or not
            // the fragment was added.
            super.show(fragmentManager, tag);
        } catch (Exception unused) {
        }
    }
}
