/*
 * Listens for progress broadcasts and shows the text from the intent's "pm" extra in the owning
 * service's progress label view.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.lorsaza.gphone.acc.acs.PersistentWaitToastSrvc;

public final class ProgressUpdateReceiver extends BroadcastReceiver {

    public final PersistentWaitToastSrvc service;

    public ProgressUpdateReceiver(PersistentWaitToastSrvc persistentWaitToastSrvc) {
        service = persistentWaitToastSrvc;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String progressAction;
        // The broadcast is ignored unless context, its resources and the intent are all non-null.
        // It is also ignored while progressLabelView is null, so no view is touched before one
        // exists.
        if (context != null && context.getResources() != null && intent != null) {
            PersistentWaitToastSrvc srvc = service;
            if (srvc.progressLabelView != null) {
                progressAction = "com.lorsaza.gphone.app2sd.AutoAccessSrvc.ActionProgressUpdated";
                // Only the exact progress action string is handled; any other action on the same
                // receiver is dropped.
                if (progressAction.equals(intent.getAction())) {
                    String stringExtra = intent.getStringExtra("pm");
                    // An empty or missing extra leaves the current label text unchanged.
                    if (!TextUtils.isEmpty(stringExtra)) {
                        srvc.progressLabelView.setText(stringExtra);
                    }
                }
            }
        }
    }
}
