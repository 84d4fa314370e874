/*
 * Pairs an Activity with a callback consumer set at construction; helper stays null until
 * something assigns it.
 */
package unnamed;

import android.app.Activity;

public final class ActivityHolder {
    public ActivityHelper helper;
    public final TypedConsumer callbacks;
    public final Activity activity;

    public ActivityHolder(Activity activity, LayoutExecutor executor, TypedConsumer callbacks) {
        this.activity = activity;
        this.callbacks = callbacks;
    }
}
