/*
 * On a window focus change, compares the result of monitor.a() with the monitor's stored b and
 * returns if they match. Otherwise it stores the new value; when the monitor's a flag is set, it
 * passes the value to a(boolean) and to any FocusListener held in c.
 */
package unnamed;

import android.view.ViewTreeObserver;

public final class WindowFocusTracker implements ViewTreeObserver.OnWindowFocusChangeListener {

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        AdsTrace.mark();
        dramerex.y9 monitor = dramerex.y9.d;
        boolean currentFocus = monitor.a();
        if (monitor.b == currentFocus) {
            return;
        }
        monitor.b = currentFocus;
        if (monitor.a) {
            monitor.a(currentFocus);
            FocusListener listener = monitor.c;
            if (listener != null) {
                listener.onFocusChanged(currentFocus);
            }
        }
    }
}
