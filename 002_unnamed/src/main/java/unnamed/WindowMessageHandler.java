/*
 * Handles delayed messages for one of three window kinds, held through WeakRefHandler, and picks
 * the action from mode and message.what. When getRef returns null, the message is dropped. Callers
 * post work through showMessage (what 101, after 500 ms) and scheduleCacheClear (what 102, after
 * 10 or 700 ms). Each first removes the pending message of the same kind, so only the latest
 * request fires.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.lorsaza.gphone.acc.CacheCleaner.AppListWnd;
import com.lorsaza.gphone.acc.acs.AutoAccessSrvc;
import com.lorsaza.gphone.acc.pref.PrefsWnd;
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

import java.util.AbstractMap;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

// обработчик сообщений окна; mode задаёт вид окна:
// 0 — окно кэша приложений, 1 — окно очистки кэша, иначе — окно награды без рекламы
public final class WindowMessageHandler extends WeakRefHandler {
    public final byte mode;
    public WindowMessageHandler(blBaseGgFrgWnd wnd, byte mode) {
        super(wnd);
        this.mode = mode;
    }

    /**
     * This constructor fixes mode to 2, so processMessage always takes its default branch for
     * these handlers.
     */
    public WindowMessageHandler(androidx.fragment.app.FragmentActivity hzk, boolean flag){
        super(hzk, flag);
        this.mode = 2;
    }

    public final void showMessage(String value, boolean flag) {
        removeMessages(101);
        // arg1 carries the flag as 1 or 0 and obj carries the text. A second call within 500 ms
        // replaces the first, because the pending 101 is removed above.
        sendMessageDelayed(obtainMessage(101, flag ? 1 : 0, 0, value), 500);
    }

    @Override
    public final void processMessage(Message message) {
        switch (mode) {
            case 0: {
                AppCacheWnd appCacheWnd = (AppCacheWnd) getRef();
                if (appCacheWnd == null) break;
                int mes = message.what;
                if (mes == 100) {
                    AppListWnd appListWnd = (AppListWnd) appCacheWnd;
                    // An ad placement is requested only when the window has no ad yet and its ad
                    // manager exists without an ad unit id.
                    if (!(appListWnd.hasAd)) {
                        AdManager adManager = appListWnd.GetAdManager();
                        if (adManager != null) {
                            if (adManager.adUnitId == null) {
                                appListWnd.showAdPlacement("/Ad/Cleaner/Cache");
                            }
                        }
                    }

                } else if (mes == 600) {
                    // проверка подписи: при несовпадении окно закрывается
                    if (PackageHelper2.hasSignature()
                            && Delays.digest(PackageHelper2.getDefaultSignatureBytes(appCacheWnd)).hashCode() != 559284713) {
                        // Closing is deferred: message 601 is posted 100 ms later on the window's
                        // handler2, and the 601 branch below calls finish.
                        appCacheWnd.handler2.sendEmptyMessageDelayed(601, 100L);
                    }
                } else if (mes == 101) {
                    boolean resumed = appCacheWnd.resumed;
                    // The summary is shown only while the window is resumed; otherwise the message
                    // is dropped.
                    if (!resumed) return;
                    // Uses 0 (View.VISIBLE); message 102 hides the summary again with 4
                    // (View.INVISIBLE), which keeps its layout space.
                    appCacheWnd.summaryView.setVisibility(0);
                } else if (mes == 102) {
                    appCacheWnd.summaryView.setVisibility(4);
                    int arg1 = message.arg1;
                    // An arg1 of 1 only redraws the list rows. Any other value, including the 0
                    // from scheduleCacheClear's empty message, sends a broadcast limited to this
                    // app's package.
                    if (arg1 == 1) {
                        appCacheWnd.listView.invalidateViews();
                    } else {
                        Intent intent2 = new Intent("com.lorsaza.gphone.acc.SortChanged");
                        String packageName2 = appCacheWnd.getPackageName();
                        intent2.setPackage(packageName2);
                        BroadcastUtils.sendBroadcastSafely(appCacheWnd, intent2);
                    }
                    appCacheWnd.checkFreeAllCache();
                    // The size-history task starts only when BuildChecker.isSupported holds on
                    // both checks and size history is enabled. onCacheCleared runs afterwards in
                    // every case.
                    boolean bl = BuildChecker.isSupported();
                    if (bl) {
                        AppScope u = AppScope.INSTANCE;
                        bl = BuildChecker.isSupported();
                        if (bl) {

                            String str = PrefsWnd.component10Key;
                            boolean sizeHistEnable = SizeHistPrefs.isSizeHistEnable();
                            if (sizeHistEnable) {
                                int i5 = 2;
                                AppUtils2.launchCoroutineDefault(u, CoroutineContexts.defaultContext, 0, new ScopedTask(0L, appCacheWnd, null), i5);
                            }
                        }
                    }

                    appCacheWnd.onCacheCleared();
                } else if (mes == 104){

                    Bundle bundle = new Bundle();

                    // Reloads the apps currently held as keys in the repository cache, reusing the
                    // window's loader callbacks.
                    bundle.putInt("cd", 2);

                    StorageRepository repository = appCacheWnd.appData;
                    ActionModeCallback loaderCallbacks2 = appCacheWnd.loaderCallbacks;

                    repository.loadApps(appCacheWnd, bundle, ((AbstractMap) (ConcurrentHashMap) repository.cache).keySet(), loaderCallbacks2);

                }
                else if (mes == 601){
                    appCacheWnd.finish();
                }
                break;
            }
            case 1: {
                int w = message.what;
                if (w == 100) {
                    ClearCacheWnd clearCacheWnd = (ClearCacheWnd) getRef();
                    if (clearCacheWnd != null) {
                        AppCacheEntry appCacheEntry = (AppCacheEntry) message.obj;
                        if (AutoAccessSrvc.debugLog) {
                            String value = "acs: before open App Info window for " + appCacheEntry.packageName;
                            LogFacade.isAllowed(clearCacheWnd, value);
                        }
                        // The result of AppLauncher.open is always logged, while the line before
                        // it is logged only when debug logging is on.
                        String value = "acs: open App Info window, success=" + AppLauncher.open(clearCacheWnd, appCacheEntry, -1, null, false) + ", for " + appCacheEntry.packageName;
                        LogFacade.isAllowed(clearCacheWnd, value);
                    }
                } else if (w == 101) {
                    Context clearCacheWnd3 = (Context) getRef();
                    if (clearCacheWnd3 != null) {
                        String str2 = (String) message.obj;
                        String value;
                        // A nonzero arg1, set by showMessage when its flag is true, adds a fixed
                        // string resource as the first text; otherwise null is passed alongside
                        // the message text.
                        if (message.arg1 != 0) {
                            int v = 2131886219;
                            value = clearCacheWnd3.getString(v);
                        } else {
                            value = null;
                        }
                        Toaster.show(clearCacheWnd3, value, str2);
                    }
                } else if (w == 102) {
                    ClearCacheWnd clearCacheWnd4 = (ClearCacheWnd) getRef();
                    if (clearCacheWnd4 != null) {
                        // Message 102, posted by scheduleCacheClear, resumes clearing in this
                        // mode.
                        clearCacheWnd4.continueClearing();
                    }
                }
                break;
            }
            default:
                // Any mode other than 0 and 1, including 2 from the activity constructor, reacts
                // only to what 100, by marking back as pressed and finishing with cancel.
                if (message.what == 100) {
                    AdFreeRewardWnd adFreeRewardWnd = (AdFreeRewardWnd) getRef();
                    if (adFreeRewardWnd == null) return;
                    adFreeRewardWnd.backPressed = true;
                    adFreeRewardWnd.finishWithCancel();
                }
        }
    }

    public final void scheduleCacheClear(boolean z) {
        int delay;
        // Drops any pending clear request, so repeated calls restart the delay instead of stacking
        // messages.
        removeMessages(102);
        if (z) {
            delay = 700;

        } else {
            Random random = RandomHolder.shared;
            Context ctx = AppGlobals.obtainDefaultInstance();
            boolean isSfmEnabled = AutoAccessSrvc.isSfmEnabled(ctx);
            // With z false, the delay is 10 ms when Sfm is enabled and 700 ms otherwise; with z
            // true, it is always 700 ms.
            if (isSfmEnabled) {
                delay = 10;

            } else delay = 700;
        }

        if (AutoAccessSrvc.debugLog) {
            Random random = RandomHolder.shared;
            Context ctx = AppGlobals.obtainDefaultInstance();
            // Logged only when debug logging is on, through the default application context.
            String message = "acs: delay " + delay + "ms to start clear cache";
            LogFacade.isAllowed(ctx, message);
        }
        sendEmptyMessageDelayed(102, delay);
    }
}
