/*
 * Runs one step of a startup sequence over the main activity, chosen by the mode byte. The steps
 * are consent, an ad-free offer, an ad slot refresh, app setup, a root question, an update notice,
 * runtime permissions, the privacy policy with the use counter, an interstitial, and a final
 * check. Each step either calls next() to move on, or claims the turn with markHandled() or
 * markWaiting() and opens a screen, dialog or async task instead. The consent step shows how a
 * waiting step is closed: on its failure paths it calls complete() itself.
 */
package unnamed;

import android.content.Intent;

import com.lorsaza.gphone.acc.misc.AdFreeRewardedVideoWnd;
import com.lorsaza.gphone.acc.pref.PrefsWnd;
import com.lorsaza.gphone.acc.setup.AppSetupWnd;
import com.lorsaza.gphone.acc.wnd.AboutWnd;
import com.lorsaza.gphone.acc.wnd.LicWnd;
import com.lorsaza.gphone.acc.wnd.RuntimePermissionsWnd;
import com.lorsaza.gphone.base.pref.DefaultSharedPreferenceHandler.NativeSharedPreferencesHandler;

import java.util.ArrayList;
import java.util.Random;

public final class StartupFlowStep extends FlowStep {
    /**
     * Picks the branch in run: 0 to 8 select fixed steps, and any other value runs the default
     * branch.
     */
    public final byte mode;

    public StartupFlowStep(byte mode) {
        this.mode = mode;
    }

