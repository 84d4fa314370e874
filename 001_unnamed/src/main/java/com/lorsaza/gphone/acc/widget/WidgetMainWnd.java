/*
 * Serves as the screen a home-screen widget opens, and runs or routes that widget's cache-cleaning
 * and app commands. onCreate reads the widget type, id and target component from the launch
 * extras. For some widget types it runs the click action at once and skips the window. Otherwise
 * it builds a two-tab pager whose command menu calls back into the handlers here, and most
 * handlers start another screen or service and then finish. The auto-access run sets
 * pendingAccessResult and opens storage settings after a delay. It ends in finishAutoAccess,
 * reached from the registered broadcast receiver or from request code 4. pendingAction and
 * pendingAccessResult are kept across recreation through the saved-state keys.
 */
package com.lorsaza.gphone.acc.widget;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.os.BundleCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.lorsaza.gphone.acc.R;
import com.lorsaza.gphone.acc.acs.AutoAccessSrvc;
import com.lorsaza.gphone.acc.acs.PersistentWaitToastSrvc;
import com.lorsaza.gphone.acc.dash.DashboardWnd;
import com.lorsaza.gphone.acc.main.AutoClearCacheSrvc;
import com.lorsaza.gphone.acc.main.CoreApp;
import com.lorsaza.gphone.acc.widget.ClearCache.ClearCacheWidgetState;
import com.lorsaza.gphone.acc.wnd.ClearAppsCacheWnd;
import com.lorsaza.gphone.acc.wnd.LargeCacheWnd;
import com.lorsaza.gphone.acc.wnd.LicWnd;
import com.lorsaza.gphone.acc.wnd.MyPagerSlidingTabStrip;
import com.lorsaza.gphone.acc.wnd.MyViewPager;
import com.lorsaza.gphone.acc.wnd.OpenDlgWnd;
import com.lorsaza.gphone.acc.wnd.PrefWnd;
import com.lorsaza.gphone.acc.wnd.RuntimePermissionsWnd;
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;
import com.google.android.material.snackbar.Snackbar;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AbstractBase;
import unnamed.AdBaseFragment;
import unnamed.AdManager;
import unnamed.Analytics;
import unnamed.ScreenAnalytics;
import unnamed.AlertDialogBuilder;
import unnamed.AppCacheScanner;
import unnamed.BaseActivity;
import unnamed.BaseDialogFragment;
import unnamed.CircleWidgetConfig;
import unnamed.ClearAllCacheDialogFragment;
import unnamed.ClearCacheDialogs;
import unnamed.ConfirmDialogFragment4;
import unnamed.BaseDialogFragment;
import unnamed.Toasts;
import unnamed.FragmentTabPagerAdapter;
import unnamed.LicenseDialogFrg;
import unnamed.LicenseState;
import unnamed.LocalAlarmScheduler;
import unnamed.LogFacade;
import unnamed.PrefsCommit;
import unnamed.RequestAccessibilityFrg;
import unnamed.RewardedAdFragment;
import unnamed.RewardedVideoManager;
import unnamed.SafeComponentUtils;
import unnamed.SettingsState;
import unnamed.StorageUtils2;
import unnamed.WidgetSettingsFrg;
import unnamed.UseAutoAccessRemindingMsgDlgFrg;

