/*
 * Runs one of two jobs, chosen by mode, on its two untyped arguments. Mode 0 resumes the
 * continuation in second with Unit on the dispatcher in first, without dispatching again. Any
 * other mode hands the BillingResult in second to the BillingManager held by the wrapper in first,
 * passing a null purchase list.
 */
package unnamed;

import android.util.Log;

import com.lorsaza.gphone.playbilling.BillingManager;
import com.google.android.gms.internal.play_billing.zzc;
import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CoroutineDispatcher;

public final class BillingRunnable implements Runnable {
    public final int mode;
    public final Object first;
    public final Object second;

    public BillingRunnable(int mode, Object first, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ((CancellableContinuationImpl) second).resumeUndispatched((CoroutineDispatcher) first, Unit.INSTANCE);
                return;
            default:
                {
                    BillingClientWrapper billingClientWrapper = (BillingClientWrapper) first;
                    com.android.billingclient.api.BillingResult billingResult = (com.android.billingclient.api.BillingResult) second;
                    if (billingClientWrapper.holder.manager != null) {
                        BillingManager billingManager = (BillingManager) billingClientWrapper.holder.manager;
                        billingManager.onPurchasesUpdated(billingResult, null);
                        return;
                    } else {
                        // With no manager set, the result is dropped; the remaining calls only
                        // read zzc.zza and ask whether the BillingClient tag logs at level 5
                        // (WARN).
                        int i = zzc.zza;
                        Log.isLoggable("BillingClient", 5);
                        return;
                    }
                }
        }
    }
}
