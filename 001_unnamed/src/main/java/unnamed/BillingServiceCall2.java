/*
 * Callable that launches the billing flow through the connected billing service and always returns
 * a Bundle. It copies the service reference from the client under the client's lock and returns a
 * SERVICE_DISCONNECTED bundle when no service is connected. Otherwise it forwards the stored API
 * version, package name, package type, params and extras to the remote call. Any exception from
 * that call becomes an error bundle instead of propagating.
 */
package unnamed;

import android.os.Bundle;
import android.os.DeadObjectException;

import com.google.android.gms.internal.play_billing.zzam;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzie;

import java.util.concurrent.Callable;

/**
 * Function to launch billing flow that return {@link Bundle} as a result.
 */
public final class BillingServiceCall2 implements Callable {
    public final BillingClientWrapper service;
    public final int apiVersion;
    public final String packageType;
    public final String params;
    public final Bundle extras;

    public BillingServiceCall2(BillingClientWrapper client, int apiVersion, String packageType,
                               String params, ProductDetailsParamsWrapper productDetailsParamsWrapper, Bundle extras) {
        this.service = client;
        this.apiVersion = apiVersion;
        this.packageType = packageType;
        this.params = params;
        this.extras = extras;
    }

    @Override
    public final Object call() {
        Bundle bundle;
        try {
            zzam billingService;
            // Only the copy of the reference is made under the lock. The remote call below runs
            // without holding it.
            synchronized (this.service.lock) {
                billingService = this.service.billingService;
            }
            // A null service means there is no connection, so an error bundle is returned without
            // making the remote call.
            if (billingService == null) {
                return zzc.齻(BillingResults.SERVICE_DISCONNECTED, zzie.SERVICE_RESET_TO_NULL);
            }
            return billingService.襶(this.apiVersion, this.service.context.getPackageName(), this.packageType, this.params, this.extras);
        } catch (DeadObjectException e) {
            String details = ExceptionDetails.describe(e);
            bundle = zzc.齻(BillingResults.SERVICE_DISCONNECTED, zzie.LAUNCH_BILLING_FLOW_EXCEPTION);
            // Exception details are attached under ADDITIONAL_LOG_DETAILS only when describe
            // produced text.
            if (details != null) {
                bundle.putString("ADDITIONAL_LOG_DETAILS", details);
            }
            return bundle;
        } catch (Exception e) {
            String details = ExceptionDetails.describe(e);
            bundle = zzc.齻(BillingResults.INTERNAL_ERROR, zzie.LAUNCH_BILLING_FLOW_EXCEPTION);
            if (details != null) {
                bundle.putString("ADDITIONAL_LOG_DETAILS", details);
            }
            return bundle;
        }
    }
}
