/*
 * Base for hosts that give an ad activity a fresh LinearLayout as its whole content view and let
 * subclasses fill it; the task-state callbacks do nothing by default.
 */
package unnamed;

import android.widget.LinearLayout;

import com.google.android.libraries.ads.mobile.sdk.common.AdActivity;

public abstract class ActivityLayoutHost implements TaskStateListener, AdActivityListener {
    @Override
    public void onComplete() {
    }

    @Override
    public void onPrepare() {
    }

    @Override
    public final void bindActivity(AdActivity activity) {
        LinearLayout layout = new LinearLayout(activity);
        activity.setContentView(layout);
        this.populateLayout(activity, layout);
    }

    public abstract void populateLayout(AdActivity activity, LinearLayout layout);
}
