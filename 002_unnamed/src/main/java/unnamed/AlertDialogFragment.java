/*
 * Dialog fragment that returns a preset AlertDialog when one was assigned, or else builds an empty
 * AlertDialog once and caches it, and passes cancel events to an optional listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

public class AlertDialogFragment extends BaseDialogFragment {

  public DialogInterface.OnCancelListener cancelListener;
  public AlertDialog dialog;
  public AlertDialog createdDialog;

  @Override
  public final void onCancel(DialogInterface dialog) {
    // Copying the field to a local means the null check and the call see the same listener.
    DialogInterface.OnCancelListener onCancelListener = cancelListener;
    if (onCancelListener != null) {
      onCancelListener.onCancel(dialog);
    }
  }

  @Override
  public final Dialog onCreateDialog(Bundle savedInstanceState) {
    AlertDialog dialog = this.dialog;
    if (dialog != null) {
      return dialog;
    }
    // Without a supplied dialog, fall back to an empty one that is not shown as a dialog.
    showsDialog = false;
    // Reusing the cached dialog makes repeated calls return the same instance instead of building
    // a new one.
    dialog = createdDialog;
    if (dialog == null) {
      Context context = requireContext();
      Checks.checkNotNull(context);
      dialog = new AlertDialog.Builder(context).create();
      createdDialog = dialog;
    }
    return dialog;
  }
}
