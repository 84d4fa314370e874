/*
 * Dialog fragment base whose lifecycle overrides swallow exceptions from the superclass and give
 * subclasses a single onDismissing hook on the first resume.
 */
package unnamed;

import android.content.DialogInterface;

public abstract class DialogFragmentBase2 extends DialogFragmentBase implements DialogInterface.OnShowListener {

  public boolean dismissed = false;

  public void onDismissing() {}

  @Override
  public final void onShow(DialogInterface dialog) {}

  @Override
  public final void onStartSafely() {
    try {
      // Only records the start; the superclass onStartSafely is not invoked here.
      startedSafely = true;
    } catch (Throwable ignored) {
    }
  }
  
  @Override
  public final void onResumeSafely() {
    try {
      super.onResumeSafely();
    } catch (Exception ignored) {
    }

    // dismissed is set before the showing check, so there is exactly one chance: if the dialog is
    // null or hidden on the first resume, onDismissing never runs.
    if (dismissed) return;
    dismissed = true;
    if (dialog == null || !dialog.isShowing()) return;

    onDismissing();
  }
  
  @Override
  public final void showSafely(androidx.fragment.app.iy manager, String tag) {
    try {
      super.showSafely(manager, tag);
    } catch (Exception ignored) {
    }
  }
}
