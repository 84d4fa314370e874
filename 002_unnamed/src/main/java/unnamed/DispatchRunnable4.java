/*
 * Packs many small deferred actions into one Runnable: kind picks one of eleven numbered cases or
 * the default, and target and argument are cast to the types that case expects. The cases forward
 * callback results, bind a session, add a loaded view to a container, apply a configuration
 * string, respond to a navigation menu selection by starting windows (some only after a runtime
 * permission check), queue or run work on threads, and time a collection run while reporting its
 * outcome. Nothing is kept between runs; all effects go to target and argument.
 */
package unnamed;

import dramerex.a72;
import dramerex.ez2;
import dramerex.on3;
import dramerex.r84;
import dramerex.sn3;
import dramerex.t84;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.lorsaza.gphone.acc.CacheCleaner.AppListWnd;
import com.lorsaza.gphone.acc.CallCleaner.CallCleanerWnd;
import com.lorsaza.gphone.acc.HistoryCleaner.HistoryCleanerWnd;
import com.lorsaza.gphone.acc.SizeHistory.DeviceSizeHistoryWnd;
import com.lorsaza.gphone.acc.StorageCleaner.SdCleanerWnd;
import com.lorsaza.gphone.acc.dash.DashboardWnd;
import com.lorsaza.gphone.acc.group.ui.ShowAppsOfGroupsWnd;
import com.lorsaza.gphone.acc.pref.PrefsWnd;
import com.lorsaza.gphone.acc.preferred.DefaultCleanerWnd;
import com.lorsaza.gphone.acc.wnd.AboutWnd;
import com.lorsaza.gphone.acc.wnd.RuntimePermissionsWnd;

public final class DispatchRunnable4 implements Runnable {
    /**
     * Values 0 to 10 select a case; any other value takes the default branch, which forwards a
     * MotionEvent.
     */
    public final byte kind;
    /**
     * The object acted on; its required type depends on kind, and a mismatch fails with
     * ClassCastException when run executes.
     */
    public final Object target;
    public final Object argument;

