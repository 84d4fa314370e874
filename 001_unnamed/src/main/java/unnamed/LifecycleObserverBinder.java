/*
 * Task that, once an activity is available, attaches an Analytics2 lifecycle observer carrying a
 * tag to a lifecycle owner. It holds both objects only weakly.
 */
package unnamed;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;

public final class LifecycleObserverBinder extends WeakActivityTask {
    public final WeakReference<LifecycleOwner> ownerRef;
    public final String tag;
    public final WeakReference<Analytics2> targetRef;

    public LifecycleObserverBinder(LifecycleOwner lifecycleOwner, AnalyticsImpl analyticsImpl, String str) {
        // The cast means the owner passed in must be an Activity, otherwise construction fails
        // with ClassCastException.
        super((Activity) lifecycleOwner);
        this.ownerRef = new WeakReference<>(lifecycleOwner);
        this.targetRef = new WeakReference<>(analyticsImpl);
        this.tag = str;
    }

    @Override
    public final void onActivity(Activity activity) {
        LifecycleOwner lifecycleOwner = this.ownerRef.get();
        Analytics2 analyticsImpl = this.targetRef.get();
        // If either object has been collected, no observer is added.
        if (lifecycleOwner != null && analyticsImpl != null) {
            lifecycleOwner.getLifecycle().addObserver(new Analytics2.ActivityLifecycleObserver(analyticsImpl, this.tag));
        }
    }
}
