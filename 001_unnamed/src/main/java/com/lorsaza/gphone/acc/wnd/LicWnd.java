/*
 * Shows the license purchase screen and drives the in-app billing flow for the "level1" product. A
 * retained headless LicFragment, tagged "iab", holds the BillingGateway across configuration
 * changes. It queries products when billing is ready and posts a delayed LicenseViewTask to
 * refresh the window on create and resume. The buy button, the restore menu item and loadProducts
 * all pass through LicFragment.isLicensed, which is true only while billing is ready and no
 * purchase flow is running. restoreRequested is set after a purchase or restore attempt, saved
 * across recreation, and makes a final destroy relaunch StartupWnd.
 */
package com.lorsaza.gphone.acc.wnd;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.IntentCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lorsaza.gphone.acc.R;
import com.lorsaza.gphone.acc.group.MyAppsDb;
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;
import com.android.billingclient.api.ProductDetails;
import com.lorsaza.gphone.playbilling.BillingManager;

import java.util.Collections;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.AbstractBase;
import unnamed.AbstractLoader;
import unnamed.AdBaseFragment;
import unnamed.AdManager;
import unnamed.AlertDialogBuilder;
import unnamed.ScreenAnalytics;
import unnamed.Analytics;
import unnamed.BaseItem;
import unnamed.BaseMainActivity;
import unnamed.ConfigHolder;
import unnamed.Toasts;
import unnamed.ConfirmDialogFragment4;
import unnamed.AppInterstitialManager;
import unnamed.InterstitialAdManager;
import unnamed.LogFacade;
import unnamed.RunLogHelper;
import unnamed.MainThreadDispatcher;
import unnamed.PurchaseBusyNotifier;
import unnamed.PurchaseExpiryComparator;
import unnamed.StartupWnd;
import unnamed.StoredPurchase;
import unnamed.TransportComponentFactory;
import unnamed.ClearCacheFilter;
import unnamed.UiUtils;

public final class LicWnd extends AdBaseFragment implements InterstitialAdManager.AdListener2 {
    public static final String callerExtraKey = TransportComponentFactory.concat(LicWnd.class.getName(), ".cr");
    public static final String stateKey = TransportComponentFactory.concat(LicWnd.class.getName(), ".np");

    /**
     * Set once a purchase or restore has been started. It is kept across recreation through
     * stateKey, and onDestroy launches StartupWnd when it is set and the destroy is not a
     * configuration change.
     */
    public boolean restoreRequested;
    /**
     * The single headless fragment that onCreate finds or adds under tag "iab".
     */
    public LicFragment billingFragment;
    public TextView titleView;
    public TextView subtitleView;
    public View panelView;
    public Button purchaseButton;
    public Button helpButton;
    public Button termsButton;
    public TextView statusView;
    public TextView detailView;

    /**
     * Headless fragment retained across configuration changes, so its billing reference survives
     * recreation of the activity. It looks up its host through getActivity on each use instead of
     * keeping a reference to the window.
     */
    public static final class LicFragment extends BaseItem {
        public com.lorsaza.gphone.playbilling.BillingGateway billing;

        @Override
        public final void onResume() {
            super.onResume();
            // Each resume schedules a fresh view refresh, so the window reflects any billing
            // change made while it was hidden.
            refreshHost();
        }

        @Override
        public final void onDestroy() {
            super.onDestroy();
        }

        @Override
        public final void onCreate(final Bundle savedInstanceState) {
            // Retaining the instance keeps this fragment and its billing field when the hosting
            // activity is recreated.
            setRetainInstance(true);
            super.onCreate(savedInstanceState);

            final LicWnd licWnd = getHostWnd();
            // Without a LicWnd host there is nothing to query or refresh, so billing stays unset.
            if (licWnd == null) {
                return;
            }
            billing = com.lorsaza.gphone.playbilling.BillingGateway.getInstance();
            // Products are queried only when billing already reports ready; in every case the host
            // is refreshed afterwards.
            if (billing.isBillingReady()) {
                loadProducts(this);
            }
            refreshHost();
        }

