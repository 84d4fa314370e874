/*
 * An activity screen for clearing app caches: updateStatusView shows scan or cache state, and the
 * clear button picks one of three paths. If the clear-cache permission is held, the screen starts
 * AutoClearCacheSrvc directly. Otherwise, if AutoAccessSrvc is running and the checker is enabled,
 * it opens the internal-storage settings screen for a result. Failing both, it requests the
 * permission. waitingForReturn marks a pending return from that settings screen and survives
 * recreation through the saved-state bundle; on return, clearCaches ends the AutoAccessSrvc run.
 * Two receivers registered in onCreate and unregistered in onDestroy react to finish broadcasts,
 * and the static helpers let code outside the class reach private state and methods.
 */
package com.lorsaza.gphone.acc.CacheCleaner;

import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lorsaza.gphone.acc.acs.AutoAccessSrvc;
import com.lorsaza.gphone.acc.acs.PersistentWaitToastSrvc;
import com.lorsaza.gphone.acc.main.AutoClearCacheSrvc;
import com.lorsaza.gphone.acc.widget.AppMgrSrvc;
import com.lorsaza.gphone.acc.wnd.LicWnd;
import com.lorsaza.gphone.acc.wnd.PrefWnd;

import unnamed.AccApp;
import unnamed.AppLabel;
import unnamed.AppMgr;
import unnamed.AppMgrListener;
import unnamed.AutoAccessChecker;
import unnamed.AutoAccessFinishedReceiver;
import unnamed.BaseWnd;
import unnamed.ClearFinishedReceiver;
import unnamed.ClearProgress;
import unnamed.DebugLog;
import unnamed.FreeAppCacheHandler;
import unnamed.InternalStorage;
import unnamed.LicInfo;
import unnamed.MsgBox;
import unnamed.PermHelper;
import unnamed.SettingsIntents;
import unnamed.SizeUtil;
import unnamed.StorageSize;
import unnamed.ToastUtil;
import unnamed.Tracker;
import unnamed.ViewUtil;

@Deprecated
public class FreeAppCacheWnd extends BaseWnd implements AppMgrListener, View.OnClickListener {
	/**
	 * Receives message 100 from clearCaches, which carries a PendingIntent and is delivered three
	 * seconds later.
	 */
	private FreeAppCacheHandler handler;
	/**
	 * Bundle key under which onSaveInstanceState stores waitingForReturn.
	 */
	private static final String STATE_WAITING_RETURN = FreeAppCacheWnd.class.getName() + ".eaar";
	/**
	 * Set after the settings screen is launched in onClick, and cleared in clearCaches.
	 */
	private boolean waitingForReturn;
	private AutoAccessChecker autoAccessChecker;
	private BroadcastReceiver clearFinishedReceiver;
	private BroadcastReceiver autoAccessFinishedReceiver;

	public static boolean isWaitingForReturn(FreeAppCacheWnd wnd) {
		return wnd.waitingForReturn;
	}

	// shows how much space was freed compared with the size saved before clearing
	public static void showFreedSize(FreeAppCacheWnd wnd) {
		if (!wnd.IsWndInvalid()) {
			long before = PrefWnd.getFreeSizeBeforeClear(wnd);
			long now = StorageSize.getFree(AccApp.getInstance());
			// Free space that shrank counts as zero freed. With before 1000 and now 800, the
			// result is 1000 - 1000 = 0; with now 1500, it is 500, and percent is 500 * 100 / 1000
			// = 50.0.
			long freed = (now < before ? before : now) - before;
			float percent = freed * 100.0F / before;
			ToastUtil.show(wnd, wnd.getString(2131230879, SizeUtil.formatSize(freed, 2, false), Float.valueOf(percent)));
		}
	}

	public static void clearCachesOf(FreeAppCacheWnd wnd) {
		wnd.clearCaches();
	}

	public static void updateStatusViewOf(FreeAppCacheWnd wnd) {
		wnd.updateStatusView();
	}

