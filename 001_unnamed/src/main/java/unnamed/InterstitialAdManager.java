/*
 * Keeps at most one loaded interstitial ad and decides when it may be shown. The class is itself
 * the load callback: a successful load stores the ad and its time and tells the most recent
 * listener, and both load outcomes clear loading and call preloadAd. Showing goes from
 * scheduleShow's lifecycle coroutine to ShowCondition, then to showAdIfPossible and showAdNow.
 * showAdNow checks the listener stack, the showing flag, the freshness, licence, session and
 * spacing rules, a resumed window and an interactive, unlocked screen. The loadedAd, loading and
 * showing fields are shared with the full-screen and memory-trim callbacks.
 */
package unnamed;

import android.app.Activity;
import android.os.PowerManager;

import androidx.collection.MutableScatterSet;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.lorsaza.gphone.acc.wnd.PrefWnd;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public abstract class InterstitialAdManager extends InterstitialAdLoadCallback {
   /**
    * Wall-clock time of the last successful load; an ad older than 3600000 ms is treated as
    * unavailable by isShowAllowed and the auto-show callback.
    */
   public long loadedTimeMillis;
   /**
    * Cleared right after show is called so the same object cannot be shown again, and dropped on
    * memory trim when no activity is counted.
    */
   public InterstitialAd loadedAd = null;
   /**
    * Cleared by both load callbacks; while set, auto-show starts no new load and memory trimming
    * keeps the current ad.
    */
   public boolean loading = false;
   /**
    * True from onAdShowedFullScreenContent until a dismissal or show failure; while true,
    * showAdNow refuses.
    */
   public boolean showing = false;
   /**
    * Used as a stack: only the last entry receives onAdReady after a load and onAdDismissed after
    * a show.
    */
   public final ArrayList<AdListener2> listeners = new ArrayList<>();
   public static volatile AppInterstitialManager instance;

   /**
    * Registering the foreground callback lets low-memory events drop a stale ad once no activity
    * remains; without an application instance nothing is registered.
    */
   public InterstitialAdManager() {
      BaseApplication app = BaseApplication.AppHolder.getInstance();
      if (app != null) {
         app.addCallback(new ForegroundWindowCallback());
      }
   }

   /**
    * Launches the notify coroutine on the main immediate dispatcher and returns at once, so every
    * ad callback can call it without blocking.
    */
   public static void preloadAd() {
      MutableScatterSet<?> handlers = BackPressedHelper.handlers;
      CoroutineUtils2.launchAsyncDefaults(CoroutineHolder.INSTANCE, CoroutineDispatchers.mainImmediateDispatcher, null, new InterstitialNotifyCoroutine(2, null), 2);
   }

   /**
    * All four conditions must hold, and the use count must exceed 5: on the fifth recorded use ads
    * are withheld, and from the sixth they may show.
    */
   public static boolean canShowAd(Activity activity) {
      LicenseState license = LicenseState.INSTANCE;
      return license.licensed.get() && !license.purchased.get() && !license.rewardGranted.get() && PrefWnd.getAppUseCount(activity) > 5;
   }

   /**
    * Returns false whenever exactly one activity is counted; otherwise true only if the activity's
    * back stack is empty. For example, two activities with no back-stack entries give true, while
    * a framework activity with a null fragment manager gives false.
    */
   public static boolean isFragmentStackEmpty(Activity activity) {
      if (BaseApplication.AppHolder.getInstance().activityCount != 1) {
         if (activity instanceof FragmentActivity) {
            FragmentManager supportFragmentManager = ((FragmentActivity)activity).getSupportFragmentManager();
            // back stack entries plus a transition in progress
            if (supportFragmentManager.getBackStackEntryCount() != 0) {
               return false;
            }
         } else {
            android.app.FragmentManager fragmentManager = activity.getFragmentManager();
            if (fragmentManager == null || fragmentManager.getBackStackEntryCount() != 0) {
               return false;
            }
         }
         return true;
      }
      return false;
   }

   public final void tryShowAd(FragmentActivity fragmentActivity) {
      this.scheduleShow(fragmentActivity, new ShowCondition((AppInterstitialManager)this, fragmentActivity));
   }

   /**
    * A destroyed lifecycle is below INITIALIZED and gets no launch; otherwise the coroutine runs
    * in the activity's lifecycle scope and is cancelled with it.
    */
   public final void scheduleShow(FragmentActivity fragmentActivity, BooleanCheck cond) {
      MutableScatterSet<?> handlers = BackPressedHelper.handlers;
      if (!fragmentActivity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.INITIALIZED)) {
         return;
      }
      BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragmentActivity), Dispatchers.getMain().getImmediate(), CoroutineStart.DEFAULT, InterstitialScheduleShowKt.InterstitialScheduleShow(fragmentActivity, cond));
   }

   public final boolean showAdIfPossible(Activity activity) {
      // Only a resumed activity gets an attempt, and both flags are true, so the session and
      // five-minute spacing rules apply.
      return BaseFragmentWnd.isActivityResumed(activity) ? this.showAdNow(activity, true, true) : false;
   }

   public final boolean showAdNow(Activity activity, boolean checkSessionTime, boolean isMeetingSessionTime) {
      // A listener must exist, no ad may be on screen, the window must be valid and the timing
      // rules must pass; any failure or thrown error ends in false.
      if (this.getLastListener() != null && !this.showing && !BaseFragmentWnd.IsWndInvalid(activity) && this.isShowAllowed(activity, checkSessionTime, isMeetingSessionTime)) {
         try {
            final InterstitialAd iad = this.loadedAd;
            if (iad != null) {
               // At least one resumed activity is required; otherwise a diagnostic, with the
               // lifecycle state when available, is reported and nothing is shown.
               if (BaseApplication.AppHolder.getInstance().resumedCount > 0) {
                  // "power" is the PowerManager service name; a missing service and a failing
                  // isInteractive call are both treated as screen off.
                  PowerManager powerManager = (PowerManager)activity.getSystemService("power");
                  boolean interactive;
                  if (powerManager != null) {
                     try {
                        interactive = powerManager.isInteractive();
                     } catch (Throwable e) {
                        interactive = false;
                     }
                  } else {
                     interactive = false;
                  }

                  boolean screenOff = !interactive;
                  boolean keyguardShowing = CoroutineDeviceKt.isDeviceLocked(activity);
                  // With the screen off or the keyguard up, an error is reported instead and
                  // loadedAd stays in place for a later attempt.
                  if (interactive && !keyguardShowing) {
                     // Every callback detaches itself from the ad and requests a preload. Only
                     // onAdShowedFullScreenContent sets showing, and only the dismissal notifies the
                     // last listener.
                     iad.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public final void onAdFailedToShowFullScreenContent(AdError adError) {
                           InterstitialAdManager.this.showing = false;
                           iad.setFullScreenContentCallback(null);
                           InterstitialAdManager.preloadAd();
                        }

                        @Override
                        public final void onAdDismissedFullScreenContent() {
                           AdListener2 listener = InterstitialAdManager.this.getLastListener();
                           InterstitialAdManager.this.showing = false;
                           iad.setFullScreenContentCallback(null);
                           if (listener != null) {
                              listener.onAdDismissed();
                           }

                           InterstitialAdManager.preloadAd();
                        }

                        @Override
                        public final void onAdShowedFullScreenContent() {
                           InterstitialAdManager.this.showing = true;
                           InterstitialAdManager.preloadAd();
                        }
                     });
                     // The show time is stored under "lst" in the "_AdmobIad" store, where
                     // isShowAllowed reads it to keep five minutes between ads.
                     NamedPrefsStore prefs = CacheRegistry.Holder.INSTANCE.getStore("_AdmobIad");
                     PrefsStore.Editor editor = prefs.new Editor();
                     editor.putLong(System.currentTimeMillis(), "lst");
                     editor.apply(true);
                     // Resetting activeTime means the session rule's active-time test starts over
                     // before the next ad.
                     BaseApplication.AppHolder.getInstance().activeTime = 0L;
                     iad.setImmersiveMode(true);
                     iad.show(activity);
                     // The ad is consumed at once, before any callback arrives, and a new load is
                     // requested.
                     this.loadedAd = null;
                     preloadAd();
                     return true;
                  }

                  String msg = "check why show interstitial ad when the screen is off (" + screenOff
                        + ") or keyguard showing (" + keyguardShowing + ")";
                  BaseApplication.AppHolder.reportError(msg, new Exception(msg));
               } else {
                  String msg = "check why show interstitial ad when no foreground window number";
                  if (activity instanceof LifecycleOwner) {
                     msg = "check why show interstitial ad when no foreground window number, "
                           + activity.getClass().getSimpleName() + " lifecycle state is "
                           + ((LifecycleOwner)activity).getLifecycle().getCurrentState();
                  }

                  BaseApplication.AppHolder.reportError(msg, new Exception(msg));
               }
            }
         } catch (Throwable e) {
         }
      }

      return false;
   }

   public final boolean isShowAllowed(Activity activity, boolean checkSessionTime, boolean isMeetingSessionTime) {
      // the loaded ad is only used within an hour of loading
      if (this.loadedAd != null && this.loadedTimeMillis > System.currentTimeMillis() - 3600000L) {
         if (canShowAd(activity)) {
            // With checkSessionTime false, the session and spacing rules are skipped, and a fresh
            // ad plus canShowAd suffice.
            if (checkSessionTime) {
               if (isMeetingSessionTime) {
                  BaseApplication app = BaseApplication.AppHolder.getInstance();
                  if (app != null) {
                     app.loadSession();
                     // The session rule applies only after ten sessions. Example: an average of
                     // 45000 ms gives a threshold of 45000 and a two-thirds mark of 30000. A 40000
                     // ms session with 31000 ms active returns true, while a 15000 ms session
                     // returns false.
                     if (app.sessionCount >= 10) {
                        app.loadSession();
                        long averageSession = app.averageSession;
                        long nMaxWantMs = Math.max(30000L, averageSession);
                        long t1 = app.getSessionTime();
                        app.getSessionTime();
                        long t2 = app.activeTime;
                        // A session longer than the threshold is decided here without the spacing
                        // check: an average of 20000 gives a threshold of 30000, so a 40000 ms
                        // session needs at least 60000 ms of active time.
                        if (t1 > nMaxWantMs) {
                           return t2 >= Math.max(60000L, averageSession);
                        }

                        long twoThirds = nMaxWantMs * 2L / 3L;
                        if (t1 >= twoThirds && t2 >= twoThirds) {
                           return true;
                        }

                        // Sessions of at most 20000 ms are refused; longer ones that miss the
                        // two-thirds test fall through to the spacing check.
                        if (t1 <= 20000L) {
                           return false;
                        }
                     }
                  }
               }

               long lastAdTime = CacheRegistry.Holder.INSTANCE.getStore("_AdmobIad").getLong("lst");
               // A negative difference, such as after the clock moved back, does not block the ad.
               long elapsed = System.currentTimeMillis() - lastAdTime;
               // at most one ad every five minutes
               if (elapsed >= 0L && elapsed < 300000L) {
                  return false;
               }
            }

            return true;
         }

         return false;
      }

      return false;
   }

   // removes the most recently added occurrence of the listener
   public final void removeListener(AdListener2 adListener) {
      ArrayList<AdListener2> list = this.listeners;
      int index = list.size() - 1;
      int last;
      while (true) {
         last = -1;
         if (index < 0) {
            index = -1;
            break;
         }

         if (list.get(index) == adListener) {
            break;
         }

         index--;
      }

      // Matching is by identity. The index is found again from the end and only that one
      // occurrence is removed, so earlier duplicates stay and an absent listener changes nothing.
      if (index >= 0) {
         for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i) == adListener) {
               last = i;
               break;
            }
         }

         if (last >= 0) {
            list.remove(last);
         }
      }
   }

   /**
    * Returns null on an empty list, which makes showAdNow refuse.
    */
   public final AdListener2 getLastListener() {
      ArrayList<AdListener2> list = this.listeners;
      int size = list.size();
      if (size > 0) {
         return list.get(size - 1);
      } else {
         return null;
      }
   }

   @Override
   public final void onAdLoaded(InterstitialAd iad) {
      // onAdReady(false) marks an ad that came from a fresh load; the auto-show callback passes
      // true when it offers an already-loaded ad.
      this.loading = false;
      this.loadedAd = iad;
      this.loadedTimeMillis = System.currentTimeMillis();
      AdListener2 listener = this.getLastListener();
      if (listener != null) {
         listener.onAdReady(false);
      }

      preloadAd();
   }

   @Override
   public final void onAdFailedToLoad(LoadAdError adError) {
      // A failed load notifies no listener; it only clears the flag and asks for another preload.
      this.loading = false;
      preloadAd();
   }

   public static final class ForegroundWindowCallback extends BaseApplication.AppListener {
      @Override
      public final void onSessionEnd() {
      }

      @Override
      public final void onTrimMemory2(int level) {
         // State is reset only for trim levels 10 and 15, with no counted activity and no load or
         // show in progress. The ad is then dropped, a preload is requested and remote config init
         // is launched.
         if (level == 10 || level == 15) {
            if (BaseApplication.AppHolder.getInstance().activityCount <= 0) {
               InterstitialAdManager ins = InterstitialAdManager.instance;
               if (ins != null && !ins.loading && !ins.showing) {
                  ins.loadedAd = null;
                  InterstitialAdManager.preloadAd();
                  RemoteConfigInitializer.launchInit(null);
               }
            }
         }
      }
   }

   public interface AdListener2 {
      void onAdReady(boolean hadShownAdWnd);

      /** Most windows do nothing when the ad is closed. */
      default void onAdDismissed() {
      }
   }

   public abstract static class AutoShowLifecycleCallback extends WeakActivityTask {
      public static boolean enabled = true;

      @Override
      public final void onActivity(Activity activity) {
         // Activities without a lifecycle always proceed, others must be at least STARTED; the
         // activity must itself implement AdListener2 or the cast fails.
         if (!(activity instanceof LifecycleOwner)
               || ((LifecycleOwner)activity).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            AppInterstitialManager manager = AppInterstitialManager.getInstance();
            AdListener2 listener = (AdListener2)activity;
            // Runs only in the main process. The listener is pushed unless it is already on top,
            // so repeated calls for one activity do not stack it twice in a row.
            if (BaseApplication.AppHolder.getInstance().isMainProcess) {
               if (listener != manager.getLastListener()) {
                  manager.listeners.add(listener);
               }

               // With an ad loaded in the last hour, the listener is told at once and only a
               // preload is requested; otherwise ads are initialised with a load listener for this
               // manager and activity.
               if (InterstitialAdManager.canShowAd(activity) && ConsentUtils.canRequestAds() && !manager.loading && !manager.showing) {
                  if (manager.loadedAd != null && manager.loadedTimeMillis > System.currentTimeMillis() - 3600000L) {
                     listener.onAdReady(true);
                     InterstitialAdManager.preloadAd();
                     return;
                  }

                  AdManager.initAds(new InterstitialAdLoadListener(manager, activity));
               }
            }
         }
      }

      public AutoShowLifecycleCallback(Activity activity) {
         super(activity);
      }
   }
}
