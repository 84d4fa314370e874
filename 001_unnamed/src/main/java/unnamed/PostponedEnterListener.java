package unnamed;

import android.view.View;

import com.lorsaza.gphone.acc.wnd.AppOptsWnd;

/**
 * Starts the postponed shared-element entry of the app details window once the app icon has been
 * laid out, then stops listening.
 */
public final class PostponedEnterListener implements View.OnLayoutChangeListener {
    public final AppOptsWnd wnd;

    public PostponedEnterListener(AppOptsWnd wnd) {
        this.wnd = wnd;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom,
                                     int oldLeft, int oldTop, int oldRight, int oldBottom) {
        v.removeOnLayoutChangeListener(this);
        wnd.startPostponedEnterTransition();
    }
}
