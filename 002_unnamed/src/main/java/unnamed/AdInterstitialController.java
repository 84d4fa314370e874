/*
 * Decides whether an interstitial ad may be shown for an activity and, when every gate passes,
 * hands the showing to an AdShowController kept in adState and created on first use. The static
 * entry points work through the shared instance. showIfReady first runs any pendingTask and then
 * calls showAdNow, which checks the top of windowStack, the isShowing flag, window validity,
 * shouldShowAd's pacing rules, the logger's session flags, and screen and keyguard state, in that
 * order. unregisterWindow removes a StateListener from the stack and marks the ad as not loaded
 * when the removed entry was on top. refreshState resets the show controller directly on the main
 * thread and otherwise queues a Cancel task through postToBackground.
 */
package unnamed;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.os.PowerManager;

import com.lorsaza.gphone.acc.misc.AdInterstitialManager;
import com.lorsaza.gphone.acc.pref.PrefsWnd;

import java.util.ArrayList;

/**
 * Interstitial / 插页广告
 */
public abstract class AdInterstitialController {

    /**
     * Run synchronously by showIfReady before any ad check, on every call while it is non-null;
     * nothing here clears it.
     */
    public static BackgroundTaskRunner2 pendingTask;
    /**
     * Shared controller read by all the static methods, each of which returns early or false while
     * it is null; volatile so a value set on one thread is seen by readers on other threads.
     */
    public static volatile AdInterstitialManager instance;
    /**
     * While true, shouldShowAd and showAdNow refuse; showAdNow resets it to false when showing
     * throws.
     */
    public boolean isShowing = false;

    /**
     * Stack of StateListener windows; peekTopWindow and unregisterWindow treat it as an ArrayList
     * whose last element is the top.
     */
    public final Object windowStack;

    /**
     * Holds the AdShowController; shouldShowAd and showAdNow create one when it is null, and
     * unregisterWindow and refreshState skip their work while it is null.
     */
    public Object adState;

    /**
     * Default setup: an empty ArrayList stack, ad SDK initialization, then a kind-2 LogTask that
     * is submitted only when Logger6 returns a logger.
     */
    public AdInterstitialController() {
        windowStack = new ArrayList<>();
        AdSdkInitializer.init();
        AdLogger companion = AdLogger.COMPANION;
        AdLogger logger = Logger6.getLogger();
        if (logger != null) {
            logger.submit(new LogTask(
                    (byte) 2));
        }
    }

    /**
     * Stores the given source in adState and uses a StateStack; no SDK initialization or log task
     * happens here.
     */
    public AdInterstitialController(AdStateSource source) {
        windowStack = new StateStack();
        adState = source;
    }

    /**
     * Returns false for a null activity without touching pendingTask. Otherwise the pending task
     * runs first, and the ad is shown only if instance exists and the activity is resumed; the two
     * true arguments enable both the open-pacing and the statistics checks in shouldShowAd.
     */
    public static boolean showIfReady(Activity activity) {
        if (activity != null) {
            final BackgroundTaskRunner2 task = pendingTask;
            if (task != null) {
                task.run();
            }
            final AdInterstitialManager adInterstitialManager = instance;
            return adInterstitialManager != null && ActivityStateHelper.isContextResumed(activity) && adInterstitialManager.showAdNow(activity, true, true);
        }
        return false;
    }

    /**
     * True only when the shared app state is ready, not suspended and not disabled, and the launch
     * count exceeds 5, so the sixth launch is the first that qualifies.
     */
    public static boolean canShowAd() {
        AppState appState = AppState.shared;
        if (appState.ready.get() && !appState.suspended.get() && !appState.disabled.get()) {
            String prefKey = PrefsWnd.PREF_KEY;
            if (UsageStats.getLaunchCount() > 5) {
                return true;
            }
        }
        return false;
    }

    /**
     * Wraps the runnable in a kind-0 RunnableTask4 and queues it on AdExecutor.SERIAL_EXECUTOR,
     * returning without waiting for it.
     */
    public static void postToBackground(final Runnable runnable) {
        AdExecutor.SERIAL_EXECUTOR.execute(new RunnableTask4(
                runnable,
                (byte) 0));
    }

