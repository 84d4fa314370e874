/*
 * Displays the progress of an automated run (count, total, app label, message) in an activity that
 * is torn down once it leaves picture-in-picture mode. The static requestShow and showProgress
 * methods are the entry points. They start the activity with command 1 or 2, or they broadcast an
 * update when an instance is already tagged and active. onCreate enables AutoAccessSrvc, saves its
 * rotation settings and registers the update receiver. onDestroy undoes these steps, posts
 * PipDestroyEvent and clears the shared active flag.
 */
package com.lorsaza.gphone.acc.acs;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import unnamed.AppSizeHistoryWindow;
import unnamed.AppUtils3;
import unnamed.BaseActivity;
import unnamed.BoolValue;
import unnamed.CalcLog;
import unnamed.CancelEvent;
import unnamed.EventBus2;
import unnamed.MultiActionReceiver;
import unnamed.PipDestroyEvent;
import unnamed.SdkUtils;
import unnamed.ToastHideTask;
import unnamed.ValueHolder;
import unnamed.ViewLookup;
import unnamed.WidgetLayoutUtils;
import unnamed.WorkTagger;

public final class AutoAccessPipWnd extends BaseActivity {

	/**
	 * Intent extra holding the command. 1 opens the window with no data, and 2 also carries
	 * progress extras. onCreate and onNewIntent act only on 2.
	 */
	public static final String cmdKey = AutoAccessPipWnd.class.getName() +
		".cmd";
	/**
	 * True from onCreate until onDestroy. showProgress combines it with the tag check to choose
	 * between a broadcast and starting the activity.
	 */
	public static boolean active;

	/**
	 * Extra keys that showProgress writes into both the broadcast and the activity intent.
	 * updateFromIntent reads them back with -1 or null defaults.
	 */
	public static final String curKey = AutoAccessPipWnd.class.getName() +
		".c";
	public static final String totalKey = AutoAccessPipWnd.class.getName() +
		".t";
	public static final String labelKey = AutoAccessPipWnd.class.getName() +
		".l";
	public static final String msgKey = AutoAccessPipWnd.class.getName() +
		".m";

	public static final String actionHide = AutoAccessPipWnd.class.getName() +
		".ActionHide";
	public static final String actionCancel =
		AutoAccessPipWnd.class.getName() +
		".ActionCancel";
	public static final String actionUpdateProgress =
		AutoAccessPipWnd.class.getName() +
		".ActionUpdateProgress";

	public static final boolean debug = AutoAccessSrvc.debugLog;

	/**
	 * The task that hideToast in PersistentWaitToastSrvc posts one second after a hide request.
	 * requestShow removes it, so a show cancels a hide still pending.
	 */
	public static final ToastHideTask toastTask = new ToastHideTask((byte) 1);

	/**
	 * Each holder wraps a ViewLookup with its own index, 0 to 5. updateFromIntent casts the value
	 * to TextView or ProgressBar.
	 */
	public final ValueHolder countView =
		AppUtils3.createByType(3, new ViewLookup(this, (byte) 0));
	public final ValueHolder totalView =
		AppUtils3.createByType(3, new ViewLookup(this, (byte) 1));
	public final ValueHolder msgView =
		AppUtils3.createByType(3, new ViewLookup(this, (byte) 2));
	public final ValueHolder progressBar =
		AppUtils3.createByType(3, new ViewLookup(this, (byte) 3));
	public final ValueHolder progressLabelView =
		AppUtils3.createByType(3, new ViewLookup(this, (byte) 4));
	public final ValueHolder labelView =
		AppUtils3.createByType(3, new ViewLookup(this, (byte) 5));
	public final MultiActionReceiver updateReceiver =
		new MultiActionReceiver(this, (byte) 1);

	/**
	 * Returns at once when picture-in-picture is unavailable. Otherwise it always cancels a
	 * pending hide, but it starts the activity only when it is not already tagged, so repeated
	 * calls never relaunch it.
	 */
	public static final void requestShow(AppSizeHistoryWindow wnd) {
		if (!SdkUtils.hasPictureInPicture(wnd)) {
			return;
		}
		BoolValue.handler.removeCallbacks2(toastTask);
		boolean cur = WorkTagger.isTagged(wnd, AutoAccessPipWnd.class);
		if (debug) {
			CalcLog.log(wnd, "acs.Toast: request to show, cur is "
				+ ((cur) ? "show" : "hide"));
		}
		if (!cur) {
			Intent intent = new Intent(wnd, AutoAccessPipWnd.class);
			intent.putExtra(cmdKey, 1);
			wnd.startActivity(intent);
		}
	}

