package unnamed;

import com.lorsaza.gphone.acc.wnd.BillingUpdateListener;
import com.lorsaza.gphone.playbilling.BillingGateway;

/**
 * Main-thread job posted when a purchase is asked for while another purchase flow still waits for
 * its outcome: the asking listener is told at once that the flow is already running (code 6), and
 * the waiting one stays in place.
 */
public final class PurchaseBusyNotifier extends MainThreadDispatcher.Job {
    public final BillingGateway gateway;
    public final BillingUpdateListener listener;

    public PurchaseBusyNotifier(BillingGateway gateway, BillingUpdateListener listener) {
        this.gateway = gateway;
        this.listener = listener;
    }

    @Override
    public final void onHide() {
        listener.onPurchasesUpdated(BillingUtils.buildResult(6, gateway.billingManager.context, "purchase flow already running"), null);
    }
}