    @Override
    public final void run(MainActivityBase activity) {
        switch (this.mode) {
            case 0: {
                AppSettings settings = AppSettings.current;
                // Consent runs only when the app is unlicensed, settings are ready and the app has
                // been used at least twice. Otherwise the step moves on via next().
                if (!settings.licensed.get() && settings.ready.get()) {
                    String componentKey = PrefsWnd.componentExtraKey;
                    if (SettingsHelper.getAppUseCount() >= 2) {
                        // From here the step waits instead of calling next(). Each exit below
                        // either leaves the consent listener to finish or completes the step
                        // directly.
                        FlowStep.markWaiting(this);
                        MultiTypeHolder holder = new MultiTypeHolder(this, (byte) 15);
                        ConfigHolder5 configHolder = new ConfigHolder5(activity, this);
                        ConsentUtils.initialized.set(true);
                        BaseApplication app = BaseApplication.instance;
                        // When consent is skipped, the step completes at once and the result
                        // handler gets false.
                        if (EncoderBase.getInstance().skipConsent()) {
                            complete();
                            configHolder.handleResult(false);
                            return;
                        }

                        try {
                            ConsentRequest listener = new ConsentRequest(activity, (byte) 1);
                            Checks.wrapTask(listener.start())
                                    .addListener(new ConsentListener(activity, holder, configHolder));
                        } catch (Throwable e) {
                            // A failure to start the request is reported, then handled the same
                            // way as a skip: complete, then false.
                            AppUtils3.reportError(activity, "update consent info err", e, false);
                            e.toString();
                            ((StartupFlowStep) holder.target).complete();
                            configHolder.handleResult(false);
                        }
                        return;
                    }
                }
                next();
                return;
            }
            case 1: {
                activity.getClass();
                // A finishing activity, or an interstitial that is not due, skips straight to
                // next().
                if (MainActivityBase.shouldShowInterstitial(true) && !activity.isFinishing()) {
                    // An invalid window finishes the activity but still falls through to next().
                    if (activity.IsWndInvalid()) {
                        activity.finish();
                    } else {
                        Random random = RandomHolder.random;
                        BaseApplication app = SideSheetHelper.obtainDefaultInstance();
                        app.checkSessionTime();
                        // The offer opens only below the usage limit, while the activity is
                        // visible, and when checkAdFreeState returns 1. Any other state moves on.
                        if (app.usageCount < HandlerQueue.usageLimit() && activity.IsVisible()) {
                            ActivityLauncher launcher = activity.activityLauncher3;
                            int state = AdFreeRewardedVideoWnd.checkAdFreeState(activity, false);
                            if (1 == state) {
                                launcher.launch(new Intent(activity, AdFreeRewardedVideoWnd.class), null);
                                activity.getViewModel().markHandled();
                                return;
                            }
                        }
                    }
                }
                next();
                return;
            }
            case 2: {
                AppSettings settings = AppSettings.current;
                if (settings.ready.get() && !settings.licensed.get()) {
                    // Requires settings to be ready, unlicensed and not suppressed, and the view
                    // model's readyState to be true.
                    if (!settings.suppressed.get() && (Boolean) ((ValueHolder) activity.getViewModel().readyState).getValue()) {
                        // Once this step has claimed the turn it never calls next(); it ends with
                        // a slot refresh or the coroutine task.
                        activity.getViewModel().markHandled();
                        if (!UnitValue.enabled2) {
                            activity.refreshSlot2();
                            return;
                        }
                        AdManager adManager = UnitValue.INSTANCE;
                        // A showing or still-fresh ad only refreshes the slot. Only a stale one
                        // starts SuspendTask on the main immediate context.
                        if (adManager.isShowing()) {
                            activity.refreshSlot2();
                        } else if (!adManager.isStale(activity)) {
                            activity.refreshSlot2();
                        } else {
                            AppUtils2.launchCoroutineDefault(ScopeUtils.scopeOf(activity),
                                    CoroutineContexts.mainImmediateContext, 0,
                                    new SuspendTask(activity, activity, null, (byte) 1), 2);
                        }
                        return;
                    }
                }
                next();
                return;
            }
            case 3: {
                int requestCode = AppSetupWnd.REQUEST_NONE;
                // The setup screen is considered only in setup mode and only while the AppSetupWnd
                // store's flag is still false.
                if (AlertDialogBuilder.isSetupMode()) {
                    MultiTypeHolder holder = StorageRegistry.prefs;
                    boolean setupDone = holder.store("AppSetupWnd").getBoolean("", false);
                    if (!setupDone) {
                        String componentKey = PrefsWnd.componentExtraKey;
                        int appUseCount = SettingsHelper.getAppUseCount();
                        // && binds before ||, so any one of three cases opens setup. They are: a
                        // use count of at most 1 with the description not yet shown, permission
                        // not granted, or notifications disabled where supported.
                        if (appUseCount <= 1 && !holder.store("AppSetupShowDescFrg").getBoolean("", false)
                                || AlertDialogBuilder.isSetupMode() && !DelegateBase.isGranted(activity)
                                || BuildChecker.isSupported() && !ApiCompat.notificationsEnabled(activity)) {
                            activity.getViewModel().markHandled();
                            activity.activityLauncher1
                                    .launch(
                                            new Intent(
                                                    activity,
                                                    AppSetupWnd.class),
                                            null);
                            return;
                        }
                    }
                }
                next();
                return;
            }
            case 4: {
                String componentKey = PrefsWnd.componentExtraKey;
                boolean hasRoot = SettingsHelper.hasRootAccess();
                // Asks about root only when the app lacks it, a root shell is available and the
                // question is not yet recorded as asked.
                if (!hasRoot && RootShell.isAvailable()) {
                    MultiTypeHolder holder = StorageRegistry.prefs;
                    boolean isAsked = holder.store("").getBoolean("RequestRootAccessQuestionDlgFrg", false);
                    if (!isAsked) {
                        androidx.fragment.app.FragmentManager fm = activity.getSupportFragmentManager();
                        // A fragment already present under this tag makes the step just claim the
                        // turn without showing another dialog.
                        if (fm.欓("") != null) {
                            activity.getViewModel().markHandled();
                            return;
                        }
                        // With an invalid window no dialog is shown and the flow moves on.
                        if (!WindowUtils.IsWndInvalid(activity)) {
                            RootQuestionDialog question = new RootQuestionDialog();
                            CalcLog.showDialog(activity, question, fm, "");
                            activity.getViewModel().markHandled();
                            return;
                        }
                    }
                }
                next();
                return;
            }
            case 5: {
                String aboutKey = PrefsWnd.componentExtraKey;
                // When an update is needed, the about screen opens with argument 1 on launcher 2;
                // otherwise the step moves on.
                boolean updateNeeded = SettingsHelper.isUpdateNeeded();
                if (updateNeeded) {
                    activity.getViewModel().markHandled();
                    String aboutExtra = AboutWnd.componentExtraKey;
                    Intent intent = ValuePolicy.createAboutIntent(activity, 1);
                    activity.activityLauncher2.launch(intent, null);
                } else {
                    next();
                }
                return;
            }
            case 6: {
                ActivityLauncher launcher = activity.activityLauncher4;
                String extra = RuntimePermissionsWnd.PERMISSIONS_EXTRA;
                ArrayList<String> permissions = new ArrayList<>();
                // The list is empty here, so an empty array is passed. A false result claims the
                // turn and a true one moves on.
                String[] perms = permissions.toArray(new String[0]);
                boolean granted = RuntimePermissionsWnd.launchIfNotGranted(activity, launcher, perms);
                if (!granted) {
                    activity.getViewModel().markHandled();
                    return;
                } else {
                    next();
                    return;
                }
            }
            case 7: {
                MultiTypeHolder holder = StorageRegistry.prefs;
                agreement: {
                    // Labelled block: a failed reflective creation breaks out of it, so the
                    // use-count update below still runs.
                    if (holder.store("").getBoolean("blBaseGgPrivacyPolicyAgreeDlgFrg", false)) {
                        boolean fromSetup = ToastHelper.isShown();
                        ToastHelper.show(activity, !fromSetup);
                    } else {
                        boolean asked = holder.store("").getBoolean("blBaseGgPrivacyPolicyAgreeDlgFrg", false);
                        if (!asked) {
                            androidx.fragment.app.FragmentManager fm = activity.getSupportFragmentManager();
                            // An existing PrivacyPolicyDialogFragment under the tag stops a second
                            // copy from being shown.
                            if (fm.欓("") instanceof PrivacyPolicyDialogFragment) {
                                activity.getViewModel().markHandled();
                                return;
                            }
                            PrivacyPolicyDialogFragment dialog;
                            try {
                                dialog = (PrivacyPolicyDialogFragment) PrivacyAgreeDialog.class.newInstance();
                            } catch (Exception e) {
                                break agreement;
                            }
                            dialog.expandOnStart = true;
                            // If the dialog cannot be shown it is dropped, and the flow falls
                            // through to the use counter.
                            boolean show = PrefStateKt.canShowDialog(activity);
                            if (show) {
                                dialog.躤(fm, "");
                            } else {
                                dialog = null;
                            }
                            boolean shown = dialog != null;
                            if (shown) {
                                activity.getViewModel().markHandled();
                                return;
                            }
                        } else {
                            boolean fromSetup = ToastHelper.isShown();
                            ToastHelper.show(activity, !fromSetup);
                        }
                    }
                }
                String countKey = PrefsWnd.componentExtraKey;
                // The old count is kept before old+1 is written to app_use_count. For example, a
                // first run reads 0 and writes 1, and unless in setup mode it opens the about
                // screen with argument 2 instead of moving on.
                int appUseCount = SettingsHelper.getAppUseCount();
                NativeSharedPreferencesHandler handler = PrefsBridge.prefs;
                int newCount = SettingsHelper.getAppUseCount() + 1;
                PrefsBridge.putInt(newCount, "app_use_count");
                boolean setupNeeded = AlertDialogBuilder.isSetupMode();
                if (setupNeeded || appUseCount != 0) {
                    next();
                } else {
                    activity.getViewModel().markHandled();
                    String aboutExtra = AboutWnd.componentExtraKey;
                    Intent intent = ValuePolicy.createAboutIntent(activity, 2);
                    activity.activityLauncher0.launch(intent, null);
                }
                return;
            }
            case 8: {
                activity.getClass();
                // A shown interstitial claims the turn; if none is due or none is shown, the flow
                // moves on.
                boolean canShow = MainActivityBase.shouldShowInterstitial(false);
                if (canShow) {
                    boolean shown = activity.showInterstitial(2);
                    if (shown) {
                        activity.getViewModel().markHandled();
                        return;
                    }
                }
                next();
                return;
            }
            default: {
                // Without ready settings this branch just moves on. Otherwise it waits, refreshes
                // when unlicensed, and moves on only if tryShow returns false.
                AppSettings settings = AppSettings.current;
                if (!settings.ready.get()) {
                    next();
                } else {
                    FlowStep.markWaiting(this);
                    if (!settings.licensed.get()) {
                        String licenseKey = LicWnd.PREF_KEY_LICENSE;
                        AppsDbProvider.refreshIfSigned(activity, null);
                    }
                    boolean showing = Source.get().tryShow(new ObserverLambda(this, (byte) 14));
                    if (!showing) {
                        next();
                    }
                }
            }
        }
    }
}
