/*
 * Handles a billing result for the licence window, which is reached through a weak reference to
 * its fragment. On success it resets the apps data, logs each cached purchase and, if a restore
 * was requested but no purchases came back, shows a short toast. Whenever the fragment still
 * exists, its host is refreshed afterwards.
 */
package com.lorsaza.gphone.acc.wnd;

import android.content.Context;
import android.widget.Toast;

import com.lorsaza.gphone.playbilling.BillingGateway;

import java.util.Collections;

import java.lang.ref.WeakReference;
import java.util.List;

import unnamed.BillingUtils;
import unnamed.Toasts;
import unnamed.StoredPurchase;

public final class BillingResultHandler {
    public final WeakReference wndRef;
    public final BillingGateway purchases;

    public BillingResultHandler(WeakReference wndRef, BillingGateway purchases) {
        this.wndRef = wndRef;
        this.purchases = purchases;
    }

    public final void onBillingResult(final com.android.billingclient.api.BillingResult br) {
        final WeakReference wndRef = this.wndRef;
        final BillingGateway purchases = this.purchases;

        // If the fragment is gone or has no host window, the method returns at once and even the
        // final refresh is skipped.
        LicWnd.LicFragment fragment = (LicWnd.LicFragment) wndRef.get();
        final LicWnd wnd = (fragment == null) ? null : fragment.getHostWnd();
        if (wnd == null) {
            return;
        }

        if (BillingUtils.isOk(br)) {
            LicWnd.resetAppsDb(wnd);
            List<StoredPurchase> list = Collections.unmodifiableList(purchases.getCachedPurchases());
            for (StoredPurchase cacheRecord : list) {
                LicWnd.logPurchase(wnd, cacheRecord, false);
            }
            if (wnd.restoreRequested && list.isEmpty()) {
                Context context = wnd;
                Toasts.showToast(context, 2131886490, Toast.LENGTH_SHORT);
            }
        }

        // The weak reference is read again because it may have been cleared while the result was
        // being processed.
        LicWnd.LicFragment frag = (LicWnd.LicFragment) wndRef.get();
        if (frag != null) {
            frag.refreshHost();
        }
    }
}
