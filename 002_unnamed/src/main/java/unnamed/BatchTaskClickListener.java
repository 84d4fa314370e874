/*
 * Routes clicks from several controls of a ClearCacheWnd to their action, with the type byte fixed
 * at construction choosing the action. The actions open a mode or waiting-time dialog, flip the
 * auto-access switch, or start clearing.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;

import com.lorsaza.gphone.acc.pref.BatchTask.BatchTaskPrefsWnd;

public final class BatchTaskClickListener implements View.OnClickListener {
  public final byte type;
  public final ClearCacheWnd target;

  public BatchTaskClickListener(ClearCacheWnd target, byte type) {
    this.type = type;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    ClearCacheWnd wnd = target;
    switch (type) {
      case 0: {
        int configChanges = BatchTaskPrefsWnd.configChanges;
        int currentMode = ServiceLocator.getCurrentMode();
        ModeSelectionDialog.instance.getClass();
        // Dialog id 0 asks for the clear mode and is preselected with the current mode.
        AdUtils.showDebugDialog(wnd, 0, currentMode, wnd.getString(R.string.cap_clear_mode), false);
        break;
      }
      case 1: {
        CompoundButton autoAccessSwitch = wnd.autoAccessSwitch;
        // Flips the switch's checked state, so any change listener on the switch runs as for a
        // user toggle.
        autoAccessSwitch.setChecked(!autoAccessSwitch.isChecked());
        break;
      }
      case 2: {
        int configChanges = BatchTaskPrefsWnd.configChanges;
        int currentMode = ServiceLocator.getCurrentMode();
        // Mode 2 first asks for a waiting time (dialog id 1), preselected with the count limit,
        // instead of clearing.
        if (currentMode == 2) {
          int countLimit = BatchTaskPrefsWnd.getCountLimit();
          ModeSelectionDialog.instance.getClass();
          AdUtils.showDebugDialog(wnd, 1, countLimit, wnd.getString(R.string.cap_waiting_time), true);
        } else if (currentMode != 0 ||
            !ApiLevelChecker.isSupported() ||
            !SystemCompat.isAdvancedProtectionEnabled2(wnd)) {
          // Clearing starts unless the mode is 0, the API level is supported and advanced
          // protection is on; in that case the protection dialog is shown instead.
          wnd.startClearing();
        } else {
          wnd.showDevProtectionDialog();
        }
        break;
      }
      default:
        // Any type other than 0 to 2 shows the protection dialog.
        wnd.showDevProtectionDialog();
        break;
    }
  }
}
