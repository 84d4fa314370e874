/*
 * Hands every newly created activity to DialogExtKt.setupAlertDialog; the saved-state bundle is
 * not used.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

public final class ActivityCreatedHook extends ActivityCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        int i = AppSettings.VALUE;
        DialogExtKt.setupAlertDialog(activity);
    }
}
