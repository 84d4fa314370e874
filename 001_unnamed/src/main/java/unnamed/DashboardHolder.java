/*
 * Holds a single, fixed reference to a DashboardWnd.
 */
package unnamed;

import com.lorsaza.gphone.acc.dash.DashboardWnd;

public final class DashboardHolder {
    public final DashboardWnd wnd;

    public DashboardHolder(DashboardWnd wnd) {
        this.wnd = wnd;
    }
}
