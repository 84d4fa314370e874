/*
 * Shows progress of an automated run in an activity that receives its updates as EventBus2 events
 * rather than intents. onCreate enables AutoAccessSrvc, saves rotation settings, attaches an
 * EventBusLifecycleObserver and registers a receiver for the progress broadcast named after
 * AutoAccessSrvc. onEventMainThread routes FinishEvent to finish and TextRange to updateProgress.
 * onDestroy reverses the setup, posts PipDestroyEvent and clears the static active flag. Leaving
 * picture-in-picture mode aborts the run and posts CancelEvent.
 */
package com.lorsaza.gphone.acc.acs;

import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import unnamed.AppUtils3;
import unnamed.BaseActivity;
import unnamed.BatteryMonitor;
import unnamed.BgViewLookup;
import unnamed.BusEvent;
import unnamed.CalcLog;
import unnamed.CancelEvent;
import unnamed.EventBus2;
import unnamed.EventBusLifecycleObserver;
import unnamed.FinishEvent;
import unnamed.MultiActionReceiver;
import unnamed.PipDestroyEvent;
import unnamed.TextRange;
import unnamed.ToastHideTask;
import unnamed.ValueHolder;
import unnamed.WidgetLayoutUtils;

public final class BgAutoAccessPipWnd extends BaseActivity {

	/**
	 * True between onCreate and onDestroy of an instance.
	 */
	public static boolean active;
	
	public static final BatteryMonitor eventBus = new BatteryMonitor((byte) 28);

	public static final String curKey = BgAutoAccessPipWnd.class.getName() +
		".c";
	public static final String totalKey = BgAutoAccessPipWnd.class.getName() +
		".t";
	public static final String labelKey = BgAutoAccessPipWnd.class.getName() +
		".l";
	public static final String msgKey = BgAutoAccessPipWnd.class.getName() +
		".m";

	public static final String actionHide = BgAutoAccessPipWnd.class.getName() +
		".ActionHide";
	public static final String actionUpdateProgress =
		BgAutoAccessPipWnd.class.getName() +
		".ActionUpdateProgress";

	public static final boolean debug = AutoAccessSrvc.debugLog;

	public static final ToastHideTask toastTask = new ToastHideTask((byte) 2);

	/**
	 * Holders over BgViewLookup indexes 0 to 5, cast to TextView or ProgressBar in updateProgress.
	 */
	public final ValueHolder countView =
		AppUtils3.createByType(3, new BgViewLookup(this, (byte) 0));
	public final ValueHolder totalView =
		AppUtils3.createByType(3, new BgViewLookup(this, (byte) 1));
	public final ValueHolder msgView =
		AppUtils3.createByType(3, new BgViewLookup(this, (byte) 2));
	public final ValueHolder progressBar =
		AppUtils3.createByType(3, new BgViewLookup(this, (byte) 3));
	public final ValueHolder progressLabelView =
		AppUtils3.createByType(3, new BgViewLookup(this, (byte) 4));
	public final ValueHolder labelView =
		AppUtils3.createByType(3, new BgViewLookup(this, (byte) 5));
	public final MultiActionReceiver updateReceiver =
		new MultiActionReceiver(this, (byte) 4);

	/**
	 * Handles only two event types and ignores every other BusEvent. A TextRange's start, end,
	 * label and value become the count, total, app label and message.
	 */
	public final void onEventMainThread(BusEvent evt) {
		if (evt instanceof FinishEvent) {
			CalcLog.log(this, "acs.Toast: finish");
			finish();
		} else if (evt instanceof TextRange) {
			final TextRange range = (TextRange)evt;
			updateProgress(range.start, range.end, range.label, range.value);
		}
	}

	@Override
	public final void onDestroy() {
		// Unlike AutoAccessPipWnd, this class logs without checking the debug flag.
		CalcLog.log(this, "acs.Toast: destroy");

		// Restores rotation settings before disabling the service, the mirror of onCreate, then
		// announces the teardown and clears active.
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
		CalcLog.log(this, "acs.Toast: create");

		AutoAccessSrvc.setEnabled(this, true);
		AutoAccessSrvc.saveRotationSettings(this);

		// Uses the same layout resource as AutoAccessPipWnd, so the same six view lookups apply.
		setContentView(2131492945);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		IntentFilter filter;
		filter = new IntentFilter("com.lorsaza.gphone.app2sd.AutoAccessSrvc.ActionProgressUpdated");
		EventBus2 bus = EventBus2.instance;
		// The observer is built with EventBus2 and this activity, and no reference to it is kept
		// here.
		new EventBusLifecycleObserver(bus, this, this);
		WidgetLayoutUtils.registerReceiverSafely(this, updateReceiver, filter);

		getIntent();
	}

	@Override
	public final void onPictureInPictureModeChanged(boolean isInPictureInPictureMode,
		Configuration newConfig) {
		super.onPictureInPictureModeChanged(isInPictureInPictureMode,
			newConfig);
		CalcLog.log(this, "acs.Toast: "
			+ ((isInPictureInPictureMode) ? "enter" : "exit")
			+ " pip");
		// Exiting picture-in-picture mode is treated as the user cancelling: abort AutoAccessSrvc,
		// post CancelEvent and finish.
		if (!isInPictureInPictureMode) {
			// work pip get dismiss/cancel
			AutoAccessSrvc.abortAndFinish(this);
			CancelEvent evt = new CancelEvent();
			EventBus2.instance.post(evt);

			CalcLog.log(this, "acs.Toast: finish");
			finish();
		}
	}

	/**
	 * A negative value closes the window. v > max hides the bar and its label. Otherwise the bar
	 * is set and made visible again, which undoes an earlier hide. For example, v=4, max=12 shows
	 * the bar at 4 of 12 and the texts "4" and "/ 12".
	 */
	public final void updateProgress(int v, int max, String vLabel, String vMsg) {
		if (v < 0 || max < 0) {
			CalcLog.log(this, "acs.Toast: finish");
			finish();
			return;
		}

		if (v > max) {
			// hide progress bar
			((ProgressBar) progressBar.getValue()).setVisibility(View.INVISIBLE);
			((TextView) progressLabelView.getValue()).setVisibility(View.INVISIBLE);
			return;
		}

		ProgressBar bar = (ProgressBar) progressBar.getValue();
		bar.setMax(max);
		bar.setProgress(v);
		bar.setVisibility(View.VISIBLE);
		((TextView) progressLabelView.getValue()).setVisibility(View.VISIBLE);

		((TextView) countView.getValue()).setText(String.valueOf(v));
		((TextView) totalView.getValue()).setText("/ " + max);
		((TextView) labelView.getValue()).setText(vLabel);
		((TextView) msgView.getValue()).setText(vMsg);
	}
}
