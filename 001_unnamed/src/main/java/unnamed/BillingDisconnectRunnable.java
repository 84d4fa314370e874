/*
 * Closes the session's BillingClient connection when run. Any Throwable from endConnection is
 * caught, and zzc.鑇 is then called with the tag "BillingClient".
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzc;

public final class BillingDisconnectRunnable implements Runnable {
    public final BillingSession session;

    public BillingDisconnectRunnable(BillingSession session) {
        this.session = session;
    }

    @Override
    public final void run() {
        BillingSession session = this.session;
        try {
            session.manager.billingClient.endConnection();
        } catch (Throwable th) {
            zzc.鑇("BillingClient");
        }
    }
}