    public DispatchRunnable4(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        int i = 0xef05d394 ^ 0xef8d0000;
        switch (this.kind) {
            case 0:
                ((dramerex.sa) this.target).onSuccess((CallbackResult) this.argument);
                return;
            case 1:
                ((ResultPoster) this.target).postOnMainThread((CallbackResult) this.argument);
                return;
            case 2:
                BoundSession session = (BoundSession) this.target;
                SessionTarget sessionTarget = (SessionTarget) this.argument;
                // Binding happens only while processFlag is unset, and the target is stored on the
                // session before bind is called.
                if (!session.processFlag) {
                    session.target = sessionTarget;
                    sessionTarget.bind(session);
                }
                return;
            case 3:
                a72 container = (a72) this.target;
                String str = (String) this.argument;
                // Holding the container's lock keeps this insertion from interleaving with other
                // code synchronized on it; nothing is added once d reports true or when the frame
                // or its context is missing.
                synchronized (container) {
                    if (!container.d.get()) {
                        FrameLayout frameLayout = container.c;
                        if (frameLayout != null) {
                            Context context = frameLayout.getContext();
                            if (context != null) {
                                FrameLayout frameLayout2 = new FrameLayout(context);
                                // The new child gets -1 for both layout dimensions and is filled
                                // by ViewLoader before it is added, so it is attached with its
                                // content already loaded.
                                frameLayout2.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                                ViewLoader.load(context, frameLayout2, str);
                                frameLayout.addView(frameLayout2);
                            }
                        }
                    }
                    return;
                }
            case 4:
                ((PayloadConsumer) this.target).accept((EventPayload) this.argument);
                return;
            case 5:
                ConfigTask configTask = (ConfigTask) this.target;
                String str2 = (String) this.argument;
                // currentConfig is cleared first; the callback then receives onActive when
                // configChanges is true and onInactive otherwise, and str2 is applied only if
                // owner.enabled (for true) or owner.ready (for false) holds.
                ConfigState state = configTask.listener;
                state.currentConfig = false;
                boolean flag = state.configChanges;
                ConfigOwner owner = (ConfigOwner) state.owner;
                ConfigCallback callback = owner.listener;
                if (callback != null) {
                    if (!flag) {
                        callback.onInactive();
                    } else {
                        callback.onActive();
                    }
                }
                if (!(flag ? owner.enabled : owner.ready)) {
                    return;
                }
                ConfigDefaults defaults = ConfigDefaults.INSTANCE;
                ThreadGuard.check();
                state.apply(str2);
                return;
            case 6:
                ((PayloadReceiver) this.target).accept((EventPayload) this.argument);
                return;
            case 7:
                DrawerHost host = (DrawerHost) this.target;
                MenuItem menuItem = (MenuItem) this.argument;
                // Each fixed item id below opens one window; most add FLAG_ACTIVITY_CLEAR_TOP, so
                // an instance already in the task is reused and the activities above it are
                // closed.
                DrawerActivity activity = (DrawerActivity) host;
                int itemId = menuItem.getItemId();
                if (itemId == 2131297419) {
                    activity.startActivity(new Intent(activity, DashboardWnd.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    return;
                } else if (itemId == 2131297414) {
                    // Permission-gated entries start their window only when requestIfNeeded
                    // returns true; on false nothing is launched from here. Each gated item passes
                    // its own number (401, 403, 404, 406) with its permission set.
                    if (RuntimePermissionsWnd.requestIfNeeded(activity, 401, RuntimePermissionsWnd.getOverlayPermissions())) {
                        int i3 = AppListWnd.REQUEST_CODE;
                        Intent intent = new Intent(activity, AppListWnd.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        activity.startActivity(intent);
                        return;
                    }
                    return;
                } else if (itemId == 2131297417) {
                    int i4 = HistoryCleanerWnd.NO_FLAG;
                    Intent intent2 = new Intent(activity, HistoryCleanerWnd.class);
                    intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent2);
                    return;
                } else if (itemId == 2131297415) {
                    String str3 = RuntimePermissionsWnd.EXTRA_PERMISSIONS;
                    Intent intent3 = new Intent(activity, CallCleanerWnd.class);
                    intent3.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent3);
                    return;
                } else if (itemId == 2131297416) {
                    if (RuntimePermissionsWnd.requestIfNeeded(activity, 403, RuntimePermissionsWnd.getOverlayPermissions())) {
                        String str4 = DefaultCleanerWnd.APP_WND_REFRESH_ACTION;
                        Intent intent4 = new Intent(activity, DefaultCleanerWnd.class);
                        intent4.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        activity.startActivity(intent4);
                        return;
                    }
                    return;
                } else if (itemId == 2131297418) {
                    if (RuntimePermissionsWnd.requestIfNeeded(activity, 404, RuntimePermissionsWnd.getStoragePermissions())) {
                        String str5 = SdCleanerWnd.SAVED_STATE_KEY;
                        Intent intent5 = new Intent(activity, SdCleanerWnd.class);
                        intent5.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        activity.startActivity(intent5);
                        return;
                    }
                    return;
                } else if (itemId == 2131297413) {
                    activity.launchClearAllWnd();
                    return;
                } else if (itemId == 2131297441) {
                    if (RuntimePermissionsWnd.requestIfNeeded(activity, 406, RuntimePermissionsWnd.getOverlayPermissions())) {
                        String str6 = ShowAppsOfGroupsWnd.TAG;
                        Intent intent6 = new Intent(activity, ShowAppsOfGroupsWnd.class);
                        // setFlags replaces all flags instead of adding to them, which on a fresh
                        // Intent gives the same result as addFlags.
                        intent6.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        activity.startActivity(intent6);
                        return;
                    }
                    return;
                } else if (itemId == 2131297421) {
                    if (FeatureFlags.isEnabled()) {
                        if (FeatureFlags.isEnabled()) {
                            // Unlike the other windows started directly in this switch, this one
                            // gets no FLAG_ACTIVITY_CLEAR_TOP.
                            activity.startActivity(new Intent(activity, DeviceSizeHistoryWnd.class));
                            return;
                        }
                        return;
                    }
                    return;
                } else if (itemId == 2131297459) {
                    String prefsTag = PrefsWnd.TAG;
                    CleanerSettings.openPrefsWindow(activity);
                    return;
                } else if (itemId == 2131297444) {
                    String prefsTag2 = PrefsWnd.TAG;
                    CleanerSettings.openMoreApps(activity);
                    return;
                } else if (itemId == 2131297460) {
                    OrientationUtil.show(activity, 400);
                    return;
                } else if (itemId == 2131297410) {
                    String aboutTag = AboutWnd.TAG;
                    MutationPolicies.launchAboutForResult(activity);
                    return;
                } else {
                    // Dynamic group entries occupy the ids just above the base id
                    byte b = activity.groupMenuIdBase;
                    int itemId2 = menuItem.getItemId();
                    // The range is inclusive and covers eleven ids; with base 100, id 103 looks up
                    // groupIds entry 3, whose group id is passed on as a long extra, and a missing
                    // entry opens nothing.
                    if (b <= itemId2 && itemId2 <= b + 10) {
                        Long l = (Long) activity.groupIds.get(menuItem.getItemId() - b);
                        if (l != null) {
                            long longValue = l.longValue();
                            String str7 = ShowAppsOfGroupsWnd.TAG;
                            Intent intent7 = new Intent(activity, ShowAppsOfGroupsWnd.class);
                            intent7.putExtra("", longValue);
                            intent7.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            activity.startActivity(intent7);
                            return;
                        }
                        return;
                    }
                    return;
                }
            case 8:
                dramerex.m11 signalWorker = (dramerex.m11) this.target;
                SignalRequest pendingRequest = (SignalRequest) this.argument;
                // The request is wrapped in a WorkerTask and handed to c.execute instead of being
                // processed on this thread.
                signalWorker.c.execute(new WorkerTask(signalWorker, pendingRequest, 1, 0L, (byte) 1));
                return;
            case 9:
                Integer num = (Integer) this.target;
                Runnable runnable = (Runnable) this.argument;
                ThreadPolicy policy = dramerex.j21.a;
                // setThreadPriority applies to the thread running this case, and the priority is
                // not restored after runnable returns.
                android.os.Process.setThreadPriority(num.intValue());
                runnable.run();
                return;
            case 10:
                on3 signalTask = (on3) this.target;
                ez2 signalRequest = (ez2) this.argument;
                t84 collector = signalTask.a;
                dramerex.la reporter = collector.c;
                // Elapsed wall-clock milliseconds are reported with 3000 on success. An r84
                // failure reports its own code, failure.a, and any other exception reports 4010.
                // Both failures rethrow as CollectionFailedException, so h is set only after
                // success.
                long currentTimeMillis = System.currentTimeMillis();
                try {
                    collector.a(collector.a(signalRequest));
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    reporter.a.a(3000, currentTimeMillis2, null, null);
                    new CompletionSignal().set(Boolean.TRUE);
                } catch (r84 failure) {
                    reporter.a(failure.a, System.currentTimeMillis() - currentTimeMillis, failure);
                    throw new CollectionFailedException(2);
                } catch (Exception e3) {
                    reporter.a(4010, System.currentTimeMillis() - currentTimeMillis, e3);
                    throw new CollectionFailedException(2);
                }
                signalTask.h.set(String.valueOf(signalRequest.a.y()));
                return;
            default:
                ((sn3) this.target).b((MotionEvent) this.argument);
                return;
        }
    }

}
