/*
 * Hosts a screen that frees the cache of all apps, and picks one of three ways to do it in
 * startCacheClear. When the access check is skipped it runs a background service. On a stock OS it
 * runs an accessibility-driven clear. Otherwise it hands off to another window. onCreate sets up
 * the views, an optional storage-info fragment and a broadcast receiver, and refreshViews shows
 * the action button only after the cache size calculation finishes with a non-zero size.
 * Permission and dialog results come back through onActivityResultFragments into
 * checkPermissionsAndClear, which may stop again to ask for the next step.
 */
package com.lorsaza.gphone.acc.wnd;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.lorsaza.gphone.acc.R;
import com.lorsaza.gphone.acc.acs.AutoAccessSrvc;
import com.lorsaza.gphone.acc.acs.PersistentWaitToastSrvc;
import com.lorsaza.gphone.acc.main.AutoClearCacheSrvc;
import com.lorsaza.gphone.acc.main.PersistentToastSrvc;
import com.lorsaza.gphone.acc.misc.AdInterstitialManager;
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

import unnamed.AccessIntents;
import unnamed.AccessibilityRequestFragment;
import unnamed.AdInterstitialController;
import unnamed.AlarmHelper;
import unnamed.AnalyticsHelper;
import unnamed.AppState;
import unnamed.AutoAccessDialog;
import unnamed.ButtonClickListener;
import unnamed.CheckedChangeListener2;
import unnamed.CleanerSettings;
import unnamed.ComposeEffects;
import unnamed.CompatUtils2;
import unnamed.ConstantsHolder4;
import unnamed.CoroutineDelayer;
import unnamed.DelayedHandler;
import unnamed.Destroyable;
import unnamed.DialogFragmentBase;
import unnamed.FragmentDialogs;
import unnamed.FragmentOps;
import unnamed.FreeCachePopulator;
import unnamed.GlanceWidgetUtils;
import unnamed.HostActivity;
import unnamed.LicenseChecker;
import unnamed.Logger6;
import unnamed.NotificationHelper;
import unnamed.PackageSizeCalculator2;
import unnamed.ProgressDlg;
import unnamed.Releasable;
import unnamed.ScreenUtils;
import unnamed.ServiceLocator;
import unnamed.SettingsListener;
import unnamed.SharedHelpers;
import unnamed.SharedPrefs;
import unnamed.StateCallbacks;
import unnamed.StateListener;
import unnamed.StorageInfoFragment;
import unnamed.SystemCompat;

