/*
 * Lifecycle observer that makes the dashboard activity held by its DashboardHolder rebuild its
 * options menu whenever a value is posted.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.lorsaza.gphone.acc.dash.DashboardWnd;

public final class OptionsMenuObserver implements Observer {
    public final DashboardHolder owner;

    public OptionsMenuObserver(DashboardHolder holder) {
        this.owner = holder;
    }

    @Override
    public final void onChanged(Object value) {
        Integer num = (Integer) value;
        // A null value is ignored; for any non-null Integer only the arrival matters, never the
        // number itself.
        if (num == null) {
            return;
        }
        AppCompatActivity activity = this.owner.wnd;
        int i = DashboardWnd.INITIAL_COUNT;
        activity.invalidateOptionsMenu();
    }
}
