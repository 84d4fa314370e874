package unnamed;

import com.android.billingclient.api.BillingResult;
import com.lorsaza.gphone.acc.group.MyAppsDb;
import com.lorsaza.gphone.acc.main.CoreApp;
import com.lorsaza.gphone.playbilling.BillingManager;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * The startup wizard's restore-purchases step: once billing is connected the purchases found are
 * written into the licence state, then the wizard moves on, if its window still exists.
 */
public final class WeakConnectCallback implements BillingManager.PurchasesCallback {
    public final WeakReference<StartupWnd> activityRef;

    public WeakConnectCallback(WeakReference<StartupWnd> activityRef) {
        this.activityRef = activityRef;
    }

    @Override
    public final void onPurchases(BillingResult result, List<StoredPurchase> list) {
        StartupWnd wnd = activityRef.get();
        if (wnd == null) {
            return;
        }
        // A failed query or a null list leaves the licence state as it is.
        if (list != null && BillingUtils.isOk(result)) {
            MyAppsDb.Companion.updateLicenseState(CoreApp.Companion.getInstance(), list);
        }
        wnd.Post(new ActivityCounter(wnd));
    }
}
