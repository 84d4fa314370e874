/*
 * Handles a tap on the buy control of the license window. When the fragment has a host and reports
 * a pending purchase, it works with the shared billing state in one of three ways: it posts a task
 * for an already registered callback, it queries "level1" details when none are cached, or it
 * starts the purchase flow with cached details. All billing work is posted through TaskRunner with
 * zero delay. The analytics fetch and the toast run on every tap.
 */
package com.lorsaza.gphone.acc.wnd;

import android.view.View;

import com.lorsaza.gphone.playbilling.BillingManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import unnamed.Analytics;
import unnamed.BillingTask;
import unnamed.ProductInfo;
import unnamed.ProductQueryListener;
import unnamed.ProductQueryTask;
import unnamed.PurchaseFlowTask;
import unnamed.Source;
import unnamed.TaskRunner;
import unnamed.ToastHelper;

public final class BuyClickListener implements View.OnClickListener {
  public final LicWnd wnd;

  public BuyClickListener(final LicWnd wnd) {
    this.wnd = wnd;
  }

  @Override
  public void onClick(final View v) {
    final LicWnd.LicenseFragment frg = wnd.licFragment;
    final LicWnd host = frg.getHostWnd();
    // When there is no host or no pending purchase, only the analytics and toast steps at the end
    // run.
    if (host != null && frg.isPurchasePending()) {
      // Held weakly so the callback does not keep a detached fragment alive.
      final WeakReference<LicWnd.LicenseFragment> frgRef = new WeakReference<>(frg);
      final Source source = frg.billingState;
      final LicCheckCallback callback = new LicCheckCallback(frgRef);
      final BillingManager manager = source.billingClient;
      // With no billing manager, no task is posted, but the license refresh and the restored flag
      // still happen.
      if (manager != null) {
        if (source.purchaseCallback != null) {
          TaskRunner.post(new BillingTask(source, callback, (byte) 1), 0L);
        } else {
          // Stored before either task is posted, so later taps see a non-null callback and take
          // the branch above.
          source.purchaseCallback = callback;
          final ProductInfo details = (ProductInfo) manager.detailsCache.get("level1");
          if (details == null) {
            // product details are not cached yet: query them first
            final ArrayList<String> skus = new ArrayList<>();
            skus.add("level1");
            final ProductQueryListener listener = new ProductQueryListener(manager, host, (byte) 4, false);
            final ProductQueryTask query = new ProductQueryTask(manager, skus, "inapp", listener);
            TaskRunner.post(new BillingTask(manager, query, (byte) 0), 0L);
          } else {
            final WeakReference<LicWnd> hostRef = new WeakReference<>(host);
            final PurchaseFlowTask flow = new PurchaseFlowTask(manager, hostRef, details, (byte) 0);
            TaskRunner.post(new BillingTask(manager, flow, (byte) 0), 0L);
          }
        }
      }
      frg.refreshLicense();
      wnd.restored = true;
    }

    Analytics.getInstance();
    ToastHelper.show(wnd);
  }
}
