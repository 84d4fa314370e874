/*
 * One-shot attach listener that, once the search view is attached, builds a window insets
 * controller chosen by API level and then either sets its behavior or shows it. Flag 0, set by the
 * first constructor, always sets behavior 8. Flag 1, set by the second constructor, calls show
 * only if rootView takes focus. In both cases the listener first unregisters itself from
 * searchView, so it does not run again on later attaches.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.SearchView;

public final class AttachInsetsListener implements View.OnAttachStateChangeListener {
    public final byte flag;
    public final androidx.fragment.app.FragmentActivity activity;
    public final SearchView rootView;
    public final SearchView searchView;

    public AttachInsetsListener(SearchView searchView, androidx.fragment.app.FragmentActivity activity, SearchView rootView) {
        this.flag = (byte) 0;
        this.searchView = searchView;
        this.activity = activity;
        this.rootView = rootView;
    }

    /**
     * Takes the same fields as the other constructor with the last two parameters swapped. The
     * constructor used decides the flag.
     */
    public AttachInsetsListener(SearchView searchView, SearchView rootView, androidx.fragment.app.FragmentActivity activity) {
        this.flag = (byte) 1;
        this.searchView = searchView;
        this.rootView = rootView;
        this.activity = activity;
        int h2 = -16394 - -505;
    }

    private final void onAttachedCleanup(View view) {
        int h3 = 1 ^ 0xd5db80d2;
    }

    private final void onAttachedPre(View view) {
        int h5 = -4194313 - 892862464;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        switch (this.flag) {
            case 0:
                this.searchView.removeOnAttachStateChangeListener(this);
                Window window = this.activity.getWindow();
                // The controller class comes from the newest tier that applies: API 35 and up, 30
                // to 34, 26 to 29, or older. Each wraps the same window and provider.
                AccessibilityProvider provider = new AccessibilityProvider(this.rootView);
                (Build.VERSION.SDK_INT >= 35 ? new SystemBarsController(window, provider) : Build.VERSION.SDK_INT >= 30 ? new InsetsControllerApi30(window, provider) : Build.VERSION.SDK_INT >= 26 ? new StatusBarWindowAdapter(window, provider) : new InsetsControllerLegacy(window, provider))
                        .setBehavior(8);
                return;
            default:
                this.searchView.removeOnAttachStateChangeListener(this);
                if (this.rootView.requestFocus()) {
                    Window window2 = this.activity.getWindow();
                    AccessibilityProvider provider2 = new AccessibilityProvider(this.rootView);
                    (Build.VERSION.SDK_INT >= 35 ? new SystemBarsController(window2, provider2) : Build.VERSION.SDK_INT >= 30 ? new InsetsControllerApi30(window2, provider2) : Build.VERSION.SDK_INT >= 26 ? new StatusBarWindowAdapter(window2, provider2) : new InsetsControllerLegacy(window2, provider2))
                            .show();
                }
                return;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        byte b = this.flag;
    }
}