        /**
         * True only when the gateway exists, billing is ready and no purchase flow is running; a
         * null manager counts as not running. A missing gateway or billing that is not ready gives
         * false.
         */
        public final boolean isLicensed() {
            final com.lorsaza.gphone.playbilling.BillingGateway gateway = billing;
            if ((gateway != null) && gateway.isBillingReady()) {
                final BillingManager manager = billing.billingManager;
                if ((manager == null) || !manager.purchaseFlowRunning) {
                    return true;
                }
            }
            return false;
        }

        public final void refreshHost() {
            try {
                final blBaseGgFrgWnd wnd = getHostWnd();
                if (wnd != null) {
                    // The refresh runs 150 ms later on the host window. Any Throwable thrown while
                    // posting is swallowed, so the lifecycle callbacks that call this never fail.
                    wnd.PostDelayed(new LicenseViewTask(wnd), 150L);
                }
            } catch (Throwable e) {
            }
        }

        /**
         * Returns the hosting activity only when it is a LicWnd, otherwise null, so every caller
         * must check for null.
         */
        public final LicWnd getHostWnd() {
            final FragmentActivity host = getActivity();
            if (host instanceof LicWnd) {
                return (LicWnd) host;
            }
            return null;
        }
    }

    /**
     * Dialog listing the cached purchases as numbered entries, each with its purchase state,
     * product label and purchase time. It shows the no-license message when the cache is empty.
     */
    public static class LicInfoDialog extends AbstractLoader {
        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            int i = 0;
            StringBuilder sb = new StringBuilder();
            final ArrayList<StoredPurchase> ps = com.lorsaza.gphone.playbilling.BillingGateway.getInstance().getCachedPurchases();
            // Entries are numbered in PurchaseExpiryComparator order.
            Collections.sort(ps, new PurchaseExpiryComparator());
            for (StoredPurchase p : Collections.unmodifiableList(ps)) {
                if (i != 0) {
                    sb.append("\n\n");
                }
                // i counts entries as they are appended, so entries read "1. ", "2. " and so on,
                // separated by blank lines, and i stays 0 for an empty cache.
                sb.append(++i);
                sb.append(". ");
                int state = p.purchase.getPurchaseState();
                String stateStr = null;
                switch (state) {
                    case com.android.billingclient.api.Purchase.PurchaseState.UNSPECIFIED_STATE:
                        stateStr = "UNSPECIFIED_STATE";
                        break;
                    case com.android.billingclient.api.Purchase.PurchaseState.PURCHASED:
                        stateStr = "PURCHASED";
                        break;
                    case com.android.billingclient.api.Purchase.PurchaseState.PENDING:
                        stateStr = "PENDING";
                        break;
                    // Any other state code is formatted with ClearCacheFilter.concat between
                    // "UNKNOWN(" and ")".
                    default:
                        stateStr = ClearCacheFilter.concat(state, "UNKNOWN(", ")");
                        break;
                }
                sb.append(stateStr);
                // An entry looks like "1. PURCHASED FULL license, " followed by the abbreviated
                // date with year and time.
                sb.append(" ").append(LicWnd.describeProduct(p.getProductId())).append(", ").append(
                        DateUtils.formatDateTime(requireContext(),
                                p.purchase.getPurchaseTime(), DateUtils.FORMAT_ABBREV_ALL | DateUtils.FORMAT_SHOW_DATE
                                        | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_TIME));
            }
            if (0 == i) {
                sb.append(getString(R.string.lic_msg_nolic));
            }
            return AlertDialogBuilder.create(requireContext())
                    .setTitle(R.string.lic_info_title)
                    .setMessage(sb.toString())
                    .setPositiveButton(2131886202, null)
                    .create();
        }
    }

    /**
     * Returns the first purchase whose product id is "level1", or null when the list is null, is
     * empty or has no such entry.
     */
    public static StoredPurchase findLevel1(List<StoredPurchase> pp) {
        StoredPurchase ret = null;
        if ((pp != null) && !pp.isEmpty()) {
            for (StoredPurchase p : pp) {
                if ("level1".equals(p.getProductId())) {
                    ret = p;
                    break;
                }
            }
        }
        return ret;
    }

    public static void loadProducts(final LicFragment frag) {
        // Queries the in-app products, then refreshes the host window.
        final ArrayList<String> skuList = new ArrayList<>();
        skuList.add("level1");
        skuList.add("level1_original");
        final LicWnd licWnd = frag.getHostWnd();
        if (licWnd == null) {
            return;
        }
        // Nothing is queried while billing is not ready or a purchase flow is running.
        final boolean licensed = frag.isLicensed();
        if (!licensed) {
            return;
        }
        // The result handler holds the fragment only weakly, so a pending query does not keep a
        // destroyed fragment alive.
        final WeakReference<LicFragment> callbackRef = new WeakReference<>(frag);
        final com.lorsaza.gphone.playbilling.BillingGateway billing = frag.billing;
        final BillingResultHandler handler = new BillingResultHandler(callbackRef, billing);
        // The query is queued through runWhenConnected only when the gateway has a manager. The
        // host refresh below runs either way.
        if (billing.billingManager != null) {
            billing.runWhenConnected(new com.lorsaza.gphone.playbilling.InappQueryCallback(billing, skuList, handler));
        }
        frag.refreshHost();
    }

    public static void launch(Context context) {
        // No new-task flag is set, so the context passed here should be an Activity.
        final Intent intent = new Intent(context, LicWnd.class);
        final ComponentName caller = new ComponentName(context, context.getClass());
        intent.putExtra(callerExtraKey, caller);
        context.startActivity(intent);
    }

    @Override
    public final AdManager CreateAdManager() {
        return null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the layout can't be set, the window closes at once instead of running with missing
        // views.
        try {
            setContentView(R.layout.main_lic);
        } catch (Exception e) {
            finish();
            return;
        }
        ShowTransparentNavigationBar(requireView(R.id.root), requireView(R.id.lic_footer));
        SetSupportActionBar(R.id.toolbar);

        final Intent intent = getIntent();
        final ComponentName caller = IntentCompat.getParcelableExtra(intent, callerExtraKey, ComponentName.class);
        final FragmentManager mgr = getSupportFragmentManager();
        // After recreation the retained fragment is found again; a new one is added only when none
        // exists, so the tag never holds two.
        Fragment f = mgr.findFragmentByTag("iab");
        if (f == null) {
            f = new LicFragment();
            final FragmentTransaction tx = mgr.beginTransaction();
            tx.add(f, "iab");
            UiUtils.commitSafely(this, tx);
        }
        billingFragment = (LicFragment) f;

        panelView = getView(R.id.panel);
        titleView = (TextView) getView(R.id.title);
        subtitleView = (TextView) getView(R.id.subtitle);

        purchaseButton = (Button) getView(R.id.lic_buy);
        helpButton = (Button) getView(R.id.lic_what);
        termsButton = (Button) getView(R.id.lic_lua);
        // The purchase is started only when billing is usable; analytics is initialised on every
        // click.
        purchaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final LicFragment frag = billingFragment;
                final LicWnd licWnd = frag.getHostWnd();
                final boolean licensed = (licWnd != null) && frag.isLicensed();
                if (licensed) {
                    final WeakReference<LicFragment> callbackRef = new WeakReference<>(frag);
                    final com.lorsaza.gphone.playbilling.BillingGateway billing = frag.billing;
                    final BillingUpdateListener handler = new BillingUpdateListener(callbackRef);
                    final BillingManager manager = billing.billingManager;
                    if (manager != null) {
                        // When another update listener is already installed, a busy notice is
                        // posted instead of starting a second flow.
                        if (billing.updateListener != null) {
                            MainThreadDispatcher.dispatchDelayed(new PurchaseBusyNotifier(billing, handler), 0L);
                        } else {
                            // This window's listener is installed before the flow starts, so later
                            // clicks see it and take the busy path.
                            billing.updateListener = handler;
                            // With cached details for "level1", the flow is launched directly.
                            // Without them, the details are queried first and the result goes to
                            // Level1DetailsCallback, which holds this window.
                            final ProductDetails details = manager.productDetailsMap.get("level1");
                            if (details == null) {
                                final ArrayList<String> skuList = new ArrayList<>();
                                skuList.add("level1");
                                final com.lorsaza.gphone.playbilling.Level1DetailsCallback launcher =
                                        new com.lorsaza.gphone.playbilling.Level1DetailsCallback(manager, licWnd);
                                final com.lorsaza.gphone.playbilling.QueryDetailsTask query =
                                        new com.lorsaza.gphone.playbilling.QueryDetailsTask(manager,
                                                skuList, "inapp", launcher);
                                // Both paths are wrapped in StartConnectionTask and posted to the
                                // main thread with no delay.
                                MainThreadDispatcher.dispatchDelayed(
                                        new com.lorsaza.gphone.playbilling.StartConnectionTask(manager, query), 0L);
                            } else {
                                // The launch task holds the window only weakly, so a pending
                                // launch does not keep a finished window alive.
                                final WeakReference<android.app.Activity> wndRef = new WeakReference<>(licWnd);
                                final com.lorsaza.gphone.playbilling.LaunchFlowTask launch =
                                        new com.lorsaza.gphone.playbilling.LaunchFlowTask(manager,
                                                wndRef, details);
                                MainThreadDispatcher.dispatchDelayed(
                                        new com.lorsaza.gphone.playbilling.StartConnectionTask(manager, launch), 0L);
                            }
                        }
                    }
                    frag.refreshHost();
                    // Marks the window so that its final destroy relaunches StartupWnd.
                    restoreRequested = true;
                }
                ScreenAnalytics.getInstance();
                Analytics.initForContext(LicWnd.this);
            }
        });

        helpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AboutWnd.startForResult(LicWnd.this, 3, -1);
            }
        });

        termsButton = (Button) requireView(R.id.lic_lua);
        termsButton.setOnClickListener(view -> {
            try {
                String url = getString(R.string.lic_lua);
                // Placeholders in the terms URL are filled in from the default locale in lower
                // case; for example, language "en" and country "US" give "en" and "us".
                if (url.contains("%lang%") || url.contains("%region%")) {
                    final Locale locale = Locale.getDefault();
                    url = url.replace("%lang%", locale.getLanguage().toLowerCase())
                            .replace("%region%", locale.getCountry().toLowerCase());
                }
                final Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(i);
            } catch (Exception e) {
                ConfirmDialogFragment4.show(LicWnd.this, null, getString(R.string.err_no_browser_msg));
            }
        });

        statusView = (TextView) getView(R.id.statusView);
        detailView = (TextView) getView(R.id.detailView);

        resetAppsDb(this);

        if (AppInterstitialManager.matches(caller, BaseMainActivity.class)) {
            AppInterstitialManager.getInstance().register(this);
        }
        // Analytics is initialised only on first creation, not when the window is recreated.
        if (savedInstanceState == null) {
            ScreenAnalytics.getInstance();
            Analytics.initForContext(this);
        }
        // Restored from the saved state, so rotating the screen keeps the relaunch-on-exit
        // decision.
        restoreRequested = false;
        if (savedInstanceState != null) {
            restoreRequested = savedInstanceState.getBoolean(stateKey, false);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {
        super.onCreateOptionsMenu(menu);
        InflateMenu(R.menu.main_lic, menu);
        return true;
    }

    @Override
    public final void onDestroy() {
        AppInterstitialManager.getInstance().unregister(this);
        // A configuration change recreates the window, so StartupWnd is launched only on a destroy
        // that is not a configuration change and only after a purchase or restore attempt.
        if (!isChangingConfigurations() && restoreRequested) {
            StartupWnd.launch(this);
        }
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        final int id = item.getItemId();
        if (id == R.id.lic_cal) {
            // When the window is no longer valid, no dialog is shown, but the item still counts as
            // handled.
            if (IsWndInvalid()) {
                return true;
            }
            final FragmentManager fm = getSupportFragmentManager();
            AbstractBase.Companion.show(this, new LicInfoDialog(), fm,
                    LicInfoDialog.class.getName());
            return true;
        }
        if (id == R.id.cmd_restore) {
            restorePurchases();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final boolean onPrepareOptionsMenu(final Menu menu) {
        // Enables restore only while billing is usable. Nothing is changed until the options menu
        // has been created and holds items.
        if (IsOnCreateOptionsMenuCalled() && (menu.size() > 0)) {
            MenuItem item = menu.findItem(R.id.cmd_restore);
            if (item != null) {
                final LicFragment frag = billingFragment;
                if (frag != null) {
                    item.setEnabled(frag.isLicensed());
                }
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public final void onResumeFragments() {
        super.onResumeFragments();
        if (GetResumeFragmentsCalledCount() == 1) {
            AppInterstitialManager.onFirstResume(this);
        }
    }

    @Override
    public final void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(stateKey, restoreRequested);
    }

    @Override
    public final void onStart() {
        super.onStart();
        ScreenAnalytics.getInstance();
        ScreenAnalytics.sendScreenView(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        ScreenAnalytics.getInstance();
        ScreenAnalytics.endSession();
    }

    @Override
    public final void onAdReady(final boolean ok) {
    }

    /**
     * Does nothing unless billing is usable. Otherwise it marks the relaunch, passes the license
     * state reset to MyAppsDb, logs the attempt, queries the products again and shows a toast.
     */
    public final void restorePurchases() {
        final LicFragment frag = billingFragment;
        final boolean licensed = frag.isLicensed();
        if (licensed) {
            restoreRequested = true;
            resetAppsDb(this);
            RunLogHelper.logInfo(this, "restore transaction");
            loadProducts(frag);
            Toasts.showToast(this, R.string.lic_restore_today, 0);
        }
    }

    /**
     * Maps "level1" to "FULL license" and returns "EmptyProdID" for a null or empty id; any other
     * id is returned unchanged.
     */
    public static String describeProduct(String key) {
        if (TextUtils.isEmpty(key)) {
            return "EmptyProdID";
        }
        return key.equals("level1") ? "FULL license" : key;
    }

    public static void resetAppsDb(Context ctx) {
        // Passes null as the license state to MyAppsDb; onCreate and restorePurchases both call
        // this.
        MyAppsDb.Companion.updateLicenseState(ctx, null);
    }

    /**
     * Writes one run-log line per purchase, stamped with the purchase time. For example, an order
     * "X" for level1 in state PURCHASED with isInSubscription true gives "p #X(level1):
     * PURCHASED"; with false the prefix is "q". A null purchase logs nothing.
     */
    public static void logPurchase(Context context, StoredPurchase p, boolean isInSubscription) {
        if (p == null) {
            return;
        }

        final String prefix = isInSubscription ? "p" : "q";
        final String orderStr = p.getOrderId();
        final String prodStr = p.getProductId();
        final int state = p.purchase.getPurchaseState();
        String stateStr = null;
        switch (state) {
            case com.android.billingclient.api.Purchase.PurchaseState.PURCHASED:
                stateStr = "PURCHASED";
                break;
            case com.android.billingclient.api.Purchase.PurchaseState.PENDING:
                stateStr = "PENDING";
                break;
            case com.android.billingclient.api.Purchase.PurchaseState.UNSPECIFIED_STATE:
                stateStr = "UNSPECIFIED_STATE";
                break;
            default:
                stateStr = ClearCacheFilter.concat(state, "UNKNOWN(", ")");
                break;
        }
        StringBuilder msgSb = new StringBuilder()
                .append(prefix)
                .append(" #")
                .append(orderStr)
                .append("(")
                .append(prodStr);
        final String msg = msgSb.append("): ").append(stateStr).toString();
        final long timeInMs = p.purchase.getPurchaseTime();
        // Purchase log writes are serialised on the LogFacade class lock.
        synchronized (LogFacade.class) {
            RunLogHelper.logTime(context, msg, timeInMs);
        }
        // A purchase that fails BillingManager.isValidPurchase also logs its raw JSON after "? ",
        // with "{}" when the JSON is null.
        if (!BillingManager.isValidPurchase(p)) {
            final String purchaseDataJson = p.purchase.getOriginalJson();
            final String jsonMsg = "? ".concat(purchaseDataJson == null ? "{}" : purchaseDataJson);
            RunLogHelper.logInfo(context, jsonMsg);
        }
        // The analytics calls inside also need the purchase to be acknowledged. Together with this
        // test, they therefore run only when isInSubscription is true and the purchase is
        // acknowledged.
        if (isInSubscription || !p.isAcknowledged()) {
            String utm_source = null;
            final Map<String, String> cfg = ConfigHolder.parseReferrer(context);
            if (cfg != null) {
                utm_source = cfg.get("utm_source");
                if (utm_source != null) {
                    utm_source.length();
                }
            }
            final boolean acked = p.isAcknowledged();
            if (acked && BillingManager.isValidPurchase(p)) {
                ScreenAnalytics.getInstance();
                p.getOrderId();
                p.getProductId();
                describeProduct(p.getProductId());
                ScreenAnalytics.endSession();
            }
            if (acked) {
                ScreenAnalytics.getInstance();
                Analytics.initForContext(context);
            }
        }
    }

}
