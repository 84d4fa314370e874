/*
 * Receives the result of the flow launched by ProxyBillingActivityV2 and sends a response code and
 * the result extras to the activity's ResultReceiver when one is set. It then always finishes the
 * activity.
 */
package unnamed;

import android.content.Intent;
import android.os.ResultReceiver;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.internal.play_billing.zzc;

public final class ProxyBillingResultCallback implements ActivityResultCallback {
    public Object host;

    @Override
    public void onActivityResult(Object obj) {
        ProxyBillingActivityV2 host = (ProxyBillingActivityV2) this.host;
        ActivityResult result = (ActivityResult) obj;
        Intent data = result.getData();
        int responseCode = zzc.鐻(data, "ProxyBillingActivityV2").鬤;
        ResultReceiver resultReceiver = host.顪;
        if (resultReceiver != null) {
            resultReceiver.send(responseCode, data == null ? null : data.getExtras());
        }
        int resultCode = result.getResultCode();
        // Only result code -1 (RESULT_OK) together with response code 0 counts as a clean result;
        // any other pair reaches the logging check.
        if (resultCode != -1 || responseCode != 0) {
            Log.isLoggable("ProxyBillingActivityV2", 5);
        }
        host.finish();
    }
}
