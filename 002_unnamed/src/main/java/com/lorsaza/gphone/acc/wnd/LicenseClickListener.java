/*
 * Handles a click on the license screen. When the fragment's host window exists and isLicensed()
 * is true, it starts an in-app purchase of product "level1"; analytics is initialized for the
 * window on every click. Billing work goes through BillingHelper and its BillingManager and runs
 * as BillingTask objects posted to TaskRunner with no delay. The result comes back to a
 * PurchaseResultListener that holds the fragment only through a WeakReference, so the callback
 * does not keep it alive.
 */
package com.lorsaza.gphone.acc.wnd;

import android.view.View;

import com.lorsaza.gphone.playbilling.BillingManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import unnamed.AnalyticsHelper;
import unnamed.AppComponents2;
import unnamed.BillingHelper;
import unnamed.BillingTask;
import unnamed.ProductQuery;
import unnamed.ProductQueryCallback;
import unnamed.PurchaseAction;
import unnamed.SkuInfo;
import unnamed.TaskRunner;

public final class LicenseClickListener implements View.OnClickListener {
    public final LicWnd licWnd;

    public LicenseClickListener(LicWnd licWnd) {
        this.licWnd = licWnd;
    }

    @Override
    public final void onClick(final View v) {
        final LicWnd licWnd = this.licWnd;
        final LicWnd.LicFragment listener = licWnd.fragment;
        LicWnd host = listener.getLicWnd();
        if (host != null && listener.isLicensed()) {
            WeakReference reference = new WeakReference<>(listener);
            BillingHelper billing = listener.billing;
            PurchaseResultListener callback = new PurchaseResultListener(reference);
            BillingManager manager = billing.manager;
            if (manager != null) {
                // When a listener is already pending, the new callback goes to a BillingTask with
                // mode byte 1 and pendingListener stays unchanged.
                if (billing.pendingListener != null) {
                    TaskRunner.postDelayed(new BillingTask(billing, callback, (byte) 1), 0L);
                } else {
                    billing.pendingListener = callback;
                    SkuInfo details = (SkuInfo) manager.detailsCache.get("level1");
                    // Without cached details for "level1", an "inapp" product query is posted
                    // first. With cached details, the purchase action is posted directly, holding
                    // the host only through a WeakReference.
                    if (details == null) {
                        // Product details not cached yet, query them first
                        ArrayList list = new ArrayList<>();
                        list.add("level1");
                        ProductQueryCallback queryCallback = new ProductQueryCallback(manager, host, (byte) 4, false);
                        ProductQuery query = new ProductQuery(manager, list, "inapp", queryCallback);
                        TaskRunner.postDelayed(new BillingTask(manager, query, (byte) 0), 0L);
                    } else {
                        WeakReference hostReference = new WeakReference<>(host);
                        PurchaseAction action = new PurchaseAction(manager, hostReference, details, (byte) 0);
                        TaskRunner.postDelayed(new BillingTask(manager, action, (byte) 0), 0L);
                    }
                }
            }
            // The refresh is scheduled and restored is set even when manager is null and nothing
            // was posted.
            listener.scheduleRefresh();
            licWnd.restored = true;
        }

        AppComponents2.getInstance().getClass();
        AnalyticsHelper.initialize(licWnd);
    }
}
