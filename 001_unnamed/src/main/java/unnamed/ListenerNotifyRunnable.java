/*
 * Runnable that passes a stored billing result to the listener notifier reached through the
 * client's service, so the notification can run on another thread.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzc;

public final class ListenerNotifyRunnable implements Runnable {
    public final BillingClientImpl billingClient;

    public final com.android.billingclient.api.BillingResult listener;

    public ListenerNotifyRunnable(BillingClientImpl billingClient, com.android.billingclient.api.BillingResult listener) {
        this.billingClient = billingClient;
        this.listener = listener;
    }

    @Override
    public final void run() {
        BillingClientImpl client = this.billingClient;
        com.android.billingclient.api.BillingResult result = this.listener;
        try {
            client.service.listeners.notifyListener(result);
        } catch (Throwable unused) {
            zzc.鑇("BillingClient");
        }
    }
}
