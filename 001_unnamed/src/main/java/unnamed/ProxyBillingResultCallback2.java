/*
 * Handles the result of the activity that ProxyBillingActivityV2 launched. It takes the response
 * code from field 鬤 of what zzc.鐻 returns for the result intent. It forwards that code and the
 * intent's extras to the activity's ResultReceiver when one is set, then finishes the activity.
 */
package unnamed;

import android.content.Intent;
import android.os.ResultReceiver;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.internal.play_billing.zzc;

public final class ProxyBillingResultCallback2 implements ActivityResultCallback {
    public final ProxyBillingActivityV2 activity;

    public ProxyBillingResultCallback2(ProxyBillingActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        ProxyBillingActivityV2 proxyBillingActivityV2 = this.activity;
        // getClass here acts as a null check: a null activity fails with NullPointerException
        // before any result is sent.
        proxyBillingActivityV2.getClass();
        Intent intent = activityResult.getData();
        int responseCode = zzc.鐻(intent, "ProxyBillingActivityV2").鬤;
        ResultReceiver resultReceiver = proxyBillingActivityV2.鷾;
        if (resultReceiver != null) {
            // A null result intent is forwarded as null extras.
            resultReceiver.send(responseCode, intent == null ? null : intent.getExtras());
        }
        // -1 is Activity.RESULT_OK, so this branch runs when the activity did not return OK or the
        // response code is nonzero.
        if (activityResult.getResultCode() != -1 || responseCode != 0) {
            Log.isLoggable("ProxyBillingActivityV2", 5);
        }
        // The activity finishes in every case, whether or not a receiver was set or the result
        // succeeded.
        proxyBillingActivityV2.finish();
    }
}
