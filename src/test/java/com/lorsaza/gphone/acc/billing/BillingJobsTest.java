package com.lorsaza.gphone.acc.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.ads.AdView;
import com.google.android.ump.ConsentRequestParameters;
import com.lorsaza.gphone.acc.free.MainWnd;
import com.lorsaza.gphone.acc.group.MyAppsDb;
import com.lorsaza.gphone.acc.misc.AdFreeRewardedVideoWnd;
import com.lorsaza.gphone.acc.dash.DashboardWnd;
import com.lorsaza.gphone.acc.dash.OptionsFrg;
import com.lorsaza.gphone.acc.misc.InterstitialAdManager;
import com.lorsaza.gphone.acc.wnd.AboutWnd;
import com.lorsaza.gphone.acc.wnd.LicWnd;
import com.lorsaza.gphone.acc.wnd.PrefWnd;
import com.lorsaza.gphone.acc.free.R;
import com.lorsaza.gphone.playbilling.BillingGateway;
import com.lorsaza.gphone.playbilling.BillingManager;
import com.lorsaza.gphone.playbilling.PurchaseFlowHelper;
import com.lorsaza.gphone.base.ad.blAdMobContainerView;

import java.time.Duration;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.BillingUtils;
import unnamed.ConsentUtils;
import unnamed.ImageItemViewHolder;
import unnamed.LicenseState;
import unnamed.PurchaseCache;
import unnamed.PurchasesQuery;
import unnamed.StoredPurchase;

