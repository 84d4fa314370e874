/*
 * Click action that, when performed, starts the stored intent for a result on the given activity
 * with the stored request code; a null intent makes it do nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

public final class StartActivityAction extends DismissingClickListener {

    public final Intent launchIntent;
    public final Activity activity;
    public final int requestCode;

    public StartActivityAction(final Intent trial, final Activity activity, final int requestCode) {
        this.launchIntent = trial;
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public final void performAction() {
        final Intent i = this.launchIntent;
        if (i != null) {
            this.activity.startActivityForResult(i, this.requestCode);
        }
    }
}
