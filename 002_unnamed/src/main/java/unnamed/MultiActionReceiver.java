/*
 * A single BroadcastReceiver shared by many owners: the kind byte set at construction picks the
 * case in onReceive, which casts target to that owner's type, so kind and target type must match
 * or the cast fails. Each case reads the action and extras, then updates the owner's views or
 * fields, resumes pending work, or hands off to a Handler, coroutine, dispatcher or listener set.
 * Most cases ignore a null context or intent, and unknown actions fall through to a plain return.
 * The no-argument constructor fixes kind 17 with si3.d as target, and any kind without its own
 * case reaches the proxy-change branch.
 */
package unnamed;

import dramerex.si3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lorsaza.gphone.acc.acs.AutoAccessPipWnd;
import com.lorsaza.gphone.acc.acs.AutoAccessSrvc;
import com.lorsaza.gphone.acc.acs.BgAutoAccessPipWnd;
import com.lorsaza.gphone.acc.acs.BgBatchTaskerSrvc;
import com.lorsaza.gphone.acc.acs.BgBatchTaskerWnd;
import com.lorsaza.gphone.acc.acs.PersistentWaitToastSrvc;
import com.lorsaza.gphone.acc.main.PersistentToastPipWnd;
import com.lorsaza.gphone.acc.pref.PrefsWnd;
import com.lorsaza.gphone.acc.preferred.DefaultCleanerWnd;
import com.lorsaza.gphone.acc.widget.WidgetMainWnd;
import com.lorsaza.gphone.acc.wnd.ClearAllWnd;
import com.google.android.play.core.install.zza;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.chromium.net.ProxyChangeListener;

public final class MultiActionReceiver extends BroadcastReceiver {
    // selects which owner type this receiver dispatches to
    public final byte kind;
    /**
     * Owner the selected case casts to; its runtime type must fit kind, for example a ClearAllWnd
     * for kind 8 or a NetworkStateHandler for kind 11.
     */
    public final Object target;

    public MultiActionReceiver(byte b, Object obj, boolean z) {
        this.kind = b;
        this.target = obj;
    }

