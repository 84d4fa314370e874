/*
 * Handles taps from the app's home-screen widgets. It reads the widget type, widget id and target
 * component from the launching intent. It then runs a numbered action at once and finishes, defers
 * it to onResumeFragments, or shows a tabbed pager of widget fragments. Actions lead to cache
 * clearing, to an auto-access setup that opens a settings screen and waits for a service to report
 * back, or to a license purchase when the user is not licensed. pendingAction and
 * returnedFromSettings survive recreation through the saved state, and onActivityResultFragments
 * resumes the flow by request code.
 */
package com.lorsaza.gphone.acc.widget;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.SystemClock;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.lorsaza.gphone.acc.R;
import com.lorsaza.gphone.acc.acs.AutoAccessSrvc;
import com.lorsaza.gphone.acc.acs.PersistentWaitToastSrvc;
import com.lorsaza.gphone.acc.main.AutoClearCacheSrvc;
import com.lorsaza.gphone.acc.pref.PrefsWnd;
import com.lorsaza.gphone.acc.wnd.ClearAppsCacheWnd;
import com.lorsaza.gphone.acc.wnd.LargeCacheWnd;
import com.lorsaza.gphone.acc.wnd.LicWnd;
import com.lorsaza.gphone.acc.wnd.MyPagerSlidingTabStrip;
import com.lorsaza.gphone.acc.wnd.MyViewPager;
import com.lorsaza.gphone.acc.wnd.OpenDlgWnd;
import com.lorsaza.gphone.acc.wnd.RuntimePermissionsWnd;
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;
import com.lorsaza.gphone.base.pref.DefaultSharedPreferenceHandler.NativeSharedPreferencesHandler;

import java.util.ArrayList;
import java.util.Random;
import java.util.Set;

import unnamed.AccessCallbacks;
import unnamed.AdCacheRegistry;
import unnamed.AdFragmentCallback;
import unnamed.AdManager;
import unnamed.AppCacheRepository;
import unnamed.AppContext;
import unnamed.AppSizeHistoryWindow;
import unnamed.AppsDbProvider;
import unnamed.AttachedManager;
import unnamed.BaseDialogFragment;
import unnamed.ClearSelection;
import unnamed.ClearState;
import unnamed.Clock2;
import unnamed.Analytics;
import unnamed.CustomSnackbar;
import unnamed.DebugLog;
import unnamed.DialogBuilder;
import unnamed.DialogHelper;
import unnamed.EventTarget;
import unnamed.FinishReceiver;
import unnamed.LicenseManager;
import unnamed.PolicyState;
import unnamed.PrefsAccess;
import unnamed.SideSheetHelper;
import unnamed.StringCallback;
import unnamed.ToastHelper;
import unnamed.WeakRefHandler;
import unnamed.WidgetCallbacks;
import unnamed.WidgetLayoutUtils;
import unnamed.WidgetConfig;
import unnamed.CommonUtils;
import unnamed.AccessHelper;
import unnamed.AccessIntents;
import unnamed.AlarmScheduler;
import unnamed.WidgetFragment;
import unnamed.WidgetPagerAdapter;
import unnamed.AppSizeSnackbarCallback;
import unnamed.gcj;

public final class WidgetMainWnd extends AppSizeHistoryWindow implements AccessCallbacks, WidgetCallbacks, AdFragmentCallback, StringCallback {
	public static final String EXTRA_COMPONENT = WidgetMainWnd.class.getName() + ".swc";
	public static final String EXTRA_WIDGET_TYPE = WidgetMainWnd.class.getName() + ".wt";
	public static final String STATE_RETURNED_FROM_SETTINGS = WidgetMainWnd.class.getName() + ".eaar";
	public static final String STATE_PENDING_ACTION = WidgetMainWnd.class.getName() + ".aeair";

