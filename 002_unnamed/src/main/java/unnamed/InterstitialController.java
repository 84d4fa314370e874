/*
 * Decides whether an interstitial ad may be shown and shows it through a holder in adHelper,
 * created on first use. The static helpers act on the single shared adManager: showIfReady runs a
 * pending callback and then asks the manager to show, dismissAd releases its holder on the main
 * thread, and unregister removes a listener from its stack. showInterstitial needs a top listener,
 * a valid window and a passing canShowAd. canShowAd combines the loaded state, a valid ad unit id,
 * the app settings, session-time rules and a five-minute gap since the last stored timestamp.
 */
package unnamed;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.KeyguardManager;
import android.os.PowerManager;

import com.lorsaza.gphone.acc.misc.AdInterstitialManager;
import com.lorsaza.gphone.acc.pref.PrefsWnd;

import java.util.ArrayList;

public abstract class InterstitialController {

    /**
     * This is the shared instance every static entry point reads; it is volatile so that other
     * threads see the latest assignment. While it is null, the static calls do nothing and
     * showIfReady returns false.
     */
    public static volatile AdInterstitialManager adManager = null;
    /**
     * When this is null, showInterstitial or canShowAd creates the holder and stores it here.
     */
    public Object adHelper;
    public static PendingAction onShownCallback = null;
    public boolean disabled;
    /**
     * In the no-argument constructor this is an ArrayList used as a stack, whose last element is
     * the current listener.
     */
    public final Object listeners;

    public InterstitialController() {
        this.adHelper = null;
        this.disabled = false;
        this.listeners = new ArrayList();
        ResultUtils.initialize();
        BaseApplication app = EncoderBase.getInstance();
        if (app != null) {
            app.addListener(new ScanEvent((byte) 2));
        }
    }

    public InterstitialController(HelperOwner owner) {
        this.adHelper = null;
        this.disabled = false;
        this.listeners = new HelperRegistry();
        this.adHelper = owner;
    }

    /**
     * Wraps the runnable in a task for the main executor; dismissAd uses this when it is called
     * off the main thread.
     */
    public static void postToMain(Runnable runnable) {
        MainExecutors.main.execute(new TaskRunnable(runnable, (byte) 0));
    }