	public static final void showProgress(AppSizeHistoryWindow wnd, int v, int max,
		String appLabel, String msg) {
		boolean cur = WorkTagger.isTagged(wnd, AutoAccessPipWnd.class);
		// A live instance gets a package-restricted broadcast. With no instance, a window is
		// started only while v <= max. For example, v=3, max=10 starts one, but v=11, max=10 does
		// nothing.
		if (cur && active) {
			Intent intent = new Intent(actionUpdateProgress);
			intent.setPackage(wnd.getPackageName());
			intent.putExtra(curKey, v);
			intent.putExtra(totalKey, max);
			intent.putExtra(labelKey, appLabel);
			intent.putExtra(msgKey, msg);
			WidgetLayoutUtils.sendBroadcastSafely(wnd, intent);
		} else if (v <= max) {
			Intent intent = new Intent(wnd, AutoAccessPipWnd.class);
			intent.putExtra(cmdKey, 2);
			intent.putExtra(curKey, v);
			intent.putExtra(totalKey, max);
			intent.putExtra(labelKey, appLabel);
			intent.putExtra(msgKey, msg);
			wnd.startActivity(intent);
		}
	}

	@Override
	public final void onDestroy() {
		if (debug) {
			CalcLog.log(this, "acs.Toast: destroy");
		}

		// Reverses onCreate's setEnabled/saveRotationSettings pair in mirror order; active is
		// cleared only after PipDestroyEvent is posted.
		AutoAccessSrvc.restoreRotationSettings(this);
		AutoAccessSrvc.setEnabled(this, false);
		WidgetLayoutUtils.unregisterReceiverSafely(this, updateReceiver);

		PipDestroyEvent evt = PipDestroyEvent.instance;
		EventBus2.instance.post(evt);
		active = false;
		super.onDestroy();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		active = true;
		if (debug) {
			CalcLog.log(this, "acs.Toast: create");
		}

		AutoAccessSrvc.setEnabled(this, true);
		AutoAccessSrvc.saveRotationSettings(this);

		setContentView(2131492945);
		// Keeps the screen on for as long as this window exists.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		IntentFilter filter = new IntentFilter(actionHide);
		filter.addAction(actionCancel);
		filter.addAction(actionUpdateProgress);
		// Also listens for the progress broadcast named after AutoAccessSrvc, besides this class's
		// own three actions.
		filter.addAction("com.lorsaza.gphone.app2sd.AutoAccessSrvc.ActionProgressUpdated");
		WidgetLayoutUtils.registerReceiverSafely(this, updateReceiver, filter);

		Intent intent = getIntent();
		// Command 1 opens the window without values; only command 2 fills the views.
		if (intent.getIntExtra(cmdKey, 0) == 2) {
			updateFromIntent(intent);
		}
	}

	@Override
	public final void onPictureInPictureModeChanged(boolean isInPictureInPictureMode,
		Configuration newConfig) {
		super.onPictureInPictureModeChanged(isInPictureInPictureMode,
			newConfig);
		if (debug) {
			CalcLog.log(this, "acs.Toast: "
				+ ((isInPictureInPictureMode) ? "enter" : "exit")
				+ " pip");
		}
		// Leaving picture-in-picture mode counts as a cancel: the service is aborted, CancelEvent
		// is posted and the activity finishes.
		if (!isInPictureInPictureMode) {
			// work pip get dismiss/cancel
			CalcLog.log(this, "acs.Toast: user tap Cancel button");
			AutoAccessSrvc.abortAndFinish(this);
			CancelEvent evt = new CancelEvent();
			EventBus2.instance.post(evt);

			if (debug) {
				CalcLog.log(this, "acs.Toast: finish");
			}
			finish();
		}
	}

	@Override
	public final void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// An instance that is already running receives showProgress's command-2 relaunches here
		// instead of in onCreate.
		int cmd = intent.getIntExtra(cmdKey, 0);
		if (cmd == 2) {
			updateFromIntent(intent);
		}
	}

	public final void updateFromIntent(Intent intent) {
		int v = intent.getIntExtra(curKey, -1);
		int max = intent.getIntExtra(totalKey, -1);
		String appLabel = intent.getStringExtra(labelKey);
		String msg = intent.getStringExtra(msgKey);
		// A missing extra reads as -1, so an intent without both numbers closes the window.
		if (v < 0 || max < 0) {
			if (debug) {
				CalcLog.log(this, "acs.Toast: finish");
			}
			finish();
			return;
		}

		// v > max marks the end: the bar and its label are hidden and the texts keep their last
		// values.
		if (v > max) {
			// hide progress bar
			((ProgressBar) progressBar.getValue()).setVisibility(View.INVISIBLE);
			((TextView) progressLabelView.getValue()).setVisibility(View.INVISIBLE);
			return;
		}

		((TextView) countView.getValue()).setText(String.valueOf(v));
		((TextView) totalView.getValue()).setText("/ " + max);
		((TextView) labelView.getValue()).setText(appLabel);
		((TextView) msgView.getValue()).setText(msg);
	}
}