	public WidgetPagerAdapter pagerAdapter;
	public EventTarget delayedRefresh;
	/**
	 * -1 means no type was passed; only types 1 and 2 are acted on in onCreate, and any other
	 * value goes straight to the full screen.
	 */
	public int widgetType = -1;
	public int widgetId;
	public ComponentName targetComponent;
	public AccessHelper accessHelper;
	public FinishReceiver acsReceiver;
	/**
	 * Set to true in startAutoAccessSetup just before settings are opened, and cleared in
	 * finishAutoAccessClear; request code 4 runs the finish step only while it is false.
	 */
	public boolean returnedFromSettings;
	/**
	 * Action code waiting for the next onResumeFragments, or -1 for none; it is saved and restored
	 * with the instance state.
	 */
	public int pendingAction;
	public CustomSnackbar snackbar;
	public LicenseManager licenseManager;
	public boolean isLicensed;
	public boolean refreshPending;
	public WeakRefHandler handler;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		final PolicyState settings = PolicyState.instance;
		if (settings.checkedFlag.get()) {
			String licTag = LicWnd.TAG;
			AppsDbProvider.refreshIfSigned(this, null);
		}

		// checked=false gives isLicensed true; checked=true with pending=false gives false.
		// refreshPending is true only while the check has not completed.
		isLicensed = !settings.checkedFlag.get() || settings.pendingFlag.get();
		refreshPending = !settings.checkedFlag.get();

		widgetId = 0;
		targetComponent = null;
		final Intent it = getIntent();
		if (it != null) {
			final Bundle extras = it.getExtras();
			if (extras != null) {
				widgetType = extras.getInt(EXTRA_WIDGET_TYPE, widgetType);
				widgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
				targetComponent = (ComponentName) WidgetLayoutUtils.getParcelable(extras, EXTRA_COMPONENT, ComponentName.class);
			}
		}

		pendingAction = -1;
		// Type 1 uses its stored mode. With clear-cache permission, a mode other than 1, or auto
		// access required, a nonzero mode runs at once (for example, mode 2 clears the cache and
		// finishes), while mode 0 falls through to the full screen. Otherwise (mode 1 with no
		// permission) action 1 is deferred until resume.
		if (widgetType == 1) {
			WidgetConfig wc = WidgetConfig.load(this, widgetId, 1);
			if (ClearState.hasClearCachePermission(this) ||
				wc.mode != 1 ||
				isAutoAccessRequired(this)) {
				if (wc.mode != 0) {
					refreshPending = false;
					runPendingAction(wc.mode);
					return;
				}
			} else {
				pendingAction = 1;
			}
		} else if (widgetType == 2) {
			if (ClearState.hasClearCachePermission(this) || isAutoAccessRequired(this)) {
				refreshPending = false;
				setContentView(new FrameLayout(this));
				runPendingAction(1);
				return;
			} else {
				pendingAction = 1;
			}
		}

		// Restored values override the ones just computed, so a recreated activity continues the
		// same pending step.
		if (savedInstanceState != null) {
			pendingAction = savedInstanceState.getInt(STATE_PENDING_ACTION, pendingAction);
			returnedFromSettings = savedInstanceState.getBoolean(STATE_RETURNED_FROM_SETTINGS,
					returnedFromSettings);
		}

		setContentView(R.layout.dd_mw_wnd);
		ShowTransparentNavigationBar(requireView(R.id.app_bar), requireView(R.id.view_pager));

		SetSupportActionBar(R.id.action_bar);

		final MyViewPager vp = (MyViewPager) requireView(R.id.view_pager);
		vp.setOffscreenPageLimit(2);
		pagerAdapter = new WidgetPagerAdapter(this, this, getSupportFragmentManager());
		vp.setAdapter(pagerAdapter);

		final MyPagerSlidingTabStrip tabs = (MyPagerSlidingTabStrip) requireView(R.id.tabs);
		tabs.setViewPager(vp);

		// Used by startAutoAccessSetup to open settings after a delay; released in onDestroy.
		handler = new WeakRefHandler(this, false);

		accessHelper = AccessHelper.create(this);
		acsReceiver = new FinishReceiver(this, (byte) 16);
		DebugLog.log(this, "register acs.ACTION_FINISHED receiver by widget");
		// Listens for the auto-access service's finished broadcast for the activity's whole life;
		// unregistered in onDestroy.
		WidgetLayoutUtils.registerReceiverSafely(this, acsReceiver, new IntentFilter("com.lorsaza.gphone.app2sd.AutoAccessSrvc.ActionFinished"));

