package unnamed;

import android.view.View;

import com.lorsaza.gphone.acc.dash.OptionsFrg;
import com.lorsaza.gphone.acc.wnd.LicWnd;

/**
 * Click on the dashboard's purchase row: opens the licence window.
 */
public final class PurchaseClickListener implements View.OnClickListener {
    public final OptionsFrg wnd;

    public PurchaseClickListener(OptionsFrg wnd) {
        this.wnd = wnd;
    }

    @Override
    public final void onClick(View view) {
        LicWnd.launch(wnd.requireActivity());
    }
}
