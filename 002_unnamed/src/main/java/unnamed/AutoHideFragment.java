/*
 * Shows a title panel inflated from page_title, with title and subtitle text views, either at once
 * or by posting a delayed hideRunnable. showPanel and hidePanel both cancel any pending
 * hideRunnable first, so only the latest request counts, and panelShown records which one that
 * was. The fragment registers with EventBusHelper in onStart and unregisters in onStop. onDestroy
 * cancels the pending runnable so it cannot run after the fragment is destroyed.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class AutoHideFragment extends SizeHistoryBase {
    public TextView titleView;

    public TextView subtitleView;

    public View rootView;

    public boolean panelShown;

    /**
     * One instance is used throughout, so removeCallbacks always matches the runnable that
     * hidePanel posted.
     */
    public final TaskRunnable hideRunnable = new TaskRunnable(this, (byte) 3);


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.page_title, container, false);
        titleView = (TextView) CompatUtils.findViewByIdOrNull(rootView, R.id.title);
        subtitleView = (TextView) CompatUtils.findViewByIdOrNull(rootView, R.id.subtitle);
        // A newly created view counts as shown, so a later hidePanel(false) posts the delayed
        // runnable.
        panelShown = true;
        return rootView;
    }

    public final void hidePanel(boolean removeView) {
        // Before onCreateView has run there is no root view, and both panel methods do nothing.
        if (rootView == null) {
            return;
        }

        TaskRunnable runnable = this.hideRunnable;
        rootView.removeCallbacks(runnable);
        if (removeView) {
            rootView.setVisibility(View.GONE);
        } else {
            // The runnable is posted one second later only if the panel is marked shown or its
            // view is still VISIBLE (0); a panel that is neither gets nothing posted.
            if (panelShown || rootView.getVisibility() == 0) {
                rootView.postDelayed(runnable, 1000L);
            }

        }
        panelShown = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBusHelper.INSTANCE.register(this);
    }

    public final void showPanel() {
        if (rootView == null) {
            return;
        }
        rootView.removeCallbacks(hideRunnable);
        rootView.setVisibility(View.VISIBLE);
        this.panelShown = true;
    }

    @Override
    public final void onStop() {
        EventBusHelper.INSTANCE.unregister(this);
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        if (this.rootView != null) {
            this.rootView.removeCallbacks(this.hideRunnable);
        }
        super.onDestroy();
    }
}
