/*
 * Dispatches delayed Handler messages to one of three screens, chosen by the kind byte fixed at
 * construction: 0 goes to the app cache list window, 1 to the clear-cache window, and any other
 * value to the floating dialog. The two schedule methods first remove any pending message with the
 * same code, so repeated calls collapse into one delayed delivery instead of queuing duplicates.
 * Each branch reads its screen through getTarget and does nothing when that is null, so a message
 * arriving after the screen is gone is dropped.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.lorsaza.gphone.acc.CacheCleaner.AppListWnd;
import com.lorsaza.gphone.acc.acs.AutoAccessSrvc;
import com.lorsaza.gphone.acc.pref.PrefsWnd;
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

import java.util.Random;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class CacheCleanHandler extends WeakRefHandler {

    /**
     * Picks the branch in handleTargetMessage; the first constructor always sets 2, which falls to
     * the default (floating dialog) branch.
     */
    public final byte kind;

    public CacheCleanHandler(final androidx.fragment.app.FragmentActivity frag, final boolean weak) {
        super(frag, weak);
        kind = (byte) 2;
    }

    public CacheCleanHandler(final blBaseGgFrgWnd frag, final byte kind) {
        super(frag);
        this.kind = kind;
    }

    /**
     * Message 101 carries the text in obj and verbose as arg1 (1 or 0); dropping any pending 101
     * first means only the latest text is shown, 500 ms after the last call.
     */
    public final void scheduleStatusMessage(final String msg, final boolean verbose) {
        removeMessages(101);
        sendMessageDelayed(obtainMessage(101, verbose ? 1 : 0, 0, msg), 500);
    }

    public final void scheduleCacheClear(final boolean verbose) {
        removeMessages(102);
        final long delay;
        // Non-verbose calls wait 10 ms when super-fast mode reads true and 700 ms otherwise;
        // verbose calls always wait 700 ms.
        if (!verbose) {
            Random random = AppBase.random;
            delay = AutoAccessSrvc.readSuperFastMode(ServiceLocator.getContext()) ? 10 : 700;
        } else {
            delay = 700;
        }
        // The chosen delay is logged only while the service's verbose flag is set.
        if (AutoAccessSrvc.verbose) {
            Random random = AppBase.random;
            LogFacade.isAllowed(ServiceLocator.getContext(), "acs: delay " + delay + "ms to start clear cache");
        }
        sendEmptyMessageDelayed(102, delay);
    }

    @Override
    public final void handleTargetMessage(final Message msg) {
        switch (kind) {
            case 0:
                AppCacheListWnd(msg);
                break;
            case 1:
                ClearCacheWnd(msg);
                break;
            default:
                FloatingADialogWnd(msg);
                break;
        }
    }

    /**
     * Handle messages for AppCacheListWnd.
     */
    private void AppCacheListWnd(final Message msg) {
        // The target is cast to the list window before the null check, so this branch needs kind 0
        // to be paired with that window type.
        final AppCacheListWnd activity = (AppCacheListWnd) getTarget();
        if (activity == null) {
            return;
        }
        switch (msg.what) {
            // An ad is requested only when ads are not disabled, an ad manager exists and it has
            // no current ad, so a repeated 100 does not replace an ad already loaded.
            case 100: {
                final AppListWnd wnd = (AppListWnd) activity;
                if (!wnd.adDisabled) {
                    final AdManager adManager = wnd.GetAdManager();
                    if (adManager != null && adManager.currentAd == null) {
                        wnd.loadAd("/Ad/Cleaner/Cache");
                    }
                }
                break;
            }
            case 102:
                activity.summaryText.setVisibility(View.INVISIBLE);
                // An arg1 of 1 only redraws the existing rows; any other value broadcasts the
                // sort-change intent, limited to this app's package, before the header and list
                // refresh.
                if (msg.arg1 == 1) {
                    activity.listView.invalidateViews();
                } else {
                    final Intent intent = new Intent("com.lorsaza.gphone.acc.SortChanged");
                    intent.setPackage(activity.getPackageName());
                    GlanceWidgetUtils.sendBroadcastSafely(activity, intent);
                }
                activity.updateHeader();
                // The background job starts only when FeatureFlags.isEnabled is true and
                // BackgroundPolicy.canRunInBackground allows it; reloadList runs either way.
                if (FeatureFlags.isEnabled()) {
                    final AppScope scope = AppScope.INSTANCE;
                    if (FeatureFlags.isEnabled()) {
                        final String prefKey = PrefsWnd.prefKey;
                        if (BackgroundPolicy.canRunInBackground()) {
                            BuildersKt.launch(scope, DispatcherHolder.background, CoroutineStart.DEFAULT,
                                new AppListJob(0L, activity, null));
                        }
                    }
                }
                activity.reloadList();
                break;
            case 104:
                // The model reloads the keys it already holds in its cache, with 2 stored under
                // "cd" in the arguments.
                final Bundle args = new Bundle();
                args.putInt("cd", 2);
                activity.appCacheModel.load(
                    activity, args, activity.appCacheModel.cache.keySet(), activity.loaderCallbacks);
                break;
            case 601:
                activity.finish();
                break;
            case 101:
                // The summary is shown only while the window is resumed; message 102 hides it
                // again.
                if (activity.isResumed) {
                    activity.summaryText.setVisibility(View.VISIBLE);
                }
                break;
            case 600:
                // closes the window when the signature digest does not match the expected hash
                if (PackageUtils.hasSignatureBytes()) {
                    final var cipher = StringUtils3.digest(
                        PackageUtils.getSignatureBytes(activity));
                    if (cipher.hashCode() != 559284713) {
                        // Closing goes through message 601 after 100 ms, so finish runs in the 601
                        // branch; when hasSignatureBytes is false no comparison is made and the
                        // window stays open.
                        activity.handler.sendEmptyMessageDelayed(601, 100);
                    }
                }
                break;
        }
    }

    /**
     * Handle messages for ClearCacheWnd.
     */
    private void ClearCacheWnd(final Message msg) {
        switch (msg.what) {
            case 100: {
                // obj must be an AppCacheInfo; the second log line records whether
                // AppInfoOpener.open reported success for that package.
                final var activity = (ClearCacheWnd) getTarget();
                if (activity != null) {
                    final AppCacheInfo info = (AppCacheInfo) msg.obj;
                    if (AutoAccessSrvc.verbose) {
                        LogFacade.isAllowed(activity, "acs: before open App Info window for " + info.packageName);
                    }
                    LogFacade.isAllowed(activity,
                        "acs: open App Info window, success=" + AppInfoOpener.open(activity, info, -1, null, false)
                            + ", for " + info.packageName);
                }
                break;
            }
            case 101: {
                final Context ctx = getTarget();
                if (ctx != null) {
                    // Here arg1 comes from scheduleStatusMessage: non-zero adds a title string
                    // resource, zero passes null; obj is the dialog text.
                    FragmentDialogs.showDialog(ctx, msg.arg1 != 0 ? ctx.getString(2131886219) : null,
                        (String) msg.obj);
                }
                break;
            }
            case 102: {
                final var activity = (ClearCacheWnd) getTarget();
                if (activity != null) {
                    // Delivered by scheduleCacheClear after its 10 or 700 ms delay.
                    activity.clearNextPackage();
                }
                break;
            }
        }
    }

    /**
     * Handle messages for FloatingADialogWnd.
     */
    private void FloatingADialogWnd(final Message msg) {
        // Only message 100 is acted on; other codes are ignored for this kind.
        if (msg.what == 100) {
            final FloatingADialogWnd activity = (FloatingADialogWnd) getTarget();
            if (activity != null) {
                activity.closing = true;
                activity.dismiss();
            }
        }
    }
}