    /**
     * Same as the three-argument constructor, with target given before kind.
     */
    public MultiActionReceiver(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    /**
     * Fixed to kind 17 with si3.d as target, so this instance only reacts to screen-off and
     * screen-on actions.
     */
    public MultiActionReceiver() {
        this.kind = 17;
        this.target = si3.d;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Only kind 12 can clear this flag; it is then passed to scheduleCacheClear and stays true
        // exactly when the window was brought to the front.
        boolean z = true;
        // Every case returns after handling, so one broadcast touches at most one owner.
        switch (this.kind) {
            // Kind 0 releases the controller on any broadcast, without looking at the action.
            case 0:
                ((ReceiverController) this.target).release();
                return;

            case 1: {
                AutoAccessPipWnd autoAccessPipWnd = (AutoAccessPipWnd) this.target;
                // A null context or intent is ignored rather than failing; the same guard recurs
                // in most later kinds.
                if (!(context == null || intent == null)) {
                    String action2 = intent.getAction();
                    if (AppUtils4.equalsNullable(action2, AutoAccessPipWnd.actionHide)) {
                        if (AutoAccessPipWnd.debug) {
                            CalcLog.log(autoAccessPipWnd, "acs.Toast: finish");
                        }
                        autoAccessPipWnd.finish();
                    } else if (AppUtils4.equalsNullable(action2, AutoAccessPipWnd.actionCancel)) {
                        CalcLog.log(autoAccessPipWnd, "acs.Toast: user tap Cancel button");
                        AutoAccessSrvc.abortAndFinish(autoAccessPipWnd);
                        EventBus2.instance.post(new CancelEvent());
                        if (AutoAccessPipWnd.debug) {
                            CalcLog.log(autoAccessPipWnd, "acs.Toast: finish");
                        }
                        autoAccessPipWnd.finish();
                    } else if (AppUtils4.equalsNullable(action2, AutoAccessPipWnd.actionUpdateProgress)) {
                        autoAccessPipWnd.updateFromIntent(intent);
                    } else if (AppUtils4.equalsNullable(action2, "com.lorsaza.gphone.app2sd.AutoAccessSrvc.ActionProgressUpdated")) {
                        String stringExtra = intent.getStringExtra("pm");
                        if (stringExtra != null && stringExtra.length() != 0) {
                            ((TextView) autoAccessPipWnd.progressLabelView.getValue()).setText(stringExtra);
                        }
                    }
                }
                return;
            }

            case 2: {
                AutoAccessSrvc autoAccessSrvc = (AutoAccessSrvc) this.target;
                if (!(context == null || intent == null)) {
                    String action3 = intent.getAction();
                    if ("com.lorsaza.gphone.app2sd.AutoAccessSrvc.ActionDisableSrvc".equals(action3)) {
                        CalcLog.log(context, "acs srvc: ask to disable");
                        autoAccessSrvc.disableSelf();
                    } else if ("com.lorsaza.gphone.app2sd.AutoAccessSrvc.ActionOnSetEnable".equals(action3)) {
                        // The "se" extra picks the value passed to requestH: 10 when true, 60000
                        // when false or absent.
                        if (intent.getBooleanExtra("se", false)) {
                            autoAccessSrvc.requestH(10L);
                        } else {
                            autoAccessSrvc.requestH(60000L);
                        }
                    }
                }
                return;
            }

            case 3:
                // On the clear-finished action the cache clearer is aborted first and only
                // afterwards is a cache check scheduled with the receiving context.
                if (AppUtils4.equalsNullable(intent.getAction(), "com.lorsaza.gphone.acc.ActionClearAppCachesFinished")) {
                    ((CacheClearer2) this.target).abort("clear cache finished");
                    AppUtils3.scheduleCacheCheck(context);
                    return;
                }
                return;

            case 4: {
                BgAutoAccessPipWnd bgAutoAccessPipWnd = (BgAutoAccessPipWnd) this.target;
                if (!(context == null || intent == null)) {
                    String action4 = intent.getAction();
                    if (AppUtils4.equalsNullable(action4, BgAutoAccessPipWnd.actionHide)) {
                        CalcLog.log(bgAutoAccessPipWnd, "acs.Toast: finish");
                        bgAutoAccessPipWnd.finish();
                    } else if (AppUtils4.equalsNullable(action4, BgAutoAccessPipWnd.actionUpdateProgress)) {
                        // Missing current or total extras arrive as -1 and missing label or
                        // message as null, and are passed to updateProgress unchanged.
                        bgAutoAccessPipWnd.updateProgress(intent.getIntExtra(BgAutoAccessPipWnd.extraCur, -1), intent.getIntExtra(BgAutoAccessPipWnd.extraTotal, -1), intent.getStringExtra(BgAutoAccessPipWnd.extraLabel), intent.getStringExtra(BgAutoAccessPipWnd.extraMsg));
                    } else if (AppUtils4.equalsNullable(action4, "com.lorsaza.gphone.app2sd.AutoAccessSrvc.ActionProgressUpdated")) {
                        String stringExtra2 = intent.getStringExtra("pm");
                        if (!(stringExtra2 == null || stringExtra2.length() == 0)) {
                            ((TextView) bgAutoAccessPipWnd.progressLabelView.getValue()).setText(stringExtra2);
                        }
                    }
                }
                return;
            }

            case 5: {
                // Stays empty when "sc" is true; only a failure fills it with an error text.
                String str = "";
                BgBatchTaskerSrvc bgBatchTaskerSrvc = (BgBatchTaskerSrvc) this.target;
                if (!(context == null || intent == null)) {
                    String action5 = intent.getAction();
                    if (action5 != null && action5.equals("com.lorsaza.gphone.app2sd.AutoAccessSrvc.ActionFinished2")) {
                        boolean booleanExtra = intent.getBooleanExtra("sc", false);
                        boolean booleanExtra2 = intent.getBooleanExtra("cu", false);
                        String stringExtra3 = intent.getStringExtra("ap");
                        // The log tail adds ", cancelled by user" only for a failure with "cu"
                        // set; success adds nothing more.
                        CalcLog.log(context, "acs.ACTION_FINISHED2 received for " + stringExtra3 + ", " + (booleanExtra ? "succ" : "fail") + (!booleanExtra ? booleanExtra2 ? ", cancelled by user" : "" : ""));
                        if (!booleanExtra) {
                            // Failure text comes from AutoAccessSrvc.getError, falling back to a
                            // resource string upper-cased in the device locale when that is null
                            // or empty.
                            str = AutoAccessSrvc.getError(context);
                            if (str == null || str.length() == 0) {
                                str = bgBatchTaskerSrvc.getString(2131886219).toUpperCase(DeviceInfoKt.getLocale());
                            }
                        }
                        // The pending continuation is resumed once and then cleared, so a repeated
                        // finish broadcast finds null and does nothing; with no pending result the
                        // broadcast is dropped.
                        ContinuationHolder continuationHolder = bgBatchTaskerSrvc.pendingResult;
                        if (continuationHolder != null) {
                            continuationHolder.resumeWith(new BatchResult(str, booleanExtra2));
                            bgBatchTaskerSrvc.pendingResult = null;
                        }
                    }
                }
                return;
            }

            case 6:
                if (intent != null && AppUtils4.equalsNullable(intent.getAction(), "com.lorsaza.gphone.acc.acs.BgBatchTaskerWnd.ActionDirectOpenAppInfo")) {
                    // Aborting stops an ordered broadcast from reaching lower-priority receivers,
                    // and it happens even when the "pkg" extra is empty and nothing is opened.
                    abortBroadcast();
                    String stringExtra5 = intent.getStringExtra("pkg");
                    if (!(stringExtra5 == null || stringExtra5.length() == 0)) {
                        CalcLog.log(context, "acs: higher receiver receives ACTION_DIRECT_OPEN_APP_INFO for " + stringExtra5);
                        BgBatchTaskerWnd bgBatchTaskerWnd = (BgBatchTaskerWnd) this.target;
                        bgBatchTaskerWnd.openAppInfo(stringExtra5);
                        return;
                    }
                    return;
                }
                return;

            case 7: {
                BatteryStateHolder batteryStateHolder = (BatteryStateHolder) this.target;
                // The holder's state picks which broadcast family is read: 0 for power and
                // charging, 1 for battery low or okay, anything else for storage low or ok; each
                // maps to TRUE or FALSE, and other actions leave the holder unchanged.
                switch (batteryStateHolder.state) {
                    case 0: {
                        String action6 = intent.getAction();
                        if (action6 != null) {
                            BatteryMonitor.getInstance();
                            switch (action6) {
                                case "android.intent.action.ACTION_POWER_DISCONNECTED":
                                    batteryStateHolder.update(Boolean.FALSE);
                                    break;
                                case "android.os.action.DISCHARGING":
                                    batteryStateHolder.update(Boolean.FALSE);
                                    break;
                                case "android.os.action.CHARGING":
                                    batteryStateHolder.update(Boolean.TRUE);
                                    break;
                                case "android.intent.action.ACTION_POWER_CONNECTED":
                                    batteryStateHolder.update(Boolean.TRUE);
                                    break;
                                default:
                                    break;
                            }
                        }
                        break;
                    }
                    case 1:
                        if (intent.getAction() != null) {
                            BatteryMonitor.getInstance();
                            String batteryAction = intent.getAction();
                            if ("android.intent.action.BATTERY_LOW".equals(batteryAction)) {
                                batteryStateHolder.update(Boolean.FALSE);
                            } else if ("android.intent.action.BATTERY_OKAY".equals(batteryAction)) {
                                batteryStateHolder.update(Boolean.TRUE);
                            }
                        }
                        break;
                    default:
                        if (intent.getAction() != null) {
                            BatteryMonitor.getInstance();
                            String storageAction = intent.getAction();
                            if ("android.intent.action.DEVICE_STORAGE_OK".equals(storageAction)) {
                                batteryStateHolder.update(Boolean.TRUE);
                            } else if ("android.intent.action.DEVICE_STORAGE_LOW".equals(storageAction)) {
                                batteryStateHolder.update(Boolean.FALSE);
                            }
                        }
                        break;
                }
                return;
            }

            case 8: {
                String action7 = intent.getAction();
                // Only ClearAllWnd.actionCleared is handled; a null action is skipped.
                if (action7 != null && action7.equals(ClearAllWnd.actionCleared)) {
                    ClearAllWnd clearAllWnd = (ClearAllWnd) this.target;
                    clearAllWnd.clearView.setVisibility(4);
                    clearAllWnd.clearButton.setEnabled(true);
                    // Global state is refreshed before the window refreshes its own, and the
                    // result dialog is shown only while the window is still valid.
                    StateRegistry.getInstance().stateRefresher.refreshState();
                    clearAllWnd.refreshState(true);
                    if (!clearAllWnd.IsWndInvalid()) {
                        long freeStorageSpace = DeviceUtils.getFreeStorageSpace();
                        long j = clearAllWnd.totalSize;
                        // Free space is raised to at least totalSize, so freed is never negative.
                        // Example: free 5000 and totalSize 4000 give freed 1000 and 1000 * 100 /
                        // 4000 = 25 percent; free 3000 gives freed 0.
                        if (freeStorageSpace < j) {
                            freeStorageSpace = j;
                        }
                        long freed = freeStorageSpace - j;
                        NativeBannerFactory.showErrorDialog(clearAllWnd, clearAllWnd.getString(2131886359, AppUtils4.formatByteSize(2, freed, false), Float.valueOf(freed * 100.0f / j)));
                        return;
                    }
                    return;
                }
                return;
            }

            case 9: {
                String encodedSchemeSpecificPart;
                RandomHolder randomHolder = (RandomHolder) this.target;
                String action8 = intent.getAction();
                Uri data = intent.getData();
                // Goes on only for a non-empty package URI with either PACKAGE_ADDED or a
                // PACKAGE_REMOVED whose EXTRA_REPLACING is false, so the removal half of an update
                // is ignored.
                if (!(data == null || (encodedSchemeSpecificPart = data.getEncodedSchemeSpecificPart()) == null || encodedSchemeSpecificPart.length() == 0 || (!"android.intent.action.PACKAGE_ADDED".equalsIgnoreCase(action8) && (!"android.intent.action.PACKAGE_REMOVED".equalsIgnoreCase(action8) || intent.getBooleanExtra("android.intent.extra.REPLACING", false))))) {
                    Handler handler = randomHolder.handler;
                    if (handler == null) {
                        handler = null;
                    }
                    // Removing any queued message 10 before re-sending it 1000 ms later debounces
                    // bursts: five package events within a second yield one message, one second
                    // after the last.
                    handler.removeMessages(10);
                    Handler handler2 = randomHolder.handler;
                    (handler2 == null ? null : handler2).sendEmptyMessageDelayed(10, 1000L);
                    // goAsync keeps the broadcast open past onReceive, and its PendingResult is
                    // handed to the task launched on the IO context.
                    BroadcastReceiver.PendingResult goAsync = goAsync();
                    AppUtils2.launchCoroutineDefault(AppScope.scope, CoroutineContexts.ioContext, 0, new SuspendLambdaTask(goAsync, null, (byte) 5), 2);
                    return;
                }
                return;
            }

            case 10: {
                DefaultCleanerWnd defaultCleanerWnd = (DefaultCleanerWnd) this.target;
                String action = intent.getAction();
                // A null action leaves the window untouched; any other action empties the list
                // state below.
                if (action != null) {
                    // Only the refresh action clears the resolver; package and location changes
                    // keep it but still drop the adapter, selection and descriptions.
                    if (action.equals(DefaultCleanerWnd.REFRESH_ACTION)) {
                        defaultCleanerWnd.resolver.clear();
                    }
                    defaultCleanerWnd.adapter = null;
                    defaultCleanerWnd.listView.setAdapter(null);
                    defaultCleanerWnd.selected = null;
                    defaultCleanerWnd.descriptions = null;
                    // The toast and the reload happen only while the window is resumed; otherwise
                    // it stays emptied with no adapter on the list.
                    if (defaultCleanerWnd.resumed) {
                        if (action.equals("com.lorsaza.gphone.acc.PkgChanged")) {
                            CommonUtils.showToast(defaultCleanerWnd, 2131886817, 0);
                        } else if (action.equals("com.lorsaza.gphone.acc.AppLocationChanged")) {
                            CommonUtils.showToast(defaultCleanerWnd, 2131886131, 0);
                        } else if (action.equals(DefaultCleanerWnd.REFRESH_ACTION)) {
                            CommonUtils.showToast(defaultCleanerWnd, 2131886870, 0);
                        }
                        defaultCleanerWnd.loadPackages();
                        return;
                    }
                    return;
                }
                return;
            }

            case 11: {
                NetworkStateHandler networkStateHandler = (NetworkStateHandler) this.target;
                if (intent != null) {
                    String action9 = intent.getAction();
                    // Airplane mode is posted as message 10 with arg1 1 or 0, and only when the
                    // "state" extra exists; a missing extra is dropped rather than read as false.
                    if ("android.intent.action.AIRPLANE_MODE".equals(action9)) {
                        if (intent.hasExtra("state")) {
                            boolean booleanExtra3 = intent.getBooleanExtra("state", false);
                            Handler handler3 = networkStateHandler.handler;
                            handler3.sendMessage(handler3.obtainMessage(10, booleanExtra3 ? 1 : 0, 0));
                            return;
                        }
                        return;
                    } else if ("android.net.conn.CONNECTIVITY_CHANGE".equals(action9)) {
                        // Connectivity changes post message 9 carrying the current active
                        // NetworkInfo, which is null when no network is active.
                        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
                        Handler handler4 = networkStateHandler.handler;
                        handler4.sendMessage(handler4.obtainMessage(9, activeNetworkInfo));
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            }

            case 12: {
                ClearCacheWnd clearCacheWnd = (ClearCacheWnd) this.target;
                Set set = clearCacheWnd.clearedPackages;
                if (!(context == null || intent == null)) {
                    String action10 = intent.getAction();
                    // Every action is ignored unless the window is waiting on app info.
                    if (clearCacheWnd.waitingAppInfo) {
                        // An app start moves the package from pending to cleared; with a null
                        // pending list only the cleared set records it.
                        if ("com.lorsaza.gphone.acc.acs.BgBatchTaskerSrvc.ActionAppStart2".equals(action10)) {
                            String stringExtra6 = intent.getStringExtra("pkg");
                            ArrayList arrayList3 = clearCacheWnd.pendingPackages;
                            if (arrayList3 != null) {
                                arrayList3.remove(stringExtra6);
                            }
                            set.add(stringExtra6);
                        } else if ("com.lorsaza.gphone.acc.acs.BgBatchTaskerSrvc.ActionAppFinished2".equals(action10)) {
                            intent.getStringExtra("pkg");
                        } else if ("com.lorsaza.gphone.acc.acs.BgBatchTaskerSrvc.ActionBatchTaskStart2".equals(action10)) {
                            BatchRunningFlag.running = false;
                        } else if ("com.lorsaza.gphone.acc.acs.BgBatchTaskerSrvc.ActionBatchTaskFinished2".equals(action10)) {
                            clearCacheWnd.reloadAll();
                            BatchRunningFlag.running = true;
                        } else if (!"com.lorsaza.gphone.app2sd.AutoAccessSrvc.ActionFinished2".equals(action10)
                                && "com.lorsaza.gphone.app2sd.AutoAccessSrvc.ActionFinished".equals(action10)) {
                            // Only ActionFinished is handled here, ActionFinished2 being excluded.
                            // Success maps the package to an empty string; failure maps it to the
                            // error text, with the same resource fallback as kind 5, and sets
                            // turboEnabledFlag.
                            Map map = clearCacheWnd.pendingSizes;
                            boolean booleanExtra4 = intent.getBooleanExtra("sc", false);
                            boolean booleanExtra5 = intent.getBooleanExtra("cu", false);
                            String stringExtra8 = intent.getStringExtra("ap");
                            CalcLog.log(clearCacheWnd, "acs.ACTION_FINISHED received, " + (booleanExtra4 ? "succ" : "fail") + ", " + stringExtra8 + (booleanExtra5 ? ", cancelled by user" : ""));
                            if (booleanExtra4) {
                                map.put(stringExtra8, "");
                            } else {
                                String error = AutoAccessSrvc.getError(clearCacheWnd);
                                if (TextUtils.isEmpty(error)) {
                                    error = clearCacheWnd.getString(2131886219).toUpperCase();
                                }
                                map.put(stringExtra8, error);
                                clearCacheWnd.turboEnabledFlag = true;
                            }
                            // With the service flag on, the window comes to the front only when
                            // nothing is pending or the cleared count is a positive multiple of
                            // 10; otherwise z becomes false. Example: 20 cleared with more pending
                            // brings it forward, 7 cleared does not.
                            if (AutoAccessSrvc.isSfmEnabled(clearCacheWnd)) {
                                int size2 = set.size();
                                ArrayList arrayList4 = clearCacheWnd.pendingPackages;
                                if (arrayList4 != null && !arrayList4.isEmpty() && (size2 <= 0 || size2 % 10 != 0)) {
                                    z = false;
                                } else {
                                    clearCacheWnd.bringToFront();
                                }
                            } else {
                                clearCacheWnd.bringToFront();
                            }
                            if (clearCacheWnd.pendingPackages != null) {
                                // A failure empties the pending list, ending the batch, when the
                                // user cancelled or the stop-on-error preference is set; a success
                                // never does.
                                if (!booleanExtra4 && (booleanExtra5 || PrefsWnd.isStopWhenErrorClearCache())) {
                                    clearCacheWnd.pendingPackages.clear();
                                }
                                // With a notify handler the next step is scheduled, passing z;
                                // without one clearing continues directly. Neither runs when
                                // pendingPackages is null.
                                WindowMessageHandler windowMessageHandler = clearCacheWnd.notifyHandler;
                                if (windowMessageHandler != null) {
                                    windowMessageHandler.scheduleCacheClear(z);
                                    return;
                                }
                                clearCacheWnd.continueClearing();
                            }
                        }
                    }
                }
                return;
            }

            case 13: {
                PersistentToastPipWnd persistentToastPipWnd = (PersistentToastPipWnd) this.target;
                if (!(context == null || intent == null)) {
                    String action11 = intent.getAction();
                    // Hide and cancel both only finish the window here, with no abort of other
                    // work.
                    if (AppUtils4.equalsNullable(action11, PersistentToastPipWnd.ACTION_HIDE)) {
                        persistentToastPipWnd.finish();
                    } else if (AppUtils4.equalsNullable(action11, PersistentToastPipWnd.ACTION_CANCEL)) {
                        persistentToastPipWnd.finish();
                    } else if (AppUtils4.equalsNullable(action11, PersistentToastPipWnd.ACTION_UPDATE_PROGRESS)) {
                        // The message extra is set as the title even when it is null.
                        String stringExtra9 = intent.getStringExtra(PersistentToastPipWnd.EXTRA_MESSAGE);
                        ((TextView) persistentToastPipWnd.titleView.getValue()).setText(stringExtra9);
                    }
                }
                return;
            }

            case 14: {
                PersistentWaitToastSrvc persistentWaitToastSrvc = (PersistentWaitToastSrvc) this.target;
                // Every precondition, including a created label view and the progress-updated
                // action, must hold; empty text is not written.
                if (!(context == null || context.getResources() == null || intent == null || persistentWaitToastSrvc.progressLabelView == null || !"com.lorsaza.gphone.app2sd.AutoAccessSrvc.ActionProgressUpdated".equals(intent.getAction()))) {
                    String stringExtra10 = intent.getStringExtra("pm");
                    if (!TextUtils.isEmpty(stringExtra10)) {
                        persistentWaitToastSrvc.progressLabelView.setText(stringExtra10);
                    }
                }
                return;
            }

            case 15: {
                String statusAction = intent.getAction();
                // The "su" status triggers a refresh only for 1 or 2; a missing extra defaults to
                // 0 and is ignored.
                if (statusAction != null && statusAction.equals("com.lorsaza.gphone.acc.widget.AppMgrSrvc.ActionStatusUpdated")) {
                    int intExtra = intent.getIntExtra("su", 0);
                    if (intExtra == 1 || intExtra == 2) {
                        androidx.fragment.app.iau storageInfoFragment = (StorageInfoFragment) this.target;
                        View view = storageInfoFragment.躘;
                        // No task is launched when the fragment's view field is null.
                        if (view != null) {
                            Launcher.launch(storageInfoFragment, new SuspendableTask(storageInfoFragment, view, null, (byte) 27));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }

            case 16: {
                WidgetMainWnd widgetMainWnd = (WidgetMainWnd) this.target;
                if (!(context == null || intent == null)) {
                    String action12 = intent.getAction();
                    // Acts only after returning from settings and only on ActionFinished; other
                    // actions are ignored.
                    if (widgetMainWnd.returnedFromSettings && "com.lorsaza.gphone.app2sd.AutoAccessSrvc.ActionFinished".equals(action12)) {
                        CalcLog.log(context, "acs.ACTION_FINISHED received by widget, " + (intent.getBooleanExtra("sc", false) ? "succ" : "fail"));
                        String str6 = AutoAccessSrvc.locale;
                        // Relaunches this window with the given intent flags before finishing the
                        // auto-access clear.
                        Intent intent4 = new Intent(widgetMainWnd, WidgetMainWnd.class);
                        intent4.addFlags(603979776);
                        widgetMainWnd.startActivity(intent4);
                        widgetMainWnd.finishAutoAccessClear();
                        return;
                    }
                    return;
                }
                return;
            }

            case 17: {
                si3 si3 = (si3) this.target;
                // Screen off calls a with true and sets b to true; screen on passes false and sets
                // b to false; other actions do nothing.
                if (intent.getAction().equals("android.intent.action.SCREEN_OFF")) {
                    si3.a(true, si3.c);
                    si3.b = true;
                    return;
                } else if (intent.getAction().equals("android.intent.action.SCREEN_ON")) {
                    si3.a(false, si3.c);
                    si3.b = false;
                    return;
                } else {
                    return;
                }
            }

            case 18:
                if (!(context == null || intent == null)) {
                    String action13 = intent.getAction();
                    // Only a non-empty TIMEZONE_CHANGED action clears the cached focus fields and,
                    // under the AppUtils2 class lock, the cached calendar.
                    if (action13 != null && action13.length() != 0) {
                        if ("android.intent.action.TIMEZONE_CHANGED".equals(action13)) {
                            BaseApplication baseApplication = (BaseApplication) this.target;
                            intent.getStringExtra("time-zone");
                            BaseApplication application = (RandomHolder) baseApplication;
                            FocusUtils.lastFocused = null;
                            FocusUtils.lastFocusedNode = null;
                            application.getLifecycleCallbacks();
                            synchronized (AppUtils2.class) {
                                AppUtils2.cachedCalendar = null;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;

            case 19: {
                ListenerRegistryHolder listenerRegistryHolder = (InstallListenerRegistry) this.target;
                // Broadcasts naming another package are logged and dropped; only this app's own
                // package name goes on.
                boolean ownPackage = context.getPackageName().equals(intent.getStringExtra("package.name"));
                ExtrasLogger extrasLogger = listenerRegistryHolder.logger;
                if (!ownPackage) {
                    Object[] objArr = new Object[1];
                    objArr[0] = intent.getStringExtra("package.name");
                    extrasLogger.log("ListenerRegistryBroadcastReceiver received broadcast for third party app: %s", objArr);
                    return;
                }
                extrasLogger.log("List of extras in received intent:");
                // Every extra is logged as key and value, then the two fields used for the state
                // are logged again.
                for (String next2 : intent.getExtras().keySet()) {
                    ExtrasLogger extrasLogger2 = listenerRegistryHolder.logger;
                    Object[] objArr2 = new Object[2];
                    objArr2[0] = next2;
                    objArr2[1] = intent.getExtras().get(next2);
                    extrasLogger2.log("Key: %s; value: %s", objArr2);
                }
                ExtrasLogger extrasLogger3 = listenerRegistryHolder.logger;
                extrasLogger3.log("List of extras in received intent needed by fromUpdateIntent:");
                Object[] objArr3 = new Object[2];
                objArr3[0] = "install.status";
                objArr3[1] = Integer.valueOf(intent.getIntExtra("install.status", 0));
                extrasLogger3.log("Key: %s; value: %s", objArr3);
                Object[] objArr4 = new Object[2];
                objArr4[0] = "error.code";
                objArr4[1] = Integer.valueOf(intent.getIntExtra("error.code", 0));
                extrasLogger3.log("Key: %s; value: %s", objArr4);
                // Install state is built from the extras, with 0 for any missing number and null
                // for a missing package name.
                zza installState = new zza(intent.getIntExtra("install.status", 0), intent.getLongExtra("bytes.downloaded", 0L), intent.getLongExtra("total.bytes.to.download", 0L), intent.getIntExtra("error.code", 0), intent.getStringExtra("package.name"));
                Object[] objArr5 = new Object[1];
                objArr5[0] = installState;
                listenerRegistryHolder.logger.log("ListenerRegistryBroadcastReceiver.onReceive: %s", objArr5);
                // Listeners are copied into a HashSet under the holder's lock, so a listener that
                // adds or removes listeners during onStateUpdate does not disturb this iteration.
                synchronized (listenerRegistryHolder) {
                    for (RegistryListener registryListener : new HashSet<>(listenerRegistryHolder.listeners)) {
                        registryListener.relay.listener.onStateUpdate(installState);
                    }
                }
                return;
            }

            case 20: {
                AdRequestState adRequestState = (AdRequestState) this.target;
                // A null intent or action is only logged through the error logger; each logger and
                // the dispatcher go through requireNonNull before use.
                if (intent == null) {
                    LoggerHolder loggerHolder = adRequestState.loggerHolder;
                    AdRequestState.requireNonNull(loggerHolder);
                    loggerHolder.errorLogger.log("App receiver called with null intent");
                    return;
                }
                String action14 = intent.getAction();
                if (action14 == null) {
                    LoggerHolder loggerHolder = adRequestState.loggerHolder;
                    AdRequestState.requireNonNull(loggerHolder);
                    loggerHolder.errorLogger.log("App receiver called with null action");
                } else if (action14.equals("com.google.android.gms.measurement.BATCHES_AVAILABLE")) {
                    LoggerHolder loggerHolder = adRequestState.loggerHolder;
                    AdRequestState.requireNonNull(loggerHolder);
                    loggerHolder.infoLogger.log("[sgtm] App Receiver notified batches are available");
                    BatchDispatcher batchDispatcher = adRequestState.dispatcher;
                    AdRequestState.requireNonNull(batchDispatcher);
                    batchDispatcher.dispatch(new BatchRunnable(this, (byte) 8));
                } else {
                    LoggerHolder loggerHolder = adRequestState.loggerHolder;
                    AdRequestState.requireNonNull(loggerHolder);
                    loggerHolder.errorLogger.log("App receiver called with unknown action");
                }
                return;
            }

            // Any kind above 20, or below 0, lands here and treats target as a
            // ProxyChangeListener, reacting only to PROXY_CHANGE.
            default:
                if ("android.intent.action.PROXY_CHANGE".equals(intent.getAction())) {
                    ((ProxyChangeListener) this.target).updateProxyConfigFromConnectivityManager(intent);
                    return;
                }
                return;
        }
    }
}
