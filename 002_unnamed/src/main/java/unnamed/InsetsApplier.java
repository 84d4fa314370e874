/*
 * Forwards window insets to an OnApplyInsetsListener in wrapped form and returns the listener's
 * result as platform insets.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.WeakHashMap;

public final class InsetsApplier implements View.OnApplyWindowInsetsListener {

    public final View view;
    public final OnApplyInsetsListener listener;
    public WindowInsets3 lastInsets;

    public InsetsApplier(View view, OnApplyInsetsListener listener) {
        this.view = view;
        this.listener = listener;
        this.lastInsets = null;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        WindowInsets3 wrap = WindowInsets3.wrap(windowInsets, view);
        int i = Build.VERSION.SDK_INT;
        OnApplyInsetsListener listener = this.listener;
        // Before API 30 the insets are also applied to the stored view; when they equal the last
        // ones seen, the listener still runs, but the method returns before storing them or
        // calling requestApplyInsets, so repeated identical insets trigger no further pass.
        if (i < 30) {
            ViewListener.applyToView(windowInsets, this.view);
            if (wrap.equals(this.lastInsets)) {
                return listener.onApplyInsets(view, wrap).toPlatformInsets();
            }
        }
        this.lastInsets = wrap;
        WindowInsets3 onApplyInsets = listener.onApplyInsets(view, wrap);
        if (i >= 30) {
            return onApplyInsets.toPlatformInsets();
        }
        WeakHashMap weakHashMap = ViewCompat.tagMap;
        view.requestApplyInsets();
        return onApplyInsets.toPlatformInsets();
    }
}