public final class FreeAllCacheWnd extends HostActivity
	implements SettingsListener, StateListener, StateCallbacks {
	/**
	 * Bundle keys are prefixed with the class name to keep them apart from other keys in the same
	 * Bundle. onCreate reads back only the restored flag and the message.
	 */
	public static final String STATE_CLEAR_STARTED = FreeAllCacheWnd.class.getName() + ".eaar";
	public static final String STATE_RESTORED_FLAG = FreeAllCacheWnd.class.getName() + ".sica";
	public static final String STATE_MESSAGE = FreeAllCacheWnd.class.getName() + ".rm";
	
	/**
	 * bool, true to keep this window open after starting a clear
	 */
	public static final String EXTRA_FINISH_ON_EXIT = FreeAllCacheWnd.class.getName() + ".on";
	
	/**
	 * Set true once an accessibility-driven clear has been launched, and set false again in
	 * clearCache. While it is true, returning from request 4 does not call clearCache a second
	 * time.
	 */
	public boolean clearPending;
	public StorageInfoFragment storageInfoFragment;
	public FreeCachePopulator animHelper;
	/**
	 * When true, accessibility is bypassed: the notification-mode checkbox is hidden and
	 * startCacheClear takes the background-service path.
	 */
	public boolean skipAccessCheck;
	public AccessibilityRequestFragment accessState;
	/**
	 * Read from EXTRA_FINISH_ON_EXIT. When it is false, the hand-off path of startCacheClear
	 * finishes this window. When it is true, onResumeFragments calls showAd instead of postShowAd.
	 */
	public boolean finishOnExit;
	/**
	 * Comes back from saved state. When true, refreshViews builds the FreeCachePopulator over
	 * infoContainer; otherwise infoContainer is hidden.
	 */
	public boolean restoredFlag;
	public ViewGroup infoContainer;
	public ViewGroup storageContainer;
	public TextView hintText;
	public TextView errorText;
	public TextView messageText;
	/**
	 * Text for messageText, where null hides the view. It is reset to null at the start of every
	 * checkPermissionsAndClear.
	 */
	public String message;
	public CheckBox useAutoAccessCheck;
	public DelayedHandler handler;
	public CheckBox modeCheck;
	public View actionButton;
	public ActionReceiver actionReceiver;

	@Override
	public final void onActivityResultFragments(int requestCode, int resultCode,
			Intent data) {
		// Codes 5, 6 and 7 are the permission, overlay and explanation-window requests made by
		// checkPermissionsAndClear. On RESULT_OK the whole check runs again from the top, so the
		// next outstanding step is taken. Any other result leaves the screen as it is.
		switch (requestCode) {
		case 6:
			if (resultCode == RESULT_OK) {
				checkPermissionsAndClear();
			}
			break;
		case 7:
			if (resultCode == RESULT_OK) {
				checkPermissionsAndClear();
			}
			break;
		case 5:
			if (resultCode == RESULT_OK) {
				checkPermissionsAndClear();
			}
			break;
			
		// The log labels request 4 as the return from the internal storage setting. clearCache is
		// attempted only when no accessibility run is already pending.
		case 4:
			Logger6.log(this, "return from internal storage setting - " + clearPending); 
			if (false == clearPending)
				clearCache();
			break;
		default:
			super.onActivityResultFragments(requestCode, resultCode, data);
			break;
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The licence check and its ad run only when the app-wide enabled flag is set.
		if (AppState.current.enabledFlag.get()) {
			LicenseChecker.verifyAndShowAd(this, null);
		}
		
		setContentView(R.layout.free_all_cache_wnd);
		{
			final View mpContainer =
				requireView(R.id.mp_container);
			final View bottomContainer =
				requireView(R.id.mp_bottom_container);
			ShowTransparentNavigationBar(mpContainer, bottomContainer);
		}
		
		SetSupportActionBar(R.id.toolbar);

		// Only the restored flag and the message are read back here, so clearPending starts false
		// on every creation.
		if (null != savedInstanceState) {
			restoredFlag = savedInstanceState.getBoolean(STATE_RESTORED_FLAG, false);
			message = savedInstanceState.getString(STATE_MESSAGE);
		}
		skipAccessCheck = ComposeEffects.shouldSkipAccess(this);
		if (getIntent() == null) {
			finishOnExit = false;
		} else {
			finishOnExit = getIntent().getBooleanExtra(EXTRA_FINISH_ON_EXIT, false);
		}
		
		modeCheck = (CheckBox) requireView(R.id.ck_use_clear_notification);
		// When the OS is stock or access is skipped, the mode checkbox is forced off and hidden.
		// The storage fragment created below therefore receives false for KEY_CHECKED.
		if (skipAccessCheck || AutoAccessSrvc.isStockOs()) {
			modeCheck.setChecked(false);
			modeCheck.setVisibility(View.GONE);
		} else {
			modeCheck.setOnCheckedChangeListener(new CheckedChangeListener2(this, (byte) 0));
		}
	
		infoContainer = (ViewGroup) requireView(R.id.info_container);
		storageContainer = (ViewGroup) requireView(R.id.storage_container);
		hintText = (TextView) requireView(R.id.hint);
		errorText = (TextView) requireView(R.id.error);
		messageText = (TextView) requireView(R.id.message);
		useAutoAccessCheck = (CheckBox) requireView(R.id.ck_use_auto_access);
		useAutoAccessCheck.setOnCheckedChangeListener(new CheckedChangeListener2(this, (byte) 1));
		actionButton = requireView(R.id.btn_action);
		actionButton.setOnClickListener(new ButtonClickListener(this, (byte) 8));
		AdInterstitialManager.GetInstance().register(this);
		handler = new DelayedHandler(this, false);
		accessState = AccessibilityRequestFragment.show(this);
		
		final boolean usingAutoAccess = modeCheck.isChecked();
		final boolean padded = ScreenUtils.isPadded(this);
		// Padded screens get no storage-info fragment. Otherwise a fragment already attached under
		// the tag is reused, for example after rotation, so only one is ever added. A new fragment
		// carries the checkbox state read above.
		if (padded) {
			storageInfoFragment = null;
		} else {
			final FragmentManager fragmentManager = getSupportFragmentManager();
			final String tag = "StorageInfoFrg";
			storageInfoFragment = (StorageInfoFragment) fragmentManager.findFragmentByTag(tag);
			if (storageInfoFragment == null)
			{
				storageInfoFragment = new StorageInfoFragment();

				Bundle args = new Bundle();
				args.putBoolean("mini", false);
				args.putBoolean(StorageInfoFragment.KEY_PADDED, true);
				args.putBoolean(StorageInfoFragment.KEY_CHECKED, usingAutoAccess);
				storageInfoFragment.setArguments(args);
	
				final FragmentOps trans =
					new FragmentOps(fragmentManager);
				trans.addOp(R.id.storage_info, storageInfoFragment,
						tag, 1);
				SharedHelpers.commitActivityFragment(this, trans);
			}
		}
		// The receiver listens for status updates, clear-finished and accessibility-finished
		// broadcasts. The clear-finished action is the one clearCache schedules through an alarm.
		// onDestroy unregisters the receiver.
		actionReceiver = new ActionReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.lorsaza.gphone.acc.widget.AppMgrSrvc.ActionStatusUpdated");
		filter.addAction("com.lorsaza.gphone.acc.ActionClearAppCachesFinished");
		filter.addAction("com.lorsaza.gphone.app2sd.AutoAccessSrvc.ActionFinished");
		Logger6.log(this, "register acs.ACTION_FINISHED receiver");
		GlanceWidgetUtils.registerReceiverCompat(this, actionReceiver, filter);
		// refreshViews needs every view field looked up above, so it runs last.
		refreshViews();
		NotificationHelper.cancelNotification(this);
	}
	
	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		InflateMenu(R.menu.free_all_cache_menu, menu);
		return true;
	}

	@Override
	public final void onDestroy() {
		// Tears the populator down in order: stop a running animation, destroy its destroyable,
		// empty and drop its container, clear the owner, release its releasable, and empty its
		// items. Each field is nulled as it goes.
		if (null != animHelper) {
			if (animHelper.animating) {
				View view = animHelper.container;
				if (view != null) {
					view.clearAnimation();
				}
			}
			Destroyable destroyable = animHelper.destroyable;
			if (destroyable != null) {
				destroyable.Destroy();
				animHelper.destroyable = null;
			}
			ViewGroup container = animHelper.container;
			if (container != null) {
				container.removeAllViews();
				animHelper.container = null;
			}
			animHelper.owner = null;
			Releasable releasable = animHelper.releasable;
			if (releasable != null) {
				releasable.release();
				animHelper.releasable = null;
			}
			animHelper.items.clear();
			animHelper = null;
		}
		AdInterstitialController.unregisterWindow(this);
		// The field is nulled after unregistering, so a later pass finds nothing left to
		// unregister.
		if (actionReceiver != null) {
			GlanceWidgetUtils.unregisterReceiverSafely(this, actionReceiver);
			actionReceiver = null;
		}
		// Cancels the handler's pending work, such as the delayed access intent posted in
		// startCacheClear, so it cannot fire after the window is gone.
		if (null != handler) {
			handler.cancelAll();
		}
		super.onDestroy();
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		final int id = item.getItemId();
		if (id == R.id.clear_free_all_cache) {
			requestStoragePermission();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public final void onResumeFragments() {
		super.onResumeFragments();
		
		// The persistent tip is hidden whenever accessibility is needed but not granted.
		if (!skipAccessCheck && !isAccessGranted()) {
			PersistentToastSrvc.hideTip(this);
		}
		// Ads are handled only on the first resume of this instance. A window that stays open
		// after a clear calls showAd with the FreeAllClear tag; any other window posts the
		// interstitial.
		if (GetResumeFragmentsCalledCount() == 1) {
			if (finishOnExit) {
				showAd("/Ad/FreeAllClear");
			} else {
				AdInterstitialManager.Companion.postShowAd(this);
			}
		}
	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		
		outState.putBoolean(STATE_CLEAR_STARTED, clearPending);
		outState.putBoolean(STATE_RESTORED_FLAG, restoredFlag);
		outState.putString(STATE_MESSAGE, message);
	}
	
	@Override
	public final void onStart() {
		super.onStart();
		AnalyticsHelper.trackActivity(this);
	}

	@Override
	public final void onStop() {
		super.onStop();
		AnalyticsHelper.Stop();
	}
	
	/**
	 * Access counts as granted only when the auto-access box is ticked and the request fragment
	 * reports access. An unticked box or a missing fragment gives false.
	 */
	public final boolean isAccessGranted() {
		boolean accessGranted = false;
		
		if (useAutoAccessCheck.isChecked()) {
			if (accessState != null) {
				accessGranted = accessState.accessGranted;
			}
		}
		
		return accessGranted;
	}
	
	/**
	 * While the size calculation runs, the storage container stays visible and the action button
	 * stays hidden. Once it has finished, the ignore-tiny setting chooses index 4 or index 1 of
	 * the calculator's values. If the chosen value is 0, the button is replaced by the
	 * below-minimum error.
	 */
	public final void refreshViews()	{
		boolean showStorageContainer = true;
		boolean showActionBtn = false;
		String errorMsg = null;
		
		if (!PackageSizeCalculator2.isRunning()) {
			Object[] arr = PackageSizeCalculator2.getCacheSizeValues(FreeAllCacheWnd.this);
			
			long internalCacheSize = (Long) arr[1]; 
			long externalCacheSize = (Long) arr[4];
			boolean ignoreTiny = CleanerSettings.isIgnoreTinyCache();
			
			showStorageContainer = false;
			showActionBtn = (ignoreTiny?externalCacheSize:internalCacheSize) > 0L;
			if (!showActionBtn) {
				errorMsg = getString(R.string.cache_lower_min_size);
			}
		}

		storageContainer.setVisibility(showStorageContainer?View.VISIBLE:View.GONE);
		hintText.setVisibility(View.GONE);
		errorText.setText(errorMsg);
		errorText.setVisibility(errorMsg==null?View.GONE:View.VISIBLE);
		messageText.setText(message);
		messageText.setVisibility(message==null?View.GONE:View.VISIBLE);
		actionButton.setVisibility(showActionBtn?View.VISIBLE:View.GONE);
		// The auto-access box appears only together with the action button, and only on a stock OS
		// when access is not skipped.
		useAutoAccessCheck.setVisibility(
				(showActionBtn && !skipAccessCheck && AutoAccessSrvc.isStockOs())?View.VISIBLE:View.GONE);

		if (restoredFlag) {
			if (animHelper == null) {
				animHelper = new FreeCachePopulator(this, infoContainer);
			}
		} else {
			infoContainer.setVisibility(View.GONE);
		}
	}

	/**
	 * Acts only when access is granted. It shows the wait toast, reads whether the last
	 * accessibility run succeeded before sending command 1, and then hides the toast. On success
	 * the clear-finished broadcast is scheduled 800 ms later on the elapsed-realtime clock. On
	 * failure the service's last error is shown, or a generic message if the service has none.
	 */
	public final void clearCache() {
		final boolean accessGranted = isAccessGranted();
		if (accessGranted) {
			clearPending = false;
			PersistentWaitToastSrvc.show(this, 2, 1, null, null);
			boolean completed = AutoAccessSrvc.isFinishedSuccess(FreeAllCacheWnd.this);
			AutoAccessSrvc.setCommand(FreeAllCacheWnd.this, 1, false);

			PersistentWaitToastSrvc.hide(this);
			// Neither the alarm nor the dialog is set up once the window is invalid or destroyed.
			if (!IsWndInvalid() && !IsDestroyed()) {
				if (completed) {
					try {
						Intent i = new Intent("com.lorsaza.gphone.acc.ActionClearAppCachesFinished");
						i.setPackage(getPackageName());
						PendingIntent pi = PendingIntent.getBroadcast(this, 0, i, 
								PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
						long at = SystemClock.elapsedRealtime() + 800;
						AlarmHelper.instance.set(at, pi);
					} catch (Throwable t) {}
				} else {
					String str = AutoAccessSrvc.getLastError(FreeAllCacheWnd.this);
					if (str == null) {
						FragmentDialogs.newInstance(this, null, getString(R.string.clear_uncompleted));
					} else {
						FragmentDialogs.newInstance(this, getString(R.string.clear_uncompleted), str);
					}
				}
			}
		} else {
			Logger6.log(this, "check why IsUserAllowedAccessibility() returns false!");
		}
	}

	/**
	 * Each step may stop to ask for something. With the auto-access box ticked on a stock OS, it
	 * needs runtime permissions (5), then possibly an explanation window (7) or an enable prompt.
	 * With the box unticked it needs overlay permissions (6). After that, if access is granted and
	 * the auto-access notice has not been muted, that dialog can interrupt as well.
	 */
	public final void checkPermissionsAndClear() {
		message = null;
		if (!skipAccessCheck && AutoAccessSrvc.isStockOs()) {
			if (useAutoAccessCheck.isChecked()) {
				if (!RuntimePermissionsWnd.requestPermissions(this, 5)) {
					return;
				}
				Intent intent = AccessIntents.buildAccessIntent(this);
				if (intent != null) {
					if (OpenDlgWnd.startIfCheckboxed(this, 7)) {
						return;
					}
					if (accessState != null && accessState.promptIfDisabled()) {
						return;
					}
				}
			} else {
				String[] arr = RuntimePermissionsWnd.getOverlayPermissions();
				if (!RuntimePermissionsWnd.requestIfNeeded(this, 6, arr)) {
					return;
				}
			}
		}
		if (AutoAccessSrvc.isStockOs() && isAccessGranted()
				&& !ConstantsHolder4.DEFAULT_INSTANCE.getGroup("DontAskAgainDlgs")
						.getBoolean("UseAutoAccessAndPipMsgDlgFrg", false)) {
			boolean dialogShown = AutoAccessDialog.show(FreeAllCacheWnd.this);
			if (dialogShown) {
				return;
			}
		}
		startCacheClear();
	}

	@Override
	public final void onSettingChanged(String key) {
		// A change to the setting keyed "nm" starts the clear directly.
		if ("nm".equals(key)) {
			startCacheClear();
		}
	}

	@Override
	public final void onSettingReset(String key) {
	}

	public final void startCacheClear() {
		// Before any clearing starts, both service paths commit the current free storage bytes
		// under "asbcc".
		if (skipAccessCheck) {
			long asbccValue = SystemCompat.getFreeStorageBytes();
			SharedPrefs.writeCommit(asbccValue, "asbcc");
			if (!blBaseGgFrgWnd.IsWndInvalid(this)) {
				// show progress dlg
				FragmentManager fragmentManager = getSupportFragmentManager();
				final String tag = "com.lorsaza.gphone.acc.wnd.FreeAllCacheWnd$dqu";
				// The progress dialog is added only when none with this tag is already shown.
				if (fragmentManager.findFragmentByTag(tag) == null) {
					dqu fragment = new dqu();
					// The dialog is usually not created yet, so the flag is kept on the fragment.
					// A dialog that already exists is updated directly.
					fragment.cancelable = true;
					Dialog dialog = fragment.dialog;
					if (dialog != null) {
						dialog.setCancelable(true);
					}
					CompatUtils2.showDialogSafely(this,
							fragment, fragmentManager, tag);
				}
			}
			AutoClearCacheSrvc.start(this, false, true,
					true, false, false, null, true);
		} else if (AutoAccessSrvc.isStockOs()) {
			if (isAccessGranted()) {
				try {
					Intent intentAutoAccess = AccessIntents
							.buildAccessIntent(this);
					// A null intent is turned into ActivityNotFoundException, so the catch below
					// shows the no-support dialog instead of continuing.
					if (intentAutoAccess == null) {
						throw new ActivityNotFoundException();
					}
					long asbccValue = SystemCompat.getFreeStorageBytes();
					SharedPrefs.writeCommit(asbccValue, "asbcc");
					PersistentWaitToastSrvc.reset(FreeAllCacheWnd.this);
					PersistentWaitToastSrvc
							.show(this, 1, 1,
									getString(R.string.free_cache_tip), null);
					AutoAccessSrvc.setCommand(FreeAllCacheWnd.this, 3, false);
					// pass the intent to the handler to be started after a short delay
					DelayedHandler delayedHandler = handler;
					if (delayedHandler.host != null) {
						delayedHandler.removeMessages(1048576);
						delayedHandler.sendMessageDelayed(
								delayedHandler.obtainMessage(1048576, -1, 0, intentAutoAccess), 700L);
					}
					clearPending = true;
				} catch (Exception e) {
					FragmentDialogs.newInstance(this, null,
							getString(R.string.no_auto_access_support));
				}
			} else {
				// Without granted access the user is sent to the accessibility settings, and no
				// clear starts.
				AccessIntents.openAccessSettings(this);
			}
		} else {
			// On a non-stock OS, the notification-mode box chooses between the LargeCacheWnd list
			// and a direct clear of all app caches.
			if (modeCheck.isChecked()) {
				Intent intent = LargeCacheWnd.createIntent(this);
				startActivity(intent);
			} else {
				ClearAppsCacheWnd.clearAppCaches(this, 
						ServiceLocator.getInstance().appSettings, false);
			}
			// The window then closes unless EXTRA_FINISH_ON_EXIT was true.
			if (!finishOnExit) {
				finish();
			}
		}
	}

	/**
	 * Starts the size calculation with a calculating message. If a calculation is already running
	 * the call does nothing.
	 */
	public final void requestStoragePermission() {
		if (!PackageSizeCalculator2.isRunning()) {
			CoroutineDelayer.showMessage(this, R.string.calculating_cache, 1);
			
			PackageSizeCalculator2.startCalc(this);
		}
	}
	
	@Override
	public final void begin() {
	}

	@Override
	public final void update() {
		startCacheClear();
	}

	@Override
	public final void setEnabled2(boolean enabled) {
	}

	/**
	 * Both update and finish2 lead to startCacheClear. finish2 unticks auto-access first, so on a
	 * stock OS isAccessGranted becomes false and the accessibility settings open instead of a
	 * clear.
	 */
	@Override
	public final void finish2() {
		useAutoAccessCheck.setChecked(false);
		startCacheClear();
	}
	
	/**
	 * Progress dialog shown while the skip-access clear runs. It has an indeterminate bar, can be
	 * cancelled, and is titled for clearing caches.
	 */
	public static class dqu extends DialogFragmentBase {
		public static final int STYLE_DEFAULT = 0;

		@Override
		public final Dialog onCreateDlg(Bundle savedInstanceState) {
			ProgressDlg dlg = new ProgressDlg(getHostActivity());

			dlg.setTitle(R.string.clearing_caches);
			String msg = getStringById(R.string.calculating);
			// the views exist only after the dialog is created; keep the values until then
			if (dlg.progressBar != null) {
				dlg.messageView.setText(msg);
			} else {
				dlg.message = msg;
			}
			ProgressBar progressBar = dlg.progressBar;
			if (progressBar != null) {
				progressBar.setIndeterminate(true);
			} else {
				dlg.indeterminate = true;
			}
			dlg.setCancelable(true);

			return dlg;
		}
	}
}
