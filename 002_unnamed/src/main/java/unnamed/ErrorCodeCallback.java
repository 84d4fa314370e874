/*
 * Turns a result bundle into completion of a pending task, after the base class has handled the
 * bundle.
 */
package unnamed;

import android.os.Bundle;

// Completes the task from the bundled error code: 0 means success
//
public final class ErrorCodeCallback extends ResultCallbackBase {
  public ErrorCodeCallback(AppUpdateService appUpdateService, Logger5 logger5, TaskCompleter taskCompleter) {
    super(appUpdateService, logger5, taskCompleter);
  }

  @Override
  public void onBundleReceived(Bundle bundle) {
    super.onBundleReceived(bundle);
    // A missing "error.code" key yields -2, so a bundle without a code fails the task with
    // InstallException(-2) instead of succeeding.
    int i = bundle.getInt("error.code", -2);
    TaskCompleter taskCompleter = this.callback;
    if (i != 0) {
      // Reads the key a second time; the value equals i.
      taskCompleter.trySetException(new InstallException(bundle.getInt("error.code", -2)));
    } else {
      taskCompleter.trySetResult(null);
    }
  }
}
