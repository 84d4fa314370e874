/*
 * Pre-draw listener that detaches itself on its first callback and then passes the view to the
 * listener function, so the function runs once per registration. It removes itself from the stored
 * observer if that is still alive, otherwise from the view's current observer. It always lets
 * drawing proceed by returning true.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.lorsaza.gphone.base.NativeAds.NativeAdIconView;

public final class OneShotPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final NativeAdIconView view;

    public final ViewTreeObserver observer;

    public final MultiFunction listener;

    public OneShotPreDrawListener(NativeAdIconView view, ViewTreeObserver observer, MultiFunction listener) {
        this.view = view;
        this.observer = observer;
        this.listener = listener;
    }

    @Override
    public final boolean onPreDraw() {
        ViewTreeObserver currentObserver = this.observer;
        // A dead observer cannot be used for removal, so the view's current observer is fetched
        // instead.
        if (!currentObserver.isAlive()) {
            currentObserver = this.view.getViewTreeObserver();
        }

        if (currentObserver != null && currentObserver.isAlive()) {
            currentObserver.removeOnPreDrawListener(this);
        }

        // Removal happens before this call, so the listener is already detached while the function
        // runs.
        this.listener.invoke(this.view);
        return true;
    }
}