		String licenseTag = LicenseManager.TAG;
		licenseManager = (LicenseManager) AttachedManager.attach(this, LicenseManager.class, true);
	}

	/**
	 * True only when clear-cache permission is missing and isNonMiui returns false; no permission
	 * with isNonMiui true gives false.
	 */
	public static boolean isAutoAccessRequired(FragmentActivity context) {
		//@formatter:off
		return
				!ClearState.hasClearCachePermission(context) &&
				!AutoAccessSrvc.isNonMiui();
		//@formatter:on
	}

	@Override
	public final void onDestroy() {
		if (acsReceiver != null) {
			WidgetLayoutUtils.unregisterReceiverSafely(this, acsReceiver);
			acsReceiver = null;
		}

		if (handler != null) {
			handler.release();
		}

		licenseManager = null;
		super.onDestroy();
	}

	@Override
	public final void onPause() {
		Random rng = AppContext.rng;
		// Detaches the delayed refresh target that onResumeFragments registered, while the
		// activity is not in front.
		SideSheetHelper.obtainDefaultInstance().configKey.pause(delayedRefresh);

		super.onPause();
	}

	@Override
	public final void onResumeFragments() {
		super.onResumeFragments();

		// The target is created once and then registered on every resume while a refresh is
		// pending.
		if (refreshPending) {
			if (delayedRefresh == null) {
				delayedRefresh = new EventTarget(this, (byte) 28);
			}

			Random rng = AppContext.rng;
			SideSheetHelper.obtainDefaultInstance().configKey.resume(delayedRefresh);
		}

		// Runs after the fragments resume and is then reset so it fires once; the reset happens
		// even if the action finished the activity.
		if (pendingAction != -1) {
			runPendingAction(pendingAction);
			pendingAction = -1;
		}
	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		outState.putInt(STATE_PENDING_ACTION, pendingAction);
		outState.putBoolean(STATE_RETURNED_FROM_SETTINGS, returnedFromSettings);
	}

	// region ── Helpers ────────────────────────────────────────────────────────────

	@Override
	public final AdManager CreateAdManager() {
		return null; // no ads in this screen
	}

	// endregion

	@Override
	public final void onStart() {
		super.onStart();
		Analytics.instance().forceNewSession(this);
		ToastHelper.show(this);
	}

	@Override
	public final void onStop() {
		super.onStop();
		Analytics.instance().clearContext(this);
		ToastHelper.cancel();
	}

	@Override
	public final void onShowSnackbar() {
		// Any earlier snackbar is dismissed first, so only one is visible.
		if (snackbar != null) {
			snackbar.dispatchDismiss(3);
		}

		snackbar = CustomSnackbar.make(requireView(R.id.view_pager), getString(R.string.clear_app_cache_success), 0);
		AppSizeSnackbarCallback callback = new AppSizeSnackbarCallback(this);
		// register the callback, creating the list on first use
		ArrayList list = snackbar.callbacks;
		// The callback list may be null until the first callback is added, so it is created here
		// on first use.
		if (list == null) {
			list = new ArrayList<>();
			snackbar.callbacks = list;
		}
		list.add(callback);
		snackbar.show();

		// The pager may have no current fragment yet, so the refresh is skipped in that case.
		WidgetFragment fragment = pagerAdapter.getCurrentFragment();
		if (fragment != null) {
			fragment.refresh();
		}
	}

	@Override
	public final void onDismissSnackbar() {
		if (snackbar != null) {
			snackbar.dispatchDismiss(3);
		}

		WidgetFragment fragment = pagerAdapter.getCurrentFragment();
		if (fragment != null) {
			fragment.refresh();
		}
	}

	@Override
	public final void onAccessRequested() {
		maybeShowAccessDialog();
	}

	@Override
	public final void onRefresh() {
		WidgetFragment fragment = pagerAdapter.getCurrentFragment();
		if (fragment != null) {
			fragment.refresh();
		}
	}

	@Override
	public final void onPrompt() {
		maybeShowAccessDialog();
	}

	@Override
	public final void onDismissed() {
	}

	@Override
	public final void onIgnore() {
	}

	@Override
	public final void onNext(String actionId) {
		// Only the action id "gcj" continues to auto-access setup; any other id is ignored.
		if ("gcj".equals(actionId)) {
			startAutoAccessSetup();
		}
	}

	@Override
	public final void onEvent(int what, String poolAlias) {
		// Refreshes only for events from the widget_clear_cache pool whose what value is at least
		// 1.
		if ("widget_clear_cache".equals(poolAlias) && what >= 1) {
			WidgetFragment fragment = pagerAdapter.getCurrentFragment();
			if (fragment != null) {
				fragment.refresh();
			}
		}
	}

	@Override
	public final void onFailure(String poolAlias) {
	}

	@Override
	public final void onIdle() {
		// nothing to do
	}

	@Override
	public final void onActivityResultFragments(int requestCode, int resultCode, Intent data) {
		// Request code 4 is the return from settings. Codes 5, 6 and 9 retry the pending flow on
		// success, 7 clears the cache on success, and 8 repeats the overlay permission request,
		// opening the large-cache screen when that call returns true.
		switch (requestCode) {
			case 4: {
				DebugLog.log(this, "return from internal storage settings by widget - " + returnedFromSettings);
				// startAutoAccessSetup sets the flag before opening settings, so while it stays
				// true this return does not run the finish step.
				if (!returnedFromSettings) {
					finishAutoAccessClear();
				}
				break;
			}

			case 5:
			case 6:
			case 9: {
				if (resultCode == RESULT_OK) {
					performPendingAction();
				}
				break;
			}

			case 7: {
				if (resultCode == RESULT_OK) {
					clearCacheAndFinish();
				}
				break;
			}

			case 8: {
				if (resultCode == RESULT_OK &&
					RuntimePermissionsWnd.requestPermissions(this, 8, RuntimePermissionsWnd.getOverlayPermissions())) {
					startActivity(LargeCacheWnd.createIntent(this));
					finish();
				}
				break;
			}
		}
	}

	/**
	 * Action codes: 1 handles type 2 widgets specially or else runs performPendingAction; 2 clears
	 * and finishes; 3 starts the widget class in a new task; 4 refreshes every widget; 5 opens the
	 * large-cache screen after the overlay request. Any other code does nothing.
	 */
	public final void runPendingAction(int action) {
		switch (action) {
			case 1: {
				if (widgetType == 2) {
					// A licensed type 2 widget opens the cache-clearing screen for the package set
					// stored under its widget id, then finishes; showHint adds the hint string.
					if (isLicensed) {
						CommonUtils.defaultAnimation(getApplicationContext(), R.string.clear_app_cache_success, Toast.LENGTH_SHORT);
						Random rng = AppContext.rng;
						AppCacheRepository sys = SideSheetHelper.obtainDefaultInstance().repository;
						ClearSelection m = WidgetLayoutUtils.loadWidgetState(this, getSharedPreferences("widget_clear_cache", 0), widgetId);
						boolean showHint = m.showHint;
						Set packages = m.packages;
						if (showHint) {
							ClearAppsCacheWnd.launchForCollection(this, null, sys, packages, false, getString(R.string.th_open_from_cache_size_holding_provider), -1);
						} else {
							ClearAppsCacheWnd.launchForCollection(this, null, sys, packages, false, null, -1);
						}
						finish();
						break;
					}

					// An unlicensed type 2 widget shows a confirmation dialog instead, unless the
					// window is invalid; dismissing the dialog finishes this activity.
					if (!blBaseGgFrgWnd.IsWndInvalid(this)) {
						final ConfirmExitDlgFrg f = new ConfirmExitDlgFrg();
						f.setCancelable(true);
						DebugLog.showDialog(this, f, getSupportFragmentManager(), ConfirmExitDlgFrg.class.getSimpleName());
					}
					break;
				}

				performPendingAction();
				break;
			}

			case 2: {
				clearCacheAndFinish();
				break;
			}

			case 3: {
				Random rng = AppContext.rng;
				Class widgetClass = SideSheetHelper.obtainDefaultInstance().widgetClass;
				Intent intent = new Intent(this, widgetClass);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
				finish();
				break;
			}

			case 4: {
				WidgetProvider.refreshAll(this, true);
				finish();
				break;
			}

			case 5: {
				if (RuntimePermissionsWnd.requestPermissions(this, 8, RuntimePermissionsWnd.getOverlayPermissions())) {
					startActivity(LargeCacheWnd.createIntent(this));
					finish();
				}
				break;
			}
		}
	}

	public final void clearCacheAndFinish() {
		String permissionsTag = RuntimePermissionsWnd.TAG;
		// Without a license and with no pending license tasks, no clear runs. An active license
		// starts a purchase and leaves the activity open; otherwise the activity just finishes.
		if (!isLicensed && !hasPendingLicenseTasks()) {
			if (licenseManager != null && licenseManager.hasActiveLicense()) {
				licenseManager.purchase();
				return;
			}
			finish();
			return;
		}

		// The toast appears only when requestClear accepts the request; the activity finishes
		// either way.
		if (AutoClearCacheSrvc.requestClear(this, false, true, true, true, true, null, false)) {
			CommonUtils.defaultAnimation(this, R.string.menu_clear_cache, Toast.LENGTH_LONG);
		}
		finish();
	}

	public final void maybeShowAccessDialog() {
		// The prompt is tried only when clear-cache permission is missing, isNonMiui holds, the
		// helper is ready and the UseAutoAccessAndPipMsgDlgFrg preference is false. If any check
		// fails or showPrompt returns false, setup starts directly.
		boolean showed = !ClearState.hasClearCachePermission(this) && AutoAccessSrvc.isNonMiui()
			&& accessHelper != null && accessHelper.ready &&
			!AdCacheRegistry.instance.getPrefs("DontAskAgainDlgs").getBoolean("UseAutoAccessAndPipMsgDlgFrg", false) &&
			gcj.showPrompt(this);
		if (!showed) {
			// the dialog is not shown
			startAutoAccessSetup();
		}
	}

	public final void performPendingAction() {
		// When auto access is required, the caches are cleared through the repository and the
		// activity finishes, skipping the license and permission steps.
		if (isAutoAccessRequired(this)) {
			Random rng = AppContext.rng;
			ClearAppsCacheWnd.clearCaches(this, SideSheetHelper.obtainDefaultInstance().repository, true);
			finish();
			return;
		}

		if (!isLicensed && !hasPendingLicenseTasks()) {
			if (licenseManager != null && licenseManager.hasActiveLicense()) {
				licenseManager.purchase();
				return;
			}
			finish();
			return;
		}

		// Each early return below leaves the activity open: waiting on request code 5 for
		// permissions, on 9 for the don't-kill dialog, or when the helper reports it can show.
		if (!ClearState.hasClearCachePermission(this) && AutoAccessSrvc.isNonMiui()) {
			if (!RuntimePermissionsWnd.requestRequiredPermissions(this, 5)) {
				return;
			}
			if (AccessIntents.getAccessIntent(this) != null) {
				if (OpenDlgWnd.launchDontKillDialog(this, 9)) {
					return;
				}
				AccessHelper helper = accessHelper;
				if (helper != null && helper.canShow()) {
					return;
				}
			}
		}

		maybeShowAccessDialog();
	}

	public final boolean hasPendingLicenseTasks() {
		return licenseManager != null && licenseManager.activeCount > 0;
	}

	public final void startAutoAccessSetup() {
		// With permission the clear runs directly. Otherwise, when isNonMiui holds, settings open
		// through the helper if it is ready, or through tryOpenSettings. The activity finishes
		// only when no branch returned early.
		if (ClearState.hasClearCachePermission(this)) {
			if (AutoClearCacheSrvc.requestClear(this, false, true, true, false, false, null, false)) {
				CommonUtils.defaultAnimation(this, R.string.menu_clear_cache, Toast.LENGTH_LONG);
			}
		} else if (AutoAccessSrvc.isNonMiui()) {
			if (accessHelper != null && accessHelper.ready) {
				try {
					final Intent intent = AccessIntents.getAccessIntent(this);
					if (intent == null) {
						// A null intent becomes ActivityNotFoundException, so the same catch shows
						// the unavailable-settings error.
						throw new ActivityNotFoundException();
					}
					long now = Clock2.now();
					String prefsTag = PrefsWnd.TAG;
					NativeSharedPreferencesHandler prefs = PrefsAccess.prefs;
					PrefsAccess.putLong(now, "asbcc");
					PersistentWaitToastSrvc.showToast(this);
					PersistentWaitToastSrvc.showProgress(this, 1, 1, getString(R.string.auto_access_1st_run), null);
					AutoAccessSrvc.setCmd(this, 3, false);
					WeakRefHandler h = handler;
					// Posts only while the handler still has its target; removing earlier messages
					// with the same what value leaves a single open request, fired 700 ms later.
					if (h.target != null) {
						// open the settings screen after a short delay
						h.removeMessages(1048576);
						h.sendMessageDelayed(h.obtainMessage(1048576, -1, 0, intent), 700L);
					}
					// Set even when nothing was posted; the activity stays open to receive the
					// return from settings.
					returnedFromSettings = true;
					return;
				} catch (Exception e) {
					DialogHelper.showError(this, null, getString(R.string.write_settings_unavailable_warning));
					return;
				}
			}
			if (AccessIntents.tryOpenSettings(this)) {
				return;
			}
		}
		finish();
	}

	@Override
	public final void onAccessGranted() {
	}

	@Override
	public final void onAccessDenied() {
	}

	public final void finishAutoAccessClear() {
		// Only with a ready helper: the progress toast is advanced and hidden and the service
		// command reset. On success a broadcast is scheduled 800 ms ahead through the alarm
		// scheduler; on failure a toast shows the service's error or a default message.
		if (accessHelper != null && accessHelper.ready) {
			returnedFromSettings = false;
			PersistentWaitToastSrvc.showProgress(this, 2, 1, null, null);
			boolean granted = AutoAccessSrvc.isRunFinishedSuccess(this);
			AutoAccessSrvc.setCmd(this, 1, false);
			PersistentWaitToastSrvc.hideToast(this);

			if (granted) {
				try {
					Intent it = new Intent("com.lorsaza.gphone.acc.ActionClearAppCachesFinished");
					it.setPackage(getPackageName());
					it.putExtra("cbccw", false);
					// FLAG_IMMUTABLE is combined with FLAG_UPDATE_CURRENT so the broadcast
					// PendingIntent meets the platform's mutability-flag requirement.
					PendingIntent pi = PendingIntent.getBroadcast(this, 0, it, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
					AlarmScheduler.instance.set(SystemClock.elapsedRealtime() + 800L, pi);
				} catch (Throwable e) {
				}
			} else {
				String error = AutoAccessSrvc.getError(this);
				if (error == null) {
					CommonUtils.defaultAnimation(this, R.string.acc_failed, Toast.LENGTH_LONG);
				} else {
					CommonUtils.defaultPair(Toast.LENGTH_LONG, this, error);
				}
			}
		}

		finish();
	}

	/**
	 * Confirmation dialog for an unlicensed type 2 widget. Yes goes to GetProClickListener, no
	 * only closes, and any dismissal finishes the host activity.
	 */
	public static final class ConfirmExitDlgFrg extends BaseDialogFragment {
		@Override
		public final Dialog onCreateDialog(Bundle savedInstanceState) {
			FragmentActivity ctx = getHostActivity();
			return DialogBuilder.create(ctx).setTitle(R.string.gp_widget_ct_title).setMessage(R.string.gp_widget_ct_msg).setCancelable().setNegativeButton(android.R.string.no, null).setPositiveButton(android.R.string.yes, new GetProClickListener(ctx)).build();
		}

		@Override
		public final void onDismiss(DialogInterface dialog) {
			super.onDismiss(dialog);

			final Activity context = getHostActivity();
			if (context != null) {
				context.finish();
			}
		}
	}
}