public final class WidgetMainWnd extends AdBaseFragment
		implements WidgetMenuFragment.MenuCallback,
		RequestAccessibilityFrg.Listener,
		RewardedVideoManager.Listener, ConfirmDialogFragment4.Listener {

	/**
	 * Each extra key is this class name plus a short suffix. The ComponentName under this key
	 * becomes targetComponent, which onAppInfoItem starts and getComponent returns.
	 */
	public static final String KEY_COMPONENT =
			WidgetMainWnd.class.getName() + ".swc";
	/**
	 * A value of 1 or 2 selects a special branch in onCreate. Any other value, including the
	 * default -1 when the extra is missing, shows the full window.
	 */
	public static final String KEY_WIDGET_TYPE =
			WidgetMainWnd.class.getName() + ".wt";
	public static final String KEY_PENDING_ACTION =
			WidgetMainWnd.class.getName() + ".aeair";
	// Saved value of pendingAccessResult
	public static final String KEY_SAVED_FLAG =
			WidgetMainWnd.class.getName() + ".eaar";

	/**
	 * Stays -1 when the launch intent carries no type extra.
	 */
	public int widgetType = -1;
	public int widgetId;
	public ComponentName targetComponent;

	public BaseActivity.ActivityHandler delayedHandler;
	public WidgetPagerAdapter pagerAdapter;
	public Snackbar snackbar;
	/**
	 * Starts true only when LicenseState.licensed is clear, and is cleared when onCreate skips the
	 * window. It gates creating refresher in onResumeFragments and is what isLicensed reports.
	 */
	public boolean needsRefresh;
	/**
	 * Computed as !licensed || purchased. For example, licensed true and purchased false give
	 * false, so the clear actions fall back to hasPendingTasks or billing.
	 */
	public boolean premiumAllowed;
	public WidgetMainWndHolder refresher;
	public LicenseDialogFrg billing;
	/**
	 * True from the moment startAutoAccess schedules the storage settings screen until
	 * finishAutoAccess runs. The receiver acts only while it is true, and request code 4 returns
	 * early while it is true.
	 */
	public boolean pendingAccessResult;
	public BroadcastReceiver resultReceiver;
	public RequestAccessibilityFrg accessHelper;
	// action to run on the next resume, -1 for none
	public int pendingAction;

	/**
	 * True only when direct cache clearing is not possible and AutoAccessSrvc.isStdDevice is
	 * false. In that case onClearCacheItem uses the scanner cleanup path instead of accessibility.
	 */
	public static boolean isAutoAccessUnavailable(FragmentActivity act) {
		return !ClearCacheDialogs.canClearAppCache(act) &&
				!AutoAccessSrvc.isStdDevice();
	}

	@Override
	public AdManager CreateAdManager() {
		return null;
	}

	@Override
	public void onActivityResultFragments(int requestCode, int resultCode,
				@Nullable Intent data) {
		// These request codes must match the launches: 5 and 9 come from onClearCacheItem, 8 from
		// onLargeCacheItem. On RESULT_OK the same item is run again.
		if (4 == requestCode) {
			LogFacade.isAllowed(this,
					"return from internal storage settings by widget - "
					+ pendingAccessResult);
			// While a run is still pending, the ACTION_FINISHED broadcast is left to end it.
			// Coming back from settings alone does not.
			if (pendingAccessResult) {
				return;
			}
			// With no run pending, finishAutoAccess skips its cleanup when accessHelper is null or
			// shouldAsk is false, and just finishes the window.
			finishAutoAccess();
		} else if (5 == requestCode ||
				6 == requestCode ||
				9 == requestCode) {
			if (Activity.RESULT_OK == resultCode) {
				onClearCacheItem();
			}
		} else if (7 == requestCode) {
			if (Activity.RESULT_OK == resultCode) {
				onClearAllItem();
			}
		} else if (8 == requestCode) {
			if (Activity.RESULT_OK == resultCode) {
				onLargeCacheItem();
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both flags are read from the shared LicenseState once here. Later handlers use the
		// derived premiumAllowed and do not re-read licensed.
		final LicenseState licenseState = LicenseState.INSTANCE;
		final AtomicBoolean licensed = licenseState.licensed;
		if (licensed.get()) {
			LicWnd.resetAppsDb(this);
		}
		premiumAllowed = !licensed.get() ||
				licenseState.purchased.get();
		needsRefresh = !licensed.get();
		// Reset before reading extras, so a launch without a bundle leaves widgetId at 0 and
		// targetComponent null.
		widgetId = 0;
		targetComponent = null;
		final Intent intent = getIntent();
		if (null != intent) {
			final Bundle bundle = intent.getExtras();
			if (null != bundle) {
				widgetType = bundle.getInt(WidgetMainWnd.KEY_WIDGET_TYPE,
						widgetType);
				widgetId = bundle.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID,
						widgetId);
				// A typed lookup that yields null when the key is absent or holds another type.
				targetComponent = BundleCompat
						.getParcelable(bundle, KEY_COMPONENT,
						ComponentName.class);
			}
		}

		pendingAction = -1;
		if (1 == widgetType) {
			final CircleWidgetConfig config =
					CircleWidgetConfig.load(this, widgetId, 1);
			// This runs before delayedHandler and accessHelper are created further down, and the
			// auto-access path needs both, so action 1 is deferred to onResumeFragments here. Any
			// other non-zero click action runs at once and skips the window; clickAction 0 falls
			// through and shows the full window.
			if (!ClearCacheDialogs.canClearAppCache(this) &&
					1 == config.clickAction && !isAutoAccessUnavailable(this)) {
				// run the action once the window is resumed
				pendingAction = 1;
			} else if (0 != config.clickAction) {
				needsRefresh = false;
				handleAction(config.clickAction);
				return;
			}
		} else if (2 == widgetType) {
			// Type 2 windows clear at once when direct clearing works or auto access is
			// unavailable. The blank FrameLayout gives the activity content while handleAction(1)
			// runs. Returning here, like the immediate type 1 path, leaves delayedHandler,
			// accessHelper, resultReceiver and billing null, which is why the handlers null-check
			// them.
			if (ClearCacheDialogs.canClearAppCache(this) ||
					isAutoAccessUnavailable(this)) {
				needsRefresh = false;
				setContentView(new FrameLayout(this));
				handleAction(1);
				return;
			}
			// run the action once the window is resumed
			pendingAction = 1;
		}
		// Saved values override the ones just computed. After recreation, a deferred action is
		// still run once, and an in-flight auto-access run is still recognised.
		if (null != savedInstanceState) {
			pendingAction = savedInstanceState.getInt(KEY_PENDING_ACTION,
					pendingAction);
			pendingAccessResult = savedInstanceState.getBoolean(KEY_SAVED_FLAG,
					pendingAccessResult);
		}

		setContentView(R.layout.fragment_static_tab);
		ShowTransparentNavigationBar(requireView(R.id.rootview),
				requireView(R.id.viewPager));
		SetSupportActionBar(R.id.toolbar);
		pagerAdapter = new WidgetPagerAdapter(this,
				getSupportFragmentManager());
		final MyViewPager pager = (MyViewPager) requireView(R.id.viewPager);
		// The limit equals the page count, 2, so both tabs stay alive and findWidgetFragment can
		// locate the menu fragment by tag.
		pager.setOffscreenPageLimit(pagerAdapter.getCount());
		pager.setAdapter(pagerAdapter);

		final MyPagerSlidingTabStrip pagerSlidingTabStrip =
				(MyPagerSlidingTabStrip) requireView(R.id.pager_sliding_tab);
		pagerSlidingTabStrip.setViewPager(pager);

		// startAutoAccess uses this handler to post the storage settings intent with message code
		// 1048576.
		delayedHandler = new BaseActivity.ActivityHandler(this, false);
		accessHelper = RequestAccessibilityFrg.attach(this);

		resultReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent data) {
				if (null == context || null == data) {
					return;
				}
				final String action = data.getAction();
				// Broadcasts are ignored unless an auto-access run started here is still pending.
				if (!pendingAccessResult ||
						!"com.lorsaza.gphone.app2sd.AutoAccessSrvc.ActionFinished".equals(action)) {
					return;
				}
				LogFacade.isAllowed(context, "acs.ACTION_FINISHED received by widget, " +
						(data.getBooleanExtra("sc", false) ? "succ" : "fail"));
				// bring this window back to the front before finishing it
				final Intent temp = new Intent(WidgetMainWnd.this, WidgetMainWnd.class);
				// SINGLE_TOP plus CLEAR_TOP reuses the existing instance on top of the task
				// instead of creating a second window.
				temp.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
						Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(temp);
				finishAutoAccess();
			}
		};
		LogFacade.isAllowed(this, "register acs.ACTION_FINISHED receiver by widget");
		// Registered only on the full-window path. onDestroy unregisters it and clears the field.
		SafeComponentUtils.registerReceiverSafe(this, resultReceiver,
				new IntentFilter("com.lorsaza.gphone.app2sd.AutoAccessSrvc.ActionFinished"));

		// Fetches or creates the LicenseDialogFrg whose ad state and errorCount drive
		// onClearAllItem, onClearCacheItem and hasPendingTasks.
		billing = (LicenseDialogFrg)
				RewardedAdFragment.ensureFragment(this, LicenseDialogFrg.class, true);
	}

	@Override
	public void onDestroy() {
		// Each release is guarded because the early-return paths in onCreate never create these
		// objects.
		if (null != resultReceiver) {
			SafeComponentUtils.unregisterReceiverSafe(this, resultReceiver);
			resultReceiver = null;
		}
		if (null != delayedHandler) {
			delayedHandler.release();
		}
		billing = null;
		super.onDestroy();
	}

	@Override
	public void onPause() {
		SettingsState state = CoreApp.Companion.getInstance().lifecycleState.state;
		super.onPause();
	}

	@Override
	public void onResumeFragments() {
		super.onResumeFragments();
		if (needsRefresh) {
			if (null == refresher) {
				refresher = new WidgetMainWndHolder(this);
			}
			SettingsState state = CoreApp.Companion.getInstance().lifecycleState.state;
		}
		// Deferred actions run here because accessHelper and delayedHandler exist by resume.
		// Resetting to -1 afterwards keeps a later resume from repeating the action.
		if (-1 != pendingAction) {
			handleAction(pendingAction);
			pendingAction = -1;
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stores the two values that onCreate restores from savedInstanceState.
		outState.putInt(KEY_PENDING_ACTION, pendingAction);
		outState.putBoolean(KEY_SAVED_FLAG, pendingAccessResult);
	}

	@Override
	public void onStart() {
		super.onStart();
		ScreenAnalytics.getInstance();
		ScreenAnalytics.sendScreenView(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		ScreenAnalytics.getInstance();
		ScreenAnalytics.endSession();
	}

	@Override
	public void onRequestCanceled() {
	}

	@Override
	public void onLoadFailed() {
	}

	@Override
	public boolean isLicensed() {
		// Reports needsRefresh: true only when licensed was clear at creation and the window was
		// not skipped.
		return needsRefresh;
	}

	@Override
	public void onAdFailed() {
		// Called when an ad fails, so the menu can redraw any items that depend on ad state.
		final WidgetMenuFragment frag = pagerAdapter.findWidgetFragment();
		if (null != frag) {
			frag.refreshMenuIfChanged();
		}
	}

	/**
	 * Maps the action code to a handler: 1 clears app cache, 2 clears all, 3 opens the app, 4
	 * refreshes widgets and 5 opens large cache. Any other value does nothing.
	 */
	public void handleAction(int action) {
		if (1 == action) {
			// For a type 2 widget, action 1 never reaches onClearCacheItem. It either launches
			// ClearAppsCacheWnd for the saved package set or asks for confirmation.
			if (2 == widgetType) {
				if (premiumAllowed) {
					Toasts.showToast(getApplicationContext(), R.string.waiting, Toast.LENGTH_SHORT);
					final AppCacheScanner scanner =
							CoreApp.Companion.getInstance().appScope;
					// Per-widget state is read from the private "widget_clear_cache" preferences
					// under this widgetId.
					final ClearCacheWidgetState state = ClearCacheWidgetState.Storage.readState(this,
							getSharedPreferences("widget_clear_cache", Context.MODE_PRIVATE),
							widgetId);
					final Set<String> packageNames = state.packageNames;
					// A set logCleared flag passes the widget title to the launched screen;
					// otherwise the title is null.
					if (state.logCleared) {
						ClearAppsCacheWnd.launch(this, null, scanner, packageNames,
								false, getString(R.string.clear_cahce_widget_title), -1);
					} else {
						ClearAppsCacheWnd.launch(this, null, scanner, packageNames,
								false, null, -1);
					}
					finish();
				} else if (!blBaseGgFrgWnd.IsWndInvalid(this)) {
					final ConfirmDialogFragment frag = new ConfirmDialogFragment();
					frag.setCancelable(true);
					AbstractBase.Companion.show(this, frag, getSupportFragmentManager(),
							ConfirmDialogFragment.class.getSimpleName());
				}
				return;
			}
			onClearCacheItem();
		} else if (2 == action) {
			onClearAllItem();
		} else if (3 == action) {
			onOpenAppItem();
		} else if (4 == action) {
			onRefreshItem();
		} else if (5 == action) {
			onLargeCacheItem();
		}
	}

	@Override
	public void onAdLoaded() {
		if (null != snackbar) {
			snackbar.dismiss();
		}
		final WidgetMenuFragment frag = pagerAdapter.findWidgetFragment();
		if (null != frag) {
			frag.refreshMenuIfChanged();
		}
	}

	@Override
	public void onLargeCacheItem() {
		// A false result means a permission request is in flight. Its result returns as request
		// code 8 and re-runs this method.
		if (!RuntimePermissionsWnd.requestIfNeeded(
				8, this,
				RuntimePermissionsWnd.getOverlayPermissions())) {
			return;
		}
		startActivity(LargeCacheWnd.createIntent(this));
		finish();
	}

	@Override
	public void onAdShown() {
	}

	public void showAutoAccessTip() {
		final boolean shown;
		// The reminder is offered only on a standard device that cannot clear caches directly,
		// whose accessibility helper still asks, and where "don't ask again" is not set.
		if (!ClearCacheDialogs.canClearAppCache(this) && AutoAccessSrvc.isStdDevice() &&
				null != accessHelper && accessHelper.shouldAsk &&
				!BaseDialogFragment.isDontAskAgain("UseAutoAccessAndPipMsgDlgFrg")) {
			// When the tip is shown, startAutoAccess runs later from onConfirmed under the
			// tag "gyk"; otherwise it runs right away.
			shown = UseAutoAccessRemindingMsgDlgFrg.Companion.Show(this);
		} else {
			shown = false;
		}
		if (!shown) {
			startAutoAccess();
		}
	}

	public void finishAutoAccess() {
		// Cleanup runs only for an accessibility-driven run. finish() at the end runs in every
		// case.
		if (null != accessHelper && accessHelper.shouldAsk) {
			pendingAccessResult = false;
			PersistentWaitToastSrvc.updateProgress(this, 2, 1, null, null);
			// The storage-move state is read before setCmdState sets the command state to 1.
			final boolean istorage = AutoAccessSrvc.isMovingToInternal(this);
			AutoAccessSrvc.setCmdState(this, 1, false);
			PersistentWaitToastSrvc.hide(this);
			if (istorage) {
				try {
					// broadcast the end of the cache clearing a bit later
					final Intent intent = new Intent(
							"com.lorsaza.gphone.acc.ActionClearAppCachesFinished");
					intent.setPackage(getPackageName());
					intent.putExtra("cbccw", false);
					// FLAG_IMMUTABLE is required for PendingIntents on recent Android, and
					// FLAG_UPDATE_CURRENT replaces the extras of an existing matching intent.
					final PendingIntent pi = PendingIntent.getBroadcast(this, 0, intent,
							PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
					// Fires 800 ms after now on the elapsed-time clock, which keeps counting in
					// deep sleep.
					LocalAlarmScheduler.Holder.INSTANCE.setElapsedAlarm(SystemClock.elapsedRealtime() + 800L, pi);
				} catch (Throwable ignord) {
				}
			} else {
				// Without a storage move, the user sees the service's last error text, or the
				// completion message when there is none.
				final String lastErr = AutoAccessSrvc.getLastErr(this);
				if (null == lastErr) {
					Toasts.showToast(this,
							R.string.auto_access_no_apk_cache_status_complt,
							Toast.LENGTH_LONG);
				} else {
					Toasts.showToast(Toast.LENGTH_LONG, this, lastErr);
				}
			}
		}
		finish();
	}

	@Override
	public void onClearAllItem() {
		// The all-cache clear runs for premium users or when billing reports errors, then the
		// window closes. Otherwise a ready ad is handed to billing and the window stays open.
		if (premiumAllowed || hasPendingTasks()) {
			if (AutoClearCacheSrvc.startClear(this, false, true, true, true, true, null, false)) {
				Toasts.showToast(this, R.string.auto_access_apk_task, Toast.LENGTH_LONG);
			}
			finish();
		} else if (null != billing && billing.isAdReady()) {
			billing.onAdClosed();
		} else {
			finish();
		}
	}

	@Override
	public void onDismissedAfterReward() {
	}

	@Override
	public void onRequestDeclined() {
		showAutoAccessTip();
	}

	@Override
	public void onAppInfoItem() {
		// The component comes only from the launch extras. The widget id is forwarded so the
		// target screen knows which widget it serves.
		final Intent intent = new Intent();
		intent.setComponent(targetComponent);
		intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
		startActivity(intent);
		finish();
	}

	@Override
	public void onCancelled(String tag) {
	}

	@Override
	public void onRefreshItem() {
		WidgetProvider.refreshAll(this, true);
		finish();
	}

	@Override
	public void onClearCacheItem() {
		// The checks run in a fixed order: the scanner fallback comes first, then the premium
		// gate, then the accessibility prerequisites. Only what passes all of them reaches
		// showAutoAccessTip.
		if (isAutoAccessUnavailable(this)) {
			final AppCacheScanner scanner =
					CoreApp.Companion.getInstance().appScope;
			ClearAppsCacheWnd.startCleanup(this, scanner, true);
			finish();
			return;
		}

		// Matches onClearAllItem: a ready ad keeps the window open, and with none the window just
		// closes.
		if (!premiumAllowed && !hasPendingTasks()) {
			if (null != billing && billing.isAdReady()) {
				billing.onAdClosed();
			} else {
				finish();
			}
			return;
		}

		if (!ClearCacheDialogs.canClearAppCache(this) &&
				AutoAccessSrvc.isStdDevice()) {
			// A false result means permissions are being requested. Request code 5 brings the
			// result back here.
			if (!RuntimePermissionsWnd.requestAppPermissions(this, 5)) {
				return;
			}
			final Intent internalIntent =
					ClearAllCacheDialogFragment.internalStorageIntent(this);
			if (null != internalIntent) {
				// Request code 9 re-enters onClearCacheItem on RESULT_OK.
				if (OpenDlgWnd.launchIfAlwaysFinish(this, 9)) {
					return;
				}
				// A true result means an accessibility request is showing. Its outcome arrives as
				// onAccessibilityEnabled or onRequestDeclined, and both continue with
				// showAutoAccessTip.
				if (null != accessHelper && accessHelper.requestAccessibility()) {
					return;
				}
			}
		}
		showAutoAccessTip();
	}

	@Override
	public void onOpenAppItem() {
		final Intent intent = new Intent(this, CoreApp.Companion.getInstance().activityClass);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
		finish();
	}

	@Override
	public void onConfirmed(String tag) {
		// This pairs with showAutoAccessTip. Confirming the "gyk" tip continues the run it held
		// back.
		if ("gyk".equals(tag)) {
			startAutoAccess();
		}
	}

	@Override
	public ComponentName getComponent() {
		return targetComponent;
	}

	public void startAutoAccess() {
		// There are three outcomes: a direct service clear, an accessibility run through storage
		// settings, or the clear-cache dialog. Only the second and a shown dialog keep the window
		// open.
		if (ClearCacheDialogs.canClearAppCache(this)) {
			if (AutoClearCacheSrvc.startClear(this, false, true, true, false, false, null, false)) {
				Toasts.showToast(this, R.string.auto_access_apk_task, Toast.LENGTH_LONG);
			}
		} else if (AutoAccessSrvc.isStdDevice()) {
			if (null != accessHelper && accessHelper.shouldAsk) {
				try {
					final Intent intent =
							ClearAllCacheDialogFragment.internalStorageIntent(this);
					// A null settings intent is turned into an exception so it reaches the same
					// error dialog as a failed launch.
					if (null == intent) {
						throw new ActivityNotFoundException();
					}
					// Save last bytes count
					final long last = StorageUtils2.getTotalFreeSpace();
					final SharedPreferences prefs = PrefWnd.SettingsFragment.getPrefs(this);
					final SharedPreferences.Editor edit = prefs.edit();
					// The free space measured before the run is stored under "asbcc".
					edit.putLong("asbcc", last);
					PrefsCommit.commit(edit);

					PersistentWaitToastSrvc.show(this);
					PersistentWaitToastSrvc.updateProgress(this, 1, 1,
							getString(R.string.auto_access_ana),
							null);
					AutoAccessSrvc.setCmdState(this, 3, false);
					// open the storage settings after a short delay
					if (null != delayedHandler.getActivity()) {
						delayedHandler.removeMessages(1048576);
						delayedHandler.sendMessageDelayed(delayedHandler.obtainMessage(
								1048576, -1, 0, intent), 700L);
					}
					// Set only after the delayed launch is queued. The window then stays open
					// until the receiver or request code 4 ends the run.
					pendingAccessResult = true;
					return;
				} catch (Exception e) {
					ConfirmDialogFragment4.show(this, null, getString(R.string.error_open_storage_settings));
					return;
				}
			}
			// A true result means the dialog is showing, so the window stays open for it.
			if (ClearCacheDialogs.showClearCacheDialog(this)) {
				return;
			}
		}
		finish();
	}

	public boolean hasPendingTasks() {
		// False when billing is null, which is always the case on the early-return paths of
		// onCreate.
		return null != billing && 0 < billing.errorCount;
	}

	@Override
	public void onUserEarnedReward(int amount, String type) {
		// Only a "widget_clear_cache" reward of at least 1 refreshes the menu.
		if ("widget_clear_cache".equals(type) && amount >= 1) {
			final WidgetMenuFragment frag = pagerAdapter.findWidgetFragment();
			if (null != frag) {
				frag.refreshMenuIfChanged();
			}
		}
	}

	@Override
	public void onLicenseItem() {
		// Premium users get no action. Licensed users are sent to LicWnd, and everyone else sees
		// the rating prompt with the window left open.
		if (premiumAllowed) {
			return;
		}
		if (LicenseState.INSTANCE.licensed.get()) {
			LicWnd.launch(this);
			finish();
			return;
		}
		DashboardWnd.RatingPrompt.show(this);
	}

	@Override
	public void onAdLoading() {
		if (null != snackbar) {
			snackbar.dismiss();
		}
		// Any previous snackbar was dismissed above, so at most one waiting message is shown.
		snackbar = Snackbar.make(requireView(R.id.viewPager),
				getString(R.string.waiting),
				Snackbar.LENGTH_LONG);
		snackbar.addCallback(new Snackbar.Callback() {
			@Override
			public void onDismissed(Snackbar bar, int event) {
				// Clearing the field on dismissal keeps onAdLoaded and onAdLoading from dismissing
				// a bar that is already gone.
				snackbar = null;
			}
		});
		snackbar.show();
		final WidgetMenuFragment frag = pagerAdapter.findWidgetFragment();
		if (null != frag) {
			frag.refreshMenuIfChanged();
		}
	}

	@Override
	public void onAccessibilityEnabled() {
		showAutoAccessTip();
	}

	public final class WidgetPagerAdapter extends FragmentTabPagerAdapter {
		/**
		 * Array order fixes tab positions, 0 for settings and 1 for commands. getItem must return
		 * fragments in the same order.
		 */
		public final int[] pageIds = {
				R.string.settings,
				R.string.title_commands
		};

		public WidgetPagerAdapter(WidgetMainWnd wnd, FragmentManager fragmentManager) {
			super(wnd, fragmentManager);
		}

		@Override
		public int getCount() {
			return pageIds.length;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return getString(pageIds[position]);
		}

		@Override
		public Fragment getItem(int position) {
			if (0 == position) {
				return new WidgetSettingsFrg();
			} else if (1 == position) {
				return new WidgetMenuFragment();
			}
			return null;
		}

		/**
		 * Looks up each position's fragment by its stored tag. Returns null until the menu
		 * fragment has been added.
		 */
		public WidgetMenuFragment findWidgetFragment() {
			final FragmentManager fm = getSupportFragmentManager();
			Fragment frag;
			for (int idx = 0; idx < pageIds.length; ++idx) {
				frag = fm.findFragmentByTag(fragmentTags.get(idx));
				if (frag instanceof WidgetMenuFragment) {
					return (WidgetMenuFragment) frag;
				}
			}
			return null;
		}
	}

	/**
	 * Shown by handleAction when a type 2 widget is used without premium. Any dismissal, whatever
	 * the button, finishes the host activity.
	 */
	public static final class ConfirmDialogFragment extends BaseDialogFragment {

		@Override
		public void onDismiss(DialogInterface dlg) {
			super.onDismiss(dlg);
			final Activity act = getActivity();
			if (null != act) {
				act.finish();
			}
		}

		@NonNull
		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			final FragmentActivity act = getActivity();
			return AlertDialogBuilder.create(act)
					.setTitle(R.string.title_confirm)
					.setMessage(R.string.confirm_clear_cache_by_widget)
					.setCancelable(false)
					.setNegativeButton(android.R.string.no, null)
					.setPositiveButton(android.R.string.yes,
							new UpgradeClickListener(act))
					.create();
		}
	}
}
