/*
 * Recreates every activity tracked by the given lifecycle holder whenever the system contrast
 * setting changes, so each one is rebuilt under the new contrast.
 */
package unnamed;

import android.app.Activity;
import android.app.UiModeManager;

import java.util.Iterator;

public final class ContrastChangeRecreator implements UiModeManager.ContrastChangeListener {
    public final LifecycleManager.ActivityCallbacks holder;

    public ContrastChangeRecreator(LifecycleManager.ActivityCallbacks holder) {
        this.holder = holder;
    }

    @Override
    public final void onContrastChanged(float contrast) {
        // The contrast value passed in is ignored, and any change recreates all listed activities.
        Iterator<?> iterator = this.holder.activities.iterator();
        while (iterator.hasNext()) {
            Activity activity = (Activity) iterator.next();
            activity.recreate();
        }
    }
}
