/*
 * Shows an interstitial ad for an AdInterstitialController and tracks state between attempts. show
 * checks the activity and a config flag, loads the ad synchronously, attaches an
 * InterstitialDispatcher as listener and shows the ad, then records the show time in preferences.
 * reset bumps showCount and clears the loaded, pending and requested flags. Every exit path
 * flushes AdLogger.
 */
package unnamed;

import dramerex.bw2;
import dramerex.vx2;
import dramerex.z24;

import android.app.Activity;

public final class AdShowController {
    public final AdInterstitialController host;
    public boolean loaded;
    public int showCount;
    public boolean pendingShow;
    public boolean requested;

    public AdShowController(AdInterstitialController host) {
        this.host = host;
    }

    /**
     * The key is the host's class name followed by a fixed suffix, so each host class gets its own
     * config key.
     */
    public final String getAdUnitId() {
        String className = host.getClass().getName();
        return className.concat("_ca-app-pub-0000000000000000/0000000000");
    }

    public final void reset() {
        showCount++;
        String adId = getAdUnitId();
        // The flag lookup runs only when a show was pending or an ad was loaded, before those
        // flags are cleared below.
        if (pendingShow || loaded) {
            ThemeConstants.defaultSpec.hasFlag(adId);
        }
        loaded = false;
        pendingShow = false;
        requested = false;
        AdLogger.flush();
    }

    public final boolean show(Activity activity) {
        AdInterstitialController host = this.host;
        // A finishing or destroyed activity cannot host the ad, so show returns false before any
        // config check or loading.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return false;
        }
        String adId = getAdUnitId();
        if (!ThemeConstants.defaultSpec.hasConfigFlag(adId)) {
            AdLogger.flush();
            return false;
        }
        // The load goes through BlockingRunner, so this call blocks the calling thread until it
        // yields a loaded ad or null.
        vx2 vx = (vx2) ((dramerex.vh0) dramerex.d21.a()).z1.get();
        // Loads the ad for this unit id synchronously
        LoadedAd loadedAd = (LoadedAd) BlockingRunner.run(new z24(), new bw2(vx, adId, null, (byte) 1));
        dramerex.or1 interstitial;
        if (loadedAd != null) {
            interstitial = new dramerex.or1(loadedAd);
        } else {
            interstitial = null;
        }
        if (interstitial == null) {
            if (pendingShow) {
                ThemeConstants.defaultSpec.hasConfigFlag(adId);
            }
            AdLogger.flush();
            return false;
        }
        dramerex.od adContext = interstitial.c;
        requested = false;
        ThemeConstants.defaultSpec.hasConfigFlag(adId);
        InterstitialDispatcher listener = new InterstitialDispatcher(this, interstitial);
        FieldSlot slot = dramerex.or1.e[0];
        adContext.setValue(listener);
        try {
            // isShowing is set before showing so that it is already true when callbacks arrive;
            // the catch below resets it and detaches the listener so a failed show leaves no
            // dispatcher attached.
            host.isShowing = true;
            dramerex.at at = interstitial.b;
            at.n = true;
            at.o = true;
            at.a(activity);
        } catch (Throwable e) {
            host.isShowing = false;
            FieldSlot clearedSlot = dramerex.or1.e[0];
            adContext.setValue(null);
            AdLogger.flush();
            return false;
        }
        // Only a successful show reaches this point: it stores the current time under "lst" in the
        // "_AdmobIad" preferences.
        ScopedException scopedException = ConstantsHolder4.DEFAULT_INSTANCE.getPreferences("_AdmobIad");
        PreferenceEditor editor = new PreferenceEditor(scopedException);
        editor.putLong(System.currentTimeMillis(), "lst");
        editor.applyChanges(true);
        BaseApplication app = BaseApplication.instance;
        // Resets the session total so the count starts again from zero after each shown ad.
        GenerateFlags.getInstance().sessionTotal = 0;
        AdLogger.flush();
        return true;
    }
}