    /**
     * Returns false whenever the logger's sessionCount is exactly 1. Otherwise the activity counts
     * as idle only with no fragment back stack: for a support FragmentActivity the size of 顴 plus
     * one if 矘 is set must be 0, and for a platform activity the FragmentManager must exist with
     * zero back-stack entries.
     */
    public static boolean isActivityIdle(Activity activity) {
        AdLogger companion = AdLogger.COMPANION;
        AdLogger logger = Logger6.getLogger();
        if (logger != null && logger.sessionCount != 1) {
            if (activity instanceof androidx.fragment.app.FragmentActivity) {
                androidx.fragment.app.FragmentManager manager = ((androidx.fragment.app.FragmentActivity) activity)
                        .getSupportFragmentManager();
                if (manager.顴.size() + (manager.矘 != null ? 1 : 0) != 0) {
                    return false;
                }
            }
            else {
                FragmentManager manager = activity.
                        getFragmentManager();
                if (manager == null || manager.getBackStackEntryCount() != 0) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Does nothing for a null listener, a null instance, or a listener that is not in the stack.
     * Matching is by identity, and the last occurrence is the one removed, so a listener pushed
     * twice leaves its earlier copy.
     */
    public static void unregisterWindow(StateListener stateListener) {
        if (stateListener == null) {
            return;
        }
        AdInterstitialController adInterstitialController = instance;
        if (adInterstitialController == null) {
            return;
        }

        // Backward scan for the listener; i ends at -1 when it is absent, which ends the method.
        ArrayList<StateListener> windowStack = (ArrayList<StateListener>) adInterstitialController.windowStack;
        int i = windowStack.size() - 1;
        while (true) {
            if (i < 0) {
                i = -1;
                break;
            }
            if (windowStack.get(i) == stateListener) {
                break;
            }
            i--;
        }
        if (i < 0) {
            return;
        }

        ArrayList<StateListener> windowStack2 = (ArrayList<StateListener>) adInterstitialController.windowStack;
        int index = -1;
        for (int j = windowStack2.size() - 1; j >= 0; j--) {
            if (windowStack2.get(j) == stateListener) {
                index = j;
                break;
            }
        }

        if (index >= 0) {
            // Computed before remove, because removal shrinks the list: with 3 entries, index 2 is
            // the top and clears loaded, while index 0 does not.
            boolean wasTop = index == windowStack2.size() - 1;
            windowStack2.remove(index);
            if (wasTop) {
                AdShowController adShowController = (AdShowController) adInterstitialController.adState;
                if (adShowController != null) {
                    adShowController.loaded = false;
                }
            }
        }
    }

    public static void refreshState() {
        AdInterstitialController adInterstitialController = instance;
        if (adInterstitialController == null) {
            return;
        }

        // On the main thread the reset runs at once; from any other thread a kind-8 Cancel
        // carrying the controller is queued instead.
        if (AndroidUtils.isMainThread()) {
            AdShowController adShowController = (AdShowController) adInterstitialController.adState;
            if (adShowController != null) {
                adShowController.reset();
            }
        }
        else {
            postToBackground(
                    new Cancel(
                            adInterstitialController,
                            (byte) 8));
        }
    }

    /**
     * Hands this controller, plus a FragmentObserver bound to it and the activity, to
     * AdEventHelper.register with both boolean options enabled.
     */
    public final void registerFragment(androidx.fragment.app.FragmentActivity activity) {
        AdEventHelper.register(
                activity,
                this,
                new FragmentObserver(this, activity),
                true,
                true);
    }

    /**
     * Only decides and never shows anything. The cheap refusals come first: already showing,
     * invalid window, disabled controller, a format id rejected by ThemeConstants.defaultSpec, or
     * canShowAd false. Pacing applies only when isOpenOrRetOpen is true.
     */
    public final boolean shouldShowAd(Activity activity, boolean isOpenOrRetOpen, boolean allowDemographic) {
        if (isShowing) {
            return false;
        }
        if (ActivityStateHelper.IsWndInvalid(activity)) {
            return false;
        }
        AdShowController adShowController = (AdShowController) adState;
        if (adShowController == null) {
            // Created here so that the enabled and format checks always have a controller to read.
            adState = adShowController = new AdShowController(this);
        }
        if (!adShowController.enabled) {
            return false;
        }

        String formatId = adShowController.getFormatId();
        if (!ThemeConstants.defaultSpec.isAllowed(formatId)) {
            return false;
        }
        if (!canShowAd()) {
            return false;
        }
        // 检查时间间隔
        if (isOpenOrRetOpen) {
            // 先检查广告行为统计
            if (allowDemographic) {
                AdLogger companion = AdLogger.COMPANION;
                AdLogger logger = Logger6.getLogger();
                if (logger != null) {
                    logger.refresh();
                    // The statistics decide only after at least 10 samples; with fewer, control
                    // falls through to the five-minute check below.
                    if (logger.sampleCount >= 10) {
                        logger.refresh();
                        long baseInterval = logger.baseInterval;
                        // With baseInterval 45000, threshold is 45000 and twoThirds is 30000. An
                        // elapsed of 50000 then needs an activeTime of at least 60000; elapsed
                        // 35000 with activeTime 32000 passes at once; elapsed 15000 fails; elapsed
                        // 25000 with activeTime 10000 drops through to the five-minute check.
                        long threshold = Math.max(30000L, baseInterval);
                        long elapsed = logger.elapsedTime();
                        logger.elapsedTime();
                        long activeTime = logger.activeTime;
                        if (elapsed > threshold) {
                            return activeTime >= Math.max(60000L, baseInterval);
                        }
                        long twoThirds = (threshold << 1) / 3L;
                        if (elapsed >= twoThirds && activeTime >= twoThirds) {
                            return true;
                        }
                        if (elapsed <= 20000L) {
                            return false;
                        }
                    }
                }
            }
            // Refuses when less than 300000 ms (five minutes) have passed since the lst timestamp
            // of the _AdmobIad section; a negative difference, with lst in the future, does not
            // block.
            long l2 = ConstantsHolder4.DEFAULT_INSTANCE.getSection("_AdmobIad").getLong("lst");
            long l4 = System.currentTimeMillis() - l2;
            if (l4 >= 0 && l4 < 300000L) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns false without a top window, while already showing, for an invalid window, or when
     * shouldShowAd refuses, all before any system service is queried; only then does it check the
     * session and the screen and delegate to AdShowController.show.
     */
    public final boolean showAdNow(Activity activity, boolean isOpenOrRetOpen, boolean allowDemographic) {
        if (peekTopWindow() == null) {
            return false;
        }
        if (isShowing) {
            return false;
        }
        if (ActivityStateHelper.IsWndInvalid(activity)) {
            return false;
        }
        if (!shouldShowAd(activity, isOpenOrRetOpen, allowDemographic)) {
            return false;
        }

        AdLogger companion = AdLogger.COMPANION;
        // sessionFlags of zero or less means no foreground window is counted; the warning gets a
        // fresh Exception so it carries a stack trace, and the ad is skipped.
        AdLogger logger = Logger6.getLogger();
        if (logger == null || logger.sessionFlags <= 0) {
            String reason = "";
            if (activity instanceof LifecycleOwner2) {
                LifecycleOwner2 lifecycleOwner = (LifecycleOwner2) activity;
                reason = "check why show interstitial ad when no foreground window number, " + activity.getClass().getSimpleName() + " lifecycle state is " + ((LifecycleRegistry) lifecycleOwner.getLifecycle()).currentState;
            }
            else {
                reason = "check why show interstitial ad when no foreground window number";
            }
            Logger6.warn(reason, new Exception(reason));
            return false;
        }

        boolean screenOff = false;
        boolean keyguardShowing = false;

        // Check PowerManager interactive
        PowerManager powerManager = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
        boolean interactive = false;
        if (powerManager != null) {
            // A failure inside isInteractive counts as screen off, so the ad is skipped.
            try {
                interactive = powerManager.isInteractive();
            }
            catch (Throwable ignored) {
                interactive = false;
            }
        }
        screenOff = !interactive;

        // Check KeyguardManager
        Object kmObj = activity.getSystemService(Context.KEYGUARD_SERVICE);
        if (kmObj instanceof KeyguardManager) {
            KeyguardManager km = (KeyguardManager) kmObj;
            // ApiLevelChecker picks isKeyguardLocked where it reports support, and
            // inKeyguardRestrictedInputMode otherwise.
            if (ApiLevelChecker.isLevelSupported()) {
                keyguardShowing = km.isKeyguardLocked();
            }
            else {
                keyguardShowing = km.inKeyguardRestrictedInputMode();
            }
        }
        // A missing PowerManager also leaves interactive false, so it refuses here as well.
        if (!interactive || keyguardShowing) {
            String reason = "check why show interstitial ad when the screen is off (" + screenOff + ") or keyguard showing (" + keyguardShowing + ")";
            Logger6.warn(reason, new Exception(reason));
            return false;
        }

        try {
            AdShowController adShowController = (AdShowController) adState;
            if (adShowController == null) {
                adState = adShowController = new AdShowController(this);
            }
            return adShowController.show(activity);
        }
        catch (Throwable t) {
            isShowing = false;
            AdEventHelper.report();
            return false;
        }
    }

    /**
     * Last element of the stack, or null when it is empty; showAdNow needs a non-null top.
     */
    public final StateListener peekTopWindow() {
        ArrayList<StateListener> windowStack = (ArrayList<StateListener>) this.windowStack;
        int size = windowStack.size();
        if (size > 0) {
            return windowStack.get(size - 1);
        }
        return null;
    }

}
