/*
 * Handles a click in the group management window. A licensed, unpurchased user gets a dialog
 * offering the pro license; anyone else gets the group name input dialog with null and 0L.
 */
package unnamed;

import android.view.View;

import com.lorsaza.gphone.acc.group.ui.GroupNameInputDlg;
import com.lorsaza.gphone.acc.group.ui.ManageAppGroupsWnd;
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

public final class ManageAppGroupsClickListener implements View.OnClickListener {
  public final ManageAppGroupsWnd wnd;

  public ManageAppGroupsClickListener(ManageAppGroupsWnd wnd) {
    this.wnd = wnd;
  }

  @Override
  public final void onClick(View view) {
    LicenseState adState = LicenseState.INSTANCE;
    boolean licensed = adState.licensed.get();
    ManageAppGroupsWnd wnd = this.wnd;
    if (licensed && !adState.purchased.get()) {
      // The flags are checked again along with the window's validity, so an invalid window makes
      // the click do nothing.
      if (!blBaseGgFrgWnd.IsWndInvalid(wnd) && !adState.purchased.get() && adState.licensed.get()) {
        AlertDialogBuilder.create(wnd).setTitle(2131886404).setMessage(2131886403).setPositiveButton(2131886250, null).setNegativeButton(2131886308, new ProLicenseClickListener(adState, wnd)).show();
      }
      return;
    }

    GroupNameInputDlg.COMPANION.getClass();
    GroupNameInputDlg.GroupNameDialogLauncher.show(wnd, null, 0L);
  }
}