/**
 * Licence, billing and ads on the program's own start (the manifest's application).
 * Purchases here are made by the test itself: it signs them with its own key, which it hands to a
 * billing manager of its own; the program's manager has no key.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingJobsTest {
    private static final String ORDER_ID = "GPA.1234-5678-9012-34567";

    private Application app;
    private KeyPair keys;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        keys = generator.generateKeyPair();
        // The host signs the app with a certificate of its own, not the publisher's; the start's
        // queued signature load then reads it.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new android.content.pm.Signature[] {new android.content.pm.Signature(keys.getPublic().getEncoded())};
        shadowOf(Looper.getMainLooper()).idle();
    }

    private BillingManager signedManager() {
        String publicKey = Base64.encodeToString(keys.getPublic().getEncoded(), Base64.NO_WRAP);
        return new BillingManager(app, publicKey, new PurchaseFlowHelper(null, null));
    }

    private Purchase purchase(String productId, String orderId, long time) throws Exception {
        String json = "{\"orderId\":\"" + orderId + "\",\"packageName\":\"" + app.getPackageName()
                + "\",\"productId\":\"" + productId + "\",\"purchaseTime\":" + time
                + ",\"purchaseState\":0,\"purchaseToken\":\"token-" + productId + "\",\"acknowledged\":true}";
        Signature signature = Signature.getInstance("SHA1withRSA");
        signature.initSign(keys.getPrivate());
        signature.update(json.getBytes());
        return new Purchase(json, Base64.encodeToString(signature.sign(), Base64.NO_WRAP));
    }

    /** The store's answer to a purchases query, as it reaches the manager. */
    private static void queried(BillingManager manager, Application app, Purchase... purchases) {
        List<Purchase> list = new ArrayList<>();
        Collections.addAll(list, purchases);
        BillingResult ok = BillingUtils.buildResult(0, app, "okay");
        new PurchasesQuery(manager, new ArrayList<>(), (result, found) -> { }).onPurchases(ok, list);
    }

    private static void waitForGateway() throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        while (BillingGateway.instance == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The start creates the billing gateway; with no store to bind, the app stays unpaid and
     * the licence window offers no purchase, with the not-ready hint.
     */
    @Test
    public void theStartConnectsBillingAndTheLicenceWindowOffersNoPurchase() throws Exception {
        waitForGateway();
        BillingGateway gateway = BillingGateway.getInstance();
        assertFalse(gateway.isBillingReady());
        assertFalse(gateway.billingManager.setupOk);
        assertFalse(LicenseState.purchased.get());
        assertTrue(gateway.getCachedPurchases().isEmpty());

        LicWnd wnd = Robolectric.buildActivity(LicWnd.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        assertFalse(wnd.purchaseButton.isEnabled());
        wnd.purchaseButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(gateway.billingManager.purchaseFlowRunning);
        assertTrue(wnd.statusView.getText().toString().startsWith(app.getString(R.string.license_hint)));
    }

    /** The ad-free offer window, as the start's step 8 opens it, gets no ad here and ends unrewarded. */
    @Test
    public void theAdFreeOfferGetsNoAdAndEndsWithoutAReward() {
        LicenseState.licensed.set(true);
        // The 11th use, the first on which the start's step 8 offers the video.
        PrefWnd.SettingsFragment.getPrefs(app).edit().putInt("app_use_count", 11).commit();
        // Consent as the start's step 6 leaves it: asked, and not required on this host.
        ConsentUtils.initialized.set(true);
        ConsentUtils.getConsentInformation().requestConsentInfoUpdate(null,
                new ConsentRequestParameters.Builder().build(), () -> { }, error -> { });
        shadowOf(Looper.getMainLooper()).idle();
        AdFreeRewardedVideoWnd wnd = Robolectric.buildActivity(AdFreeRewardedVideoWnd.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(wnd.isFinishing());
        assertEquals(2, shadowOf(wnd).getResultCode());
        // The video was requested (its request time stored), and no reward came.
        String key = new AdFreeRewardedVideoWnd.RewardConfig().getPrefKey();
        assertTrue(app.getSharedPreferences("rewarded_video_mgr_v2", 0).getLong("_lart" + key, 0) > 0);
        assertEquals(0, new AdFreeRewardedVideoWnd.RewardConfig().getLastRewardTime(app));
    }

    /**
     * A reward 30 minutes ago lies in the default ad-free hour, one 2 hours ago does not.
     * Either way the status stays 2 here, because the app's signature is not the publisher's.
     */
    @Test
    public void aRewardGivesAnAdFreeHourButNotToAForeignlySignedApp() {
        LicenseState.licensed.set(true);
        String key = new AdFreeRewardedVideoWnd.RewardConfig().getPrefKey();
        SharedPreferences prefs = app.getSharedPreferences("rewarded_video_mgr_v2", 0);
        prefs.edit().putLong("_lrt" + key, System.currentTimeMillis() - 30 * 60000L).commit();
        assertEquals(2, AdFreeRewardedVideoWnd.getAdFreeStatus(app, false));
        assertTrue(LicenseState.rewardGranted.get());
        prefs.edit().putLong("_lrt" + key, System.currentTimeMillis() - 2 * 3600000L).commit();
        assertEquals(2, AdFreeRewardedVideoWnd.getAdFreeStatus(app, false));
        assertFalse(LicenseState.rewardGranted.get());
    }

    @Test
    public void onlySignedQueriedPurchasesWithAValidOrderIdAreKept() throws Exception {
        BillingManager manager = signedManager();
        long now = System.currentTimeMillis();
        Purchase good = purchase("level1", ORDER_ID, now);
        queried(manager, app, good);
        ArrayList<StoredPurchase> kept = manager.verifyPurchases(Collections.singletonList(good));
        assertEquals(1, kept.size());
        assertEquals("level1", kept.get(0).getProductId());

        // Signed by another key: dropped.
        Purchase forged = new Purchase(good.getOriginalJson(), Base64.encodeToString(new byte[128], Base64.NO_WRAP));
        assertTrue(manager.verifyPurchases(Collections.singletonList(forged)).isEmpty());
        // Signed, but for a product that no purchases query reported: dropped.
        assertTrue(manager.verifyPurchases(Collections.singletonList(purchase("level2", ORDER_ID, now))).isEmpty());
        // Signed and queried, but an order id of the wrong shape: dropped.
        assertTrue(manager.verifyPurchases(Collections.singletonList(purchase("level1", "GPA.1234", now))).isEmpty());
    }

    @Test
    public void theCacheReadsBackOnlyValidStoredPurchases() throws Exception {
        BillingManager manager = signedManager();
        Purchase good = purchase("level1", ORDER_ID, System.currentTimeMillis());
        queried(manager, app, good);
        StoredPurchase stored = manager.verifyPurchases(Collections.singletonList(good)).get(0);
        SharedPreferences prefs = app.getSharedPreferences("_gpb", 0);
        prefs.edit().putInt("n", 2)
                .putString("k0", stored.itemType).putString("s0", good.getSignature()).putString("j0", good.getOriginalJson())
                .putString("k1", "inapp").putString("s1", "nil")
                .putString("j1", "{\"orderId\":\"x\",\"productId\":\"level1\",\"purchaseTime\":"
                        + System.currentTimeMillis() + ",\"purchaseState\":0}")
                .commit();
        ArrayList<StoredPurchase> read = new PurchaseCache().getPurchases();
        assertEquals(Collections.singletonList(stored), read);
    }

    /** A valid level1 purchase does not make an app paid whose signature is not the publisher's. */
    @Test
    public void aPurchaseDoesNotLicenseAForeignlySignedApp() throws Exception {
        BillingManager manager = signedManager();
        Purchase good = purchase("level1", ORDER_ID, System.currentTimeMillis());
        queried(manager, app, good);
        List<StoredPurchase> purchases = manager.verifyPurchases(Collections.singletonList(good));
        LicenseState.licensed.set(true);
        LicenseState.purchased.set(false);
        MyAppsDb.Companion.updateLicenseState(app, purchases);
        assertFalse(LicenseState.purchased.get());
        assertFalse(LicenseState.verified.get());
    }

    // ---- the ad slots and the start's ads, on the ads stand-ins

    /** With ads allowed, the about window's ad slot requests a banner; with no fill it stays empty. */
    @Test
    public void theAboutWindowsAdSlotGetsNoFillAndStaysEmpty() {
        LicenseState.licensed.set(true);
        PrefWnd.SettingsFragment.getPrefs(app).edit().putInt("app_use_count", 5).commit();
        ConsentUtils.getConsentInformation().requestConsentInfoUpdate(null,
                new ConsentRequestParameters.Builder().build(), () -> { }, error -> { });
        shadowOf(Looper.getMainLooper()).idle();
        AboutWnd wnd = Robolectric.buildActivity(AboutWnd.class).setup().get();
        blAdMobContainerView slot = wnd.findViewById(R.id.main_bottom);
        List<View> added = new ArrayList<>();
        slot.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                added.add(child);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals("/Ad/About", slot.adUnitId);
        assertTrue(added.get(0) instanceof AdView);
        assertEquals(0, slot.getChildCount());
    }

    /**
     * Closing the start window preloads the windows' app-open ad (10 uses, consent as the
     * start's step 6 leaves it); it gets no fill here, and no ad is kept.
     */
    @Test
    public void closingTheStartPreloadsTheAppOpenAdAndGetsNoFill() throws InterruptedException {
        PrefWnd.SettingsFragment.getPrefs(app).edit().putInt("app_use_count", 10).commit();
        ConsentUtils.getConsentInformation().requestConsentInfoUpdate(null,
                new ConsentRequestParameters.Builder().build(), () -> { }, error -> { });
        InterstitialAdManager ads = InterstitialAdManager.INSTANCE;
        ads.requestTime = 0L; // as in a new process: no request made yet

        Robolectric.buildActivity(MainWnd.class).setup().pause().stop().destroy();
        for (int i = 0; i < 100 && ads.requestTime == 0L; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(ads.requestTime > 0L);
        assertFalse(ads.isAdAvailable());
    }

    /**
     * With ads allowed the dashboard's options card shows its ad button; the native ad it
     * asks for gets no fill (the request ends and the button shows its own title), and a tap shows
     * no ad.
     */
    @Test
    public void theDashboardsAdButtonGetsNoFillAndATapShowsNoAd() {
        LicenseState.licensed.set(true);
        PrefWnd.SettingsFragment.getPrefs(app).edit().putInt("app_use_count", 5).commit();
        ConsentUtils.getConsentInformation().requestConsentInfoUpdate(null,
                new ConsentRequestParameters.Builder().build(), () -> { }, error -> { });
        shadowOf(Looper.getMainLooper()).idle();
        DashboardWnd board = Robolectric.buildActivity(DashboardWnd.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        OptionsFrg options = (OptionsFrg) board.getSupportFragmentManager().findFragmentByTag(OptionsFrg.TAG);
        ImageItemViewHolder ad = options.triggerAdController;
        View button = board.findViewById(R.id.btn_trigger_ad);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(null, ad.imageRequest);
        assertEquals(null, ad.item);
        assertEquals(app.getString(2131886279), ad.textView.getText().toString());

        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(InterstitialAdManager.INSTANCE.isShowing());
        assertEquals(null, shadowOf(board).getNextStartedActivity());
    }

    /**
     * Consent: where GDPR applies and the stored consent does not allow even
     * non-personalised ads, the wizard's consent step (step 6) offers to exit instead of going on.
     */
    @Test
    public void withoutConsentWhereGdprAppliesTheWizardOffersToExit() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("IABTCF_gdprApplies", 1).commit();
        PrefWnd.SettingsFragment.getPrefs(app).edit().putInt("app_use_count", 5).commit();
        MainWnd wnd = Robolectric.buildActivity(MainWnd.class).setup().get();
        for (int i = 0; i < 10 && wnd.step < 6; i++) {
            wnd.findViewById(R.id.skip).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(200));
        }

        assertEquals(6, wnd.step);
        assertTrue(wnd.getSupportFragmentManager().findFragmentByTag("ty$efg") != null);
    }
}
