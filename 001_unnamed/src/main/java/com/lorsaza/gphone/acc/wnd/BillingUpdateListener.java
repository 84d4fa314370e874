/*
 * Reacts to a purchase update for the license screen, which it reaches through a weak reference,
 * so a cleared fragment or missing host ends the call. A successful result resets the apps
 * database, and an already-owned item restores purchases. While the fragment is still alive, its
 * host is then refreshed.
 */
package com.lorsaza.gphone.acc.wnd;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;

import java.lang.ref.WeakReference;
import java.util.List;

import unnamed.BillingUtils;
import unnamed.StoredPurchase;

public final class BillingUpdateListener {
    public final WeakReference<LicWnd.LicFragment> wndRef;
    public BillingUpdateListener(WeakReference<LicWnd.LicFragment> wndRef) {
        this.wndRef = wndRef;
    }

    public final void onPurchasesUpdated(BillingResult billingResult, List<StoredPurchase> purchases) {
        LicWnd.LicFragment frg = wndRef.get();
        LicWnd a = frg != null ? frg.getHostWnd() : null;
        if (a == null) {
            return;
        }
        if (BillingUtils.isOk(billingResult)) {
            LicWnd.resetAppsDb(a);
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            String stateKey = LicWnd.stateKey;
            a.restorePurchases();
        }
        // The reference is read again because it can be cleared at any time, and a cleared one
        // skips the refresh.
        frg = wndRef.get();
        if (frg != null) {
            frg.refreshHost();
        }
    }
}