    /** Called when the activity is first created. */
	@Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);

    	final LicInfo lic = LicInfo.getInstance();
    	// The license window opens only when both the app's check flag and the license info ask
    	// for it.
    	if (AccApp.getInstance().checkLic && lic.showLicWnd) {
    		LicWnd.show(this);
    	}

        setContentView(2130903130);

		setupToolbar(2131689743);

		handler = new FreeAppCacheHandler(this);

		ViewUtil.setVisible(this, 2131689718, false);

		((Button)findView(2131689673)).setOnClickListener(this);
		Button b = (Button)findView(2131689672);
		b.setText(2131230793);
		b.setOnClickListener(this);

		updateStatusView();

		// Listens for the same action that clearCaches puts into its delayed broadcast.
		clearFinishedReceiver = new ClearFinishedReceiver(this);
		final IntentFilter intentFilter = new IntentFilter("com.lorsaza.gphone.acc.ActionClearAppCachesFinished");
		registerReceiver(clearFinishedReceiver, intentFilter);

		autoAccessChecker = AutoAccessChecker.create(this);

		// Restoring the flag lets a result that arrives after the activity was recreated still run
		// clearCaches.
		if (null != savedInstanceState) {
			waitingForReturn = savedInstanceState.getBoolean(STATE_WAITING_RETURN, false);
		}

		autoAccessFinishedReceiver = new AutoAccessFinishedReceiver(this);
    	registerReceiver(autoAccessFinishedReceiver, new IntentFilter("com.lorsaza.gphone.app2sd.AutoAccessSrvc.ActionFinished"));

    	setupAd("/Ad/FreeAppCache");

    	// Paired with removeListener in onDestroy, so this window stops getting onAppsChanged once
    	// destroyed.
    	AppMgr.getInstance().addListener(this, this);
    }

	@Override
	protected void onDestroy() {
		// Each receiver is unregistered once and then nulled, because unregistering a receiver
		// twice throws IllegalArgumentException.
		if (null != autoAccessFinishedReceiver) {
			unregisterReceiver(autoAccessFinishedReceiver);
			autoAccessFinishedReceiver = null;
		}

		AppMgr.getInstance().removeListener(this);

		if (null != clearFinishedReceiver) {
			unregisterReceiver(clearFinishedReceiver);
			clearFinishedReceiver = null;
		}

		super.onDestroy();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		outState.putBoolean(STATE_WAITING_RETURN, waitingForReturn);
	}

	@Override
	protected final void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 4 matches the startActivityForResult call in onClick; clearCaches runs only
        // if this window is still waiting for that return.
        if (requestCode == 4) {
        	if (waitingForReturn) {
                DebugLog.log(this, "return from internal storage setting");
        		clearCaches();
        	}
        } else {
        	super.handleActivityResult(requestCode, resultCode, data);
        }
	}

	@Override
	public final void onStatusRefresh() {
	}

	@Override
	public final void onAppsChanged(boolean hasCacheChanged) {
		// Cache data is reloaded only when the change reports cache differences; other app changes
		// leave the view as it is.
		if (hasCacheChanged) {
			AppMgr.getInstance().reload(this, true, true);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		Tracker.getInstance().activityStart(this, "/FreeAppCache");
	}

	@Override
	protected void onStop() {
		super.onStop();
		Tracker.getInstance().activityStop(this);
	}

	@Override
	public void onClick(View v) {
		final int btnId = v.getId();
		switch (btnId) {
		case 2131689673:
			// the checker asked the user first, so nothing more to do now
			if (!PermHelper.hasClearCachePerm(this) && null != SettingsIntents.getInternalStorageIntent(this)
					&& autoAccessChecker.promptIfNeeded()) {
				break;
			}
			// Direct path: record the current free size for showFreedSize, show progress if the
			// window is usable, then start the clear service.
			if (PermHelper.hasClearCachePerm(this)) {
				PrefWnd.setFreeSizeBeforeClear(this, StorageSize.getFree(AccApp.getInstance()));
				if (!IsWndInvalid()) {
					ClearProgress.show(this);
				}
				AutoClearCacheSrvc.startClear(this, false, true, true, false, false, null, true);
			} else if (AutoAccessSrvc.isRunning() && autoAccessChecker.isEnabled()) try {
				Intent intent;

				intent = SettingsIntents.getInternalStorageIntent(this);
				if (null == intent) {
					// A missing settings intent is thrown so that the catch shows the same error
					// box as a failed launch.
					throw new ActivityNotFoundException();
				}

				if (!IsWndInvalid()) {
					ClearProgress.show(this);
				}

				// This path measures free space with InternalStorage rather than StorageSize.
				PrefWnd.setFreeSizeBeforeClear(this, InternalStorage.getFreeBytes());

				PersistentWaitToastSrvc.prepare(this);
				PersistentWaitToastSrvc.send(this, 1, 1,
						getString(2131230932));

				// The state is set to 3 before launch. waitingForReturn is set only after
				// startActivityForResult returns, so a launch that throws leaves it unchanged.
				AutoAccessSrvc.setState(this, 3);
				startActivityForResult(intent, 4);
				waitingForReturn = true;
			} catch (Exception ex) {
				MsgBox.show(this, null, getString(2131230808));
			} else {
				PermHelper.requestClearCachePerm(this);
			}
			break;
		case 2131689672: // button cancel
			finish();
			break;
		}
	}

	/**
	 * The text is the scanning message while AppMgrSrvc scans, the cache message when the cached
	 * size at index 1 is above zero (prefixed by a hint when hasExtraHint is true), or else a
	 * fixed string. The clear button is visible only in the first two cases.
	 */
	private void updateStatusView() {
		TextView totalSize = (TextView)findView(2131689628);

		String text = null;

		if (!IsWndInvalid() && AppMgrSrvc.isScanning()) {
			text = getString(2131230828);
		} else if (!IsWndInvalid() && ((Long)AppMgrSrvc.getCacheInfo(this)[1] > 0)) {
			text = getString(2131230836);
			if (PermHelper.hasExtraHint()) {
				text = String.format("%s\n\n%s", getString(2131230880, AppLabel.getName()), text);
			}
		}

		if (null != text) {
			totalSize.setText(text);
		} else {
			totalSize.setText(2131231077);
		}

		((Button)findView(2131689673)).setVisibility((null != text ? View.VISIBLE : View.GONE));
	}
	
	/**
	 * Does nothing unless the checker is enabled. The flag is cleared first so that a later result
	 * does not rerun this.
	 */
	private void clearCaches() {
    	if (autoAccessChecker.isEnabled()) {
			waitingForReturn = false;
			PersistentWaitToastSrvc.send(this, 2, 1, null);

			// The clear result is read before the state is set back to 1.
			boolean isFull = AutoAccessSrvc.isClearDone(this);
			AutoAccessSrvc.setState(this, 1);

			PersistentWaitToastSrvc.stop(this);

			// Skips all UI when the window is invalid or closing.
			if (!IsWndInvalid() && !wndClosing) {
				if (isFull) try {
					Intent intent;
					PendingIntent pi;
					Message msg;

					// setPackage keeps the broadcast inside this app. The "cbccw" extra is true,
					// and the handler gets the PendingIntent after 3000 ms.
					intent = new Intent("com.lorsaza.gphone.acc.ActionClearAppCachesFinished");
					intent.setPackage(getPackageName());
					intent.putExtra("cbccw", true);
					pi = PendingIntent.getBroadcast(this, 0, intent,
							PendingIntent.FLAG_UPDATE_CURRENT);

					msg = handler.obtainMessage(100, pi);
					handler.sendMessageDelayed(msg, 3000L);
				} catch (Throwable ex) {
				} else {
					MsgBox.show(this, null, getString(2131230795));
				}
			}
		}
	}
}
