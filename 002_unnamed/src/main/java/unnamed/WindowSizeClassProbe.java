package unnamed;

import android.content.res.Configuration;
import android.view.View;

import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

/**
 * A 1dp view that blBaseGgFrgWnd adds to its root view: when the window's configuration changes,
 * it reports the new window size class to the window.
 */
public final class WindowSizeClassProbe extends View {
    public final blBaseGgFrgWnd wnd;

    public WindowSizeClassProbe(blBaseGgFrgWnd wnd) {
        super(wnd);
        this.wnd = wnd;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        blBaseGgFrgWnd._SetupWindowSizeClassChangedListener$_CallWindowSizeClassChangedListener(wnd);
    }
}
