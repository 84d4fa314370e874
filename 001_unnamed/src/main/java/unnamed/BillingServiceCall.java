/*
 * Runs one billing-service query on whichever thread executes this Callable. It reads the
 * wrapper's current service connection under the wrapper's lock and returns the service's reply,
 * or an error bundle built from a BillingResult and a log reason.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.DeadObjectException;

import com.google.android.gms.internal.play_billing.zzam;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzie;

import java.util.concurrent.Callable;

// Calls the billing service for the given package, returning an error bundle when the service is unavailable.
public final class BillingServiceCall implements Callable {

    public final BillingClientWrapper service;

    public final String skuType;

    public final String sku;

    public BillingServiceCall(BillingClientWrapper bcw, String string, String string2) {
        service = bcw;
        skuType = string;
        sku = string2;
    }

    @Override
    public final Object call() {
        BillingClientWrapper clientWrapper = this.service;

        BillingClientWrapper wrapper = this.service;
        String skuType = this.skuType;
        String sku = this.sku;
        BaseBundle bundle;

        try {
            zzam zzamVar;
            // The connection is read under wrapper.lock, so this thread sees the value last
            // written under that lock; the remote call itself runs outside the lock.
            synchronized (wrapper.lock) {
                zzamVar = clientWrapper.playService;
            }
            // With no connection, a SERVICE_DISCONNECTED bundle is returned without calling out.
            if (zzamVar == null) {
                return zzc.齻(BillingResults.SERVICE_DISCONNECTED, zzie.SERVICE_RESET_TO_NULL);
            }
            return zzamVar.鑢( clientWrapper.context.getPackageName(), skuType, sku);
        } catch (DeadObjectException e) {
            String d = ExceptionUtils.describe(e);
            bundle = zzc.齻(BillingResults.SERVICE_DISCONNECTED, zzie.LAUNCH_BILLING_FLOW_EXCEPTION);
            // Extra log details are attached only when the exception description is non-null.
            if ( d != null) {
                bundle.putString("ADDITIONAL_LOG_DETAILS", d);
            }
        } catch (Exception e) {
            String d = ExceptionUtils.describe(e);
            bundle = zzc.齻(BillingResults.INTERNAL_ERROR, zzie.LAUNCH_BILLING_FLOW_EXCEPTION);
            if ( d != null) {
                bundle.putString("ADDITIONAL_LOG_DETAILS", d);
            }
        }
        return bundle;
    }
}
