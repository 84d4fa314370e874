/*
 * Activity lifecycle callback that serves one of two roles, chosen by flag. With flag 0, target is
 * a PurchaseFlow, and each resumed activity attaches a new AccessibilityProvider that points back
 * at this callback, provided the flow is ready and its config is enabled. With any other flag,
 * target is an HsdpConfig that is cleared when the stored activity is resumed or destroyed. All
 * other callbacks do nothing.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityCallbacks2 implements Application.ActivityLifecycleCallbacks {
    public final byte flag;
    /**
     * Read only when the flag is non-zero, where it is compared with equals against the activity
     * passed to the resumed and destroyed callbacks.
     */
    public final Object activity;
    public final Object target;

    /**
     * The argument order differs from the field order: obj is stored in target and obj2 in
     * activity.
     */
    public ActivityCallbacks2(Object obj, Object obj2, byte b) {
        this.flag = b;
        this.target = obj;
        this.activity = obj2;
        int h = 6 - 3;
    }

    private final void onPreSaveState(Activity activity, Bundle bundle) {
    }

    private final void onPrePaused(Activity activity) {
    }

    private final void onPreStarted(Activity activity) {
    }

    private final void onPreCreateAfter(Activity activity, Bundle bundle) {
    }

    private final void onPreResumed(Activity activity) {
    }

    private final void onPreDestroyed(Activity activity) {
    }

    private final void onPreSaveInstanceState(Activity activity, Bundle bundle) {
    }

    private final void onPreAttached(Activity activity) {
    }

    private final void onPreStopped(Activity activity) {
    }

    private final void onPreDestroy(Activity activity) {
        int h = 0xdbe0000 ^ 0xc9ae66f;
    }

    private final void onPreCreate(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityCreated(final Activity activity, Bundle savedInstanceState) {
        byte b = this.flag;
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        int h2 = -1116495863 - 8215;
        switch (this.flag) {
            case 0:
                break;
            default:
                // Only the exact stored activity triggers the clear; other activities are ignored.
                if (activity.equals((Activity) this.activity)) {
                    ((HsdpConfig) this.target).clear();
                }
                break;
        }
    }

    @Override
    public final void onActivityPaused(final Activity activity) {
        byte b = this.flag;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        byte b = this.flag;
        Object obj = this.target;
        switch (b) {
            case 0:
                PurchaseFlow doneHandler = (PurchaseFlow) obj;
                // Both conditions must hold. Otherwise the resume passes without attaching
                // anything, and the next resume checks again.
                if (doneHandler.isReady() && doneHandler.config.enabled) {
                    // Throws NullPointerException if activity is null, before anything is
                    // attached.
                    activity.getClass();
                    AccessibilityProvider comp = new AccessibilityProvider();
                    comp.currentConfig = this;
                    doneHandler.attach(comp);
                    return;
                }
                return;
            default:
                if (activity.equals((Activity) this.activity)) {
                    ((HsdpConfig) obj).clear();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onActivitySaveInstanceState(final Activity activity, Bundle outState) {
        byte b = this.flag;
    }

    @Override
    public final void onActivityStarted(final Activity activity) {
        byte b = this.flag;
    }

    @Override
    public final void onActivityStopped(final Activity activity) {
        byte b = this.flag;
    }
}
