/*
 * A DialogFragment that returns a caller-supplied AlertDialog if one is set, and otherwise builds
 * an empty one from the host activity and caches it; cancel events go to an optional listener.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import com.google.android.gms.common.internal.Preconditions;

public class CancelableDialogFragment extends DialogFragment {

    /**
     * Set by the caller before the dialog is created; when it is non-null, onCreateDialog returns
     * it as is and skips the fallback path.
     */
    public AlertDialog dialog;
    public DialogInterface.OnCancelListener onCancelListener;

    /**
     * The fallback dialog is built once and kept here, so later onCreateDialog calls reuse it
     * instead of building another.
     */
    public AlertDialog dialogCache;

    public CancelableDialogFragment() {}

    @Override
    public final void onCancel(DialogInterface dialog) {
        // Cancel events are dropped when no listener is set.
        if(onCancelListener != null) {
            onCancelListener.onCancel(dialog);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // すでにダイアログの参照があれば、それを返します。
        // 参照がなければ新規作成します。

        AlertDialog dialog = this.dialog;

        if(dialog == null) {
            setShowsDialog(false);
            dialog = dialogCache;
            if(dialog == null) {
                Activity activity = getActivity();
                // getActivity is null when the fragment is not attached, so the check fails here
                // rather than passing null to the builder.
                Preconditions.checkNotNull(activity);
                dialog = new AlertDialog.Builder(activity).create();
                dialogCache = dialog;
            }
        }

        return dialog;
    }

    public CancelableDialogFragment(int i) {}
}
