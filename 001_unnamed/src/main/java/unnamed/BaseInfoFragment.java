/*
 * Fragment base for an info panel. It inflates the layout, keeps the title and subtitle views, and
 * shows or hides the root view while tracking that in isVisibleFlag. It is registered with the
 * event bus only between onResume and onPause.
 */
package unnamed;

import com.lorsaza.gphone.acc.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class BaseInfoFragment extends BaseItem {
    public boolean isVisibleFlag;
    public View rootView;
    public TextView titleView;
    public TextView subtitleView;

    /**
     * Hides the panel at once when immediate is true, otherwise after one second. The flag is
     * cleared right away, so a showView call within that second sets it again and the delayed hide
     * is skipped.
     */
    public final void setLoading(boolean immediate) {
        if (isVisibleFlag && rootView != null) {
            if (immediate) rootView.setVisibility(View.GONE);
            else {
                rootView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isVisibleFlag) rootView.setVisibility(View.GONE);
                    }
                }, 1000L);
            }
            isVisibleFlag = false;
        }
    }

    /**
     * Does nothing when the panel is already visible or before onCreateView has set rootView.
     */
    public final void showView() {
        if (!isVisibleFlag && rootView != null) {
            rootView.setVisibility(View.VISIBLE);
            isVisibleFlag = true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.base_info, container, false);
        titleView = ViewUtils.findViewSafe(rootView, R.id.title);
        subtitleView = ViewUtils.findViewSafe(rootView, R.id.sub_title);
        isVisibleFlag = true;
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration here is paired with the unregister in onPause.
        EventBusHolder.bus.register(this);
    }

    @Override
    public final void onPause() {
        EventBusHolder.bus.unregister(this);
        super.onPause();
    }

}
