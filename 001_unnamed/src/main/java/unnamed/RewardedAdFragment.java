/*
 * Headless retained fragment that drives a RewardedVideoManager. onResume checks consent and the
 * ad unit, then starts a load. The manager's callbacks update flags and counters and are relayed
 * to the parent fragment or activity. saveAdTimestamp shows a loaded ad. The two flags and three
 * counters survive recreation through the instance-state bundle. ensureFragment finds or adds the
 * single instance under FRAGMENT_TAG. Subclasses supply the manager, loadAd and checkAdConditions.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;
import com.google.android.gms.ads.rewarded.RewardedAd;

public abstract class RewardedAdFragment extends BaseResultFragment
        implements RewardedVideoManager.Listener {
    /**
     * Built by calling the abstract createAdManager from the constructor. That override runs
     * before subclass field initializers, so it must not depend on them.
     */
    public final RewardedVideoManager adManager;

    /**
     * dismissed is true while a load is in progress: onAdLoading sets it, and loaded, failed and
     * destroy clear it. While it is true, onResume starts no new load.
     */
    public boolean dismissed;
    /**
     * resumed is true only between onAdLoaded and the next show, failure or destroy. isAdReady
     * requires it.
     */
    public boolean resumed;
    /**
     * resumeCount rises on every onAdLoading and onLoadFailed, errorCount on every reward, and
     * startCount on every onAdShown.
     */
    public int resumeCount;
    public int errorCount;
    public int startCount;

    // ------------------------------------------------------------------
    // Constants
    // ------------------------------------------------------------------

    public static final String KEY_AI = RewardedAdFragment.class.getName() + ".ai";
    public static final String KEY_AL = RewardedAdFragment.class.getName() + ".al";
    public static final String KEY_AR = RewardedAdFragment.class.getName() + ".ar";
    public static final String KEY_AE = RewardedAdFragment.class.getName() + ".ae";
    public static final String KEY_AAR = RewardedAdFragment.class.getName() + ".aar";
    public static final String KEY_ALAOAC = RewardedAdFragment.class.getName() + ".alaoac";
    public static final String KEY_ALAOAB = RewardedAdFragment.class.getName() + ".alaoab";

    public static final String FRAGMENT_TAG = RewardedAdFragment.class.getName() + ".frg";

    public RewardedAdFragment() {
        super();
        adManager = createAdManager();
    }

    /**
     * Creates the ad manager instance. Subclasses must implement this
     * to provide the appropriate {@link RewardedVideoManager} configuration.
     *
     * @return a new {@link RewardedVideoManager} instance.
     */
    public abstract RewardedVideoManager createAdManager();

    @Override
    public final void onUserEarnedReward(int amount, String type) {
        // Counts each reward in errorCount, which is saved under KEY_AE.
        errorCount++;
        final RewardedVideoManager.Listener cb = getCallback();
        if (cb != null) {
            cb.onUserEarnedReward(amount, type);
        }
    }

    /**
     * Reuses the fragment already registered under FRAGMENT_TAG when it is a RewardedAdFragment.
     * Otherwise it creates fragmentClass through its no-argument constructor, and returns null if
     * that throws. A reused fragment keeps its first arguments, so reloadAfterDismiss only affects
     * a newly created one.
     */
    public static RewardedAdFragment ensureFragment(
            blBaseGgFrgWnd wnd,
            Class fragmentClass,
            boolean reloadAfterDismiss
    ) {
        RewardedAdFragment fragment = null;
        Fragment fl = wnd.getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        if (null != fl && fl instanceof RewardedAdFragment) {
            fragment = (RewardedAdFragment) fl;
        }
        if (null == fragment) {
            try {
                fragment = (RewardedAdFragment) fragmentClass.newInstance();
            } catch (Exception ex) {
                return null;
            }
            // Retaining the instance keeps adManager and its loaded ad across configuration
            // changes. The arguments turn reload-after-reward off and set reload-after-dismiss
            // from the caller.
            fragment.setRetainInstance(true);
            Bundle args = new Bundle();
            args.putBoolean(KEY_ALAOAC, false);
            args.putBoolean(KEY_ALAOAB, reloadAfterDismiss);
            fragment.setArguments(args);
            FragmentTransaction ft = wnd.getSupportFragmentManager().beginTransaction();
            ft.add(fragment, FRAGMENT_TAG);
            UiUtils.commitSafely(wnd, ft);
        }
        return fragment;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dismissed = false;
        resumed = false;
        resumeCount = 0;
        errorCount = 0;
        startCount = 0;
        // Each value is first reset above, so a missing bundle or key falls back to false or zero.
        if (savedInstanceState != null) {
            dismissed = savedInstanceState.getBoolean(KEY_AI, false);
            resumed = savedInstanceState.getBoolean(KEY_AL, resumed);
            resumeCount = savedInstanceState.getInt(KEY_AR, resumeCount);
            errorCount = savedInstanceState.getInt(KEY_AE, errorCount);
            startCount = savedInstanceState.getInt(KEY_AAR, startCount);
        }

        Bundle args = getArguments();
        if (args != null) {
            // A missing key defaults to true. If there are no arguments at all, the manager keeps
            // whatever values it already has.
            adManager.reloadAfterReward = args.getBoolean(KEY_ALAOAC, true);
            adManager.reloadAfterDismiss = args.getBoolean(KEY_ALAOAB, true);
        }
    }

    /**
     * Forwards the event to the listener callback, if any.
     */
    @Override
    public final void onDismissedAfterReward() {
        final RewardedVideoManager.Listener cb = getCallback();
        if (cb != null) {
            cb.onDismissedAfterReward();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(KEY_AI, dismissed);
        outState.putBoolean(KEY_AL, resumed);
        outState.putInt(KEY_AR, resumeCount);
        outState.putInt(KEY_AE, errorCount);
        outState.putInt(KEY_AAR, startCount);
    }

    public final boolean onAdClosed() {
        // requireContext throws IllegalStateException when the fragment is not attached, so
        // nothing is written in that case.
        requireContext();
        // Records the close time under "_lsadt" followed by the ad unit id. With no ad unit id,
        // nothing is stored, and the result comes only from loadAd.
        if (adManager.adUnitId != null) {
            SharedPreferences.Editor editor = adManager.getPreferences().edit();
            editor.putLong("_lsadt" + adManager.adUnitId, System.currentTimeMillis());
            PrefsCommit.commit(editor);
        }
        return loadAd();
    }

    @Override
    public final void onAdFailed() {
        dismissed = false;
        resumed = false;
        final RewardedVideoManager.Listener cb = getCallback();
        if (cb != null) {
            cb.onAdFailed();
        }
    }

    @Override
    public final void onAdLoaded() {
        dismissed = false;
        resumed = true;
        final RewardedVideoManager.Listener cb = getCallback();
        if (cb != null) {
            cb.onAdLoaded();
        }
    }

    @Override
    public final void onAdLoading() {
        dismissed = true;
        resumed = false;
        resumeCount++;
        final RewardedVideoManager.Listener cb = getCallback();
        if (cb != null) {
            cb.onAdLoading();
        }
    }

    @Override
    public final void onAdShown() {
        startCount++;
        resumed = false;
        final RewardedVideoManager.Listener cb = getCallback();
        if (cb != null) {
            cb.onAdShown();
        }
    }

    @Override
    public final void onLoadFailed() {
        dismissed = false;
        resumed = false;
        resumeCount++;
        final RewardedVideoManager.Listener cb = getCallback();
        if (cb != null) {
            cb.onLoadFailed();
        }
    }

    public final boolean isAdReady() {
        // Ready only after a successful load whose ad has not yet been taken by saveAdTimestamp or
        // cleared by onDestroy.
        return resumed && null != adManager.rewardedAd;
    }

    /**
     * Shows the loaded ad, if there is one. It records the show time under "_lsat" plus the ad
     * unit id, then clears manager.rewardedAd so the same ad cannot be shown twice and isAdReady
     * turns false. Finally it attaches new full-screen and reward callbacks created from the
     * manager.
     */
    public final void saveAdTimestamp() {
        final FragmentActivity activity = requireActivity();
        RewardedAd rewardedAd = adManager.rewardedAd;
        if (rewardedAd == null) {
            return;
        }
        if (null != rewardedAd) {
            if (adManager.adUnitId != null) {
                SharedPreferences.Editor editor = adManager.getPreferences().edit();
                editor.putLong("_lsat" + adManager.adUnitId, System.currentTimeMillis());
                PrefsCommit.commit(editor);
            }
            adManager.rewardedAd = null;
            rewardedAd.getRewardItem();
            rewardedAd.setFullScreenContentCallback(adManager.new FullScreenCallback());
            rewardedAd.show(activity,
                    adManager.new RewardCallback());
        }
    }

    @Override
    public final void onDestroy() {
        requireActivity();
        // Detaching the listener and the full-screen callback stops the retained manager and ad
        // from calling into this destroyed fragment. The flags are reset before super.onDestroy.
        adManager.listener = null;
        RewardedAd rewardedAd = adManager.rewardedAd;
        if (rewardedAd != null) {
            rewardedAd.setFullScreenContentCallback(null);
            adManager.rewardedAd = null;
        }
        adManager.rewardEarned = false;
        adManager.isShowing = false;
        dismissed = false;
        resumed = false;
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // checkAdConditions runs on every resume, before any of the load gates below.
        checkAdConditions();
        final Context context = requireContext();
        // While a load started by an earlier resume is still pending, no second request is made.
        if (dismissed) {
            return;
        }
        // Each failed gate reports onLoadFailed, which clears both flags, bumps resumeCount and
        // notifies the callback.
        if (!adManager.canLoad(context)) {
            onLoadFailed();
            return;
        }
        if (!ConsentUtils.initialized.get()) {
            onLoadFailed();
            return;
        }
        if (!ConsentUtils.canRequestAds()) {
            onLoadFailed();
            return;
        }
        final String newVariant = adManager.getPrefKey();
        final String adUnitId = adManager.adUnitId;
        // Once an ad unit id is stored, a different getPrefKey value blocks loading. For example,
        // stored "A" and current "B" give onLoadFailed, and adUnitId stays "A".
        if (null != adUnitId && !adUnitId.equals(newVariant)) {
            onLoadFailed();
            return;
        }
        adManager.adUnitId = newVariant;
        AdManager.initAds(new RewardedAdRequest(adManager,
                RewardedAdFragment.this, context));
    }

    /**
     * Gets the listener callback: the parent fragment if there is one,
     * otherwise the activity.
     *
     * @return The listener callback, or null if the parent fragment or the
     * activity does not implement {@link RewardedVideoManager.Listener}.
     */
    public final RewardedVideoManager.Listener getCallback() {
        // A parent fragment that does not implement the listener yields null. The activity is
        // consulted only when there is no parent fragment.
        Fragment parent = getParentFragment();
        // Callback to parent Fragment
        if (parent != null) {
            if (parent instanceof RewardedVideoManager.Listener) {
                return (RewardedVideoManager.Listener) parent;
            }
        } else {
            // Callback to parent Activity
            FragmentActivity activity = getActivity();
            if (activity != null) {
                if (activity instanceof RewardedVideoManager.Listener) {
                    return (RewardedVideoManager.Listener) activity;
                }
            }
        }
        return null;
    }

    public abstract boolean loadAd();

    public abstract boolean checkAdConditions();
}