    /**
     * Allowed only when the settings are ready, not blocked and not paused, and the app use count
     * is above five; a count of exactly 5 still returns false.
     */
    public static boolean isAdTimeAllowed() {
        AppSettings settings = AppSettings.INSTANCE;
        if (settings.ready.get() && !settings.blocked.get() && !settings.paused.get()) {
            String s = PrefsWnd.componentExtraKey;
            if (SettingsHelper.getAppUseCount() > 5) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null activity returns false without running the callback. Otherwise the pending
     * onShownCallback runs first, even when no manager exists, and then the manager is asked to
     * show with both the interval and usage checks on.
     */
    public static boolean showIfReady(Activity activity) {
        if(activity != null) {
            PendingAction callback = InterstitialController.onShownCallback;
            if(callback != null) {
                callback.run();
            }
            InterstitialController controller = InterstitialController.adManager;
            if(controller != null && WindowUtils.canShowOn(activity)) {
                return controller.showInterstitial(activity, true, true);
            }
        }
        return false;
    }

    public final void showForFragment(androidx.fragment.app.FragmentActivity activity) {
        AdPresenter.present(activity, this, new FragmentAdCallback(this, activity), true, true);
    }

    /**
     * The checks short-circuit: a missing listener, the disabled flag, an invalid window or a
     * failing canShowAd returns false before any power or keyguard state is read.
     */
    public final boolean showInterstitial(Activity activity, boolean checkInterval, boolean checkUsage) {
        if(this.currentListener() != null && !this.disabled && !WindowUtils.IsWndInvalid(activity) && this.canShowAd(activity, checkInterval, checkUsage)) {
            // When the application's retryCount is not positive, control falls through to log an
            // error, adding the lifecycle state for a LifecycleActivity, and return false.
            if(EncoderBase.getInstance().retryCount > 0) {
                PowerManager powerManager = (PowerManager)activity.getSystemService("power");
                boolean interactive = false;
                boolean screenOff = true;
                // A failure from isInteractive is swallowed and leaves interactive false, which
                // then refuses the show as if the screen were off.
                if(powerManager != null) {
                    try {
                        interactive = powerManager.isInteractive();
                    }
                    catch(Throwable ignored) {
                    }
                }
                if(interactive) {
                    screenOff = false;
                }
                Object keyguardService = activity.getSystemService("keyguard");
                // Uses isKeyguardLocked when BuildChecker reports support and the restricted-input
                // check otherwise; a service that is not a KeyguardManager counts as unlocked.
                boolean keyguardLocked = keyguardService instanceof KeyguardManager ? (BuildChecker.supportsKeyguardLocked() ? ((KeyguardManager)keyguardService).isKeyguardLocked() : ((KeyguardManager)keyguardService).inKeyguardRestrictedInputMode()) : false;
                // An off screen or a locked keyguard is logged with both flags and refused.
                if(!interactive || keyguardLocked) {
                    String s = "check why show interstitial ad when the screen is off (" + screenOff + ") or keyguard showing (" + keyguardLocked + ")";
                    EncoderBase.logError(s, new Exception(s));
                    return false;
                }
                // Any failure while creating the holder or showing clears disabled, resets the
                // presenter and returns false instead of propagating.
                try {
                    InterstitialAdHolder holder = (InterstitialAdHolder)this.adHelper;
                    if(holder == null) {
                        holder = new InterstitialAdHolder(this);
                        this.adHelper = holder;
                    }
                    return holder.show(activity);
                }
                catch(Throwable ignored) {
                    this.disabled = false;
                    AdPresenter.reset();
                    return false;
                }
            }
            String s1 = "check why show interstitial ad when no foreground window number";
            if(activity instanceof LifecycleActivity) {
                s1 = s1 + ", " + activity.getClass().getSimpleName() + " lifecycle state is " + ((ddm)((LifecycleActivity)activity).getLifecycle()).曮;
            }
            EncoderBase.logError(s1, new Exception(s1));
            return false;
        }
        return false;
    }

    /**
     * On the main thread the manager's holder is released directly; from any other thread a
     * PostCallback for the manager is posted to the main executor instead.
     */
    public static void dismissAd() {
        InterstitialController controller = InterstitialController.adManager;
        if(controller != null) {
            if(PlatformCompat2.isMainThread()) {
                InterstitialAdHolder holder = (InterstitialAdHolder)controller.adHelper;
                if(holder != null) {
                    holder.release();
                }
            }
            else {
                InterstitialController.postToMain(new PostCallback(controller, (byte) 8));
            }
        }
    }

    /**
     * Returns false when the application's counter is exactly 1. Otherwise a support
     * FragmentActivity passes only when the size of 鸐, plus one if 欗 is non-null, is zero. A plain
     * activity passes only with a non-null fragment manager and an empty back stack.
     */
    public static boolean isNoFragmentOnScreen(Activity activity) {
        if(EncoderBase.getInstance().counter != 1) {
            if(activity instanceof androidx.fragment.app.FragmentActivity) {
                androidx.fragment.app.FragmentManager supportFragmentManager = ((androidx.fragment.app.FragmentActivity)activity).getSupportFragmentManager();
                if(supportFragmentManager.鸐.size() + (supportFragmentManager.欗 != null ? 1 : 0) != 0) {
                    return false;
                }
            }
            else {
                FragmentManager fragmentManager = activity.getFragmentManager();
                if(fragmentManager == null || fragmentManager.getBackStackEntryCount() != 0) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Both scans search the manager's list from the end for the same reference, comparing identity
     * rather than equals. The first scan only confirms the listener is present, and the second
     * finds the index to remove.
     */
    public static void unregister(ColorPickListener listener) {
        if(listener != null) {
            InterstitialController controller = InterstitialController.adManager;
            if(controller != null) {
                int size = ((ArrayList)controller.listeners).size();
                int foundIndex = -1;
                int lastIndex = size - 1;
                while(true) {
                    if(lastIndex < 0) {
                        lastIndex = -1;
                        break;
                    }
                    if(((ArrayList)controller.listeners).get(lastIndex) == listener) {
                        break;
                    }
                    --lastIndex;
                }
                if(lastIndex >= 0) {
                    for(int index = ((ArrayList)controller.listeners).size() - 1; index >= 0; --index) {
                        if(((ArrayList)controller.listeners).get(index) == listener) {
                            foundIndex = index;
                            break;
                        }
                    }
                    if(foundIndex >= 0) {
                        boolean wasTop = foundIndex == ((ArrayList)controller.listeners).size() - 1;
                        ((ArrayList)controller.listeners).remove(foundIndex);
                        // Only removing the top listener clears the holder's active flag; removing
                        // a lower entry leaves the flag as it was.
                        if(wasTop) {
                            InterstitialAdHolder holder = (InterstitialAdHolder)controller.adHelper;
                            if(holder != null) {
                                holder.active = false;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Needs the controller not disabled, a valid window, a loaded holder, a valid ad unit id and
     * isAdTimeAllowed; with checkInterval false, these alone return true.
     */
    public final boolean canShowAd(Activity activity, boolean checkInterval, boolean checkUsage) {
        if(!this.disabled && !WindowUtils.IsWndInvalid(activity)) {
            InterstitialAdHolder holder = (InterstitialAdHolder)this.adHelper;
            if(holder == null) {
                holder = new InterstitialAdHolder(this);
                this.adHelper = holder;
            }
            if(holder.loaded) {
                String adUnitId = holder.getAdUnitId();
                if(AdUnitIds.INSTANCE.isValid(adUnitId) && InterstitialController.isAdTimeAllowed()) {
                    // checkUsage is consulted only when checkInterval is set, and it is skipped
                    // when there is no application instance.
                    if(checkInterval) {
                        if(checkUsage) {
                            BaseApplication app = EncoderBase.getInstance();
                            if(app != null) {
                                app.checkSessionTime();
                                // Session rules apply only from ten uses on, and minTime is the
                                // larger of 30 s and the average session time. Usage above minTime
                                // decides alone: it passes when accumulated time is at least
                                // max(60 s, average). Otherwise, with an average of 45 000 the
                                // threshold is 90 000 / 3 = 30 000. Usage and accumulated both at
                                // or above it pass, usage at or below 20 000 fails, and anything
                                // in between falls through to the five-minute check.
                                if(app.usageCount >= 10) {
                                    app.checkSessionTime();
                                    long averageTime = app.averageSessionTime;
                                    long minTime = Math.max(30000L, averageTime);
                                    long usageTime = app.updateUsageTime();
                                    app.updateUsageTime();
                                    long accumulated = app.accumulatedTime;
                                    if(usageTime > minTime) {
                                        return accumulated >= Math.max(60000L, averageTime);
                                    }
                                    long threshold = (minTime << 1) / 3L;
                                    if(usageTime >= threshold && accumulated >= threshold) {
                                        return true;
                                    }
                                    if(usageTime <= 20000L) {
                                        return false;
                                    }
                                }
                            }
                        }
                        // keep at least five minutes since the last stored time
                        long lastShown = PrefStores.INSTANCE.get("_AdmobIad").getLong("lst");
                        // A negative elapsed time, as when the stored time is in the future, skips
                        // the wait and allows the show.
                        long elapsed = System.currentTimeMillis() - lastShown;
                        if(elapsed >= 0L && elapsed < 300000L) {
                            return false;
                        }
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the top of the listener stack, or null when it is empty.
     */
    public final ColorPickListener currentListener() {
        ArrayList list = (ArrayList)this.listeners;
        int size = list.size();
        return size > 0 ? (ColorPickListener)list.get(size - 1) : null;
    }
}
