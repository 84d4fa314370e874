/*
 * Keeps ToastHelper's static current activity in step with lifecycle callbacks by setting it on
 * start and clearing it on stop. It acts only when the LifecycleActivity is also an android
 * Activity.
 */
package unnamed;

import android.app.Activity;

public final class ToastActivityListener implements ActivityListener {

    public final ToastHelper helper;

    public ToastActivityListener(ToastHelper helper, String tag) {
        this.helper = helper;
    }

    @Override
    public final void onActivityStarted(LifecycleActivity activity) {
        if (activity instanceof Activity) {
            ToastHelper.setCurrentActivity((Activity) activity);
        }
    }

    @Override
    public final void onActivityStopped(LifecycleActivity activity) {
        if (activity instanceof Activity) {
            // Clears on any Activity stop, even when a different activity was recorded.
            ToastHelper.clearCurrentActivity();
        }
    }
}
