/*
 * Shows task progress in an activity that can run in picture-in-picture mode: current and total
 * counts, a title, a subtitle, a progress bar and a percent label. Callers use showProgress, which
 * either sends a broadcast to the live window or starts the activity with the values in extras.
 * Both paths end in updateFromIntent. The static isVisible flag, set in onCreate and cleared in
 * onDestroy, is the shared state that showProgress reads to pick a path. A cancel broadcast or
 * leaving picture-in-picture cancels the task and closes the window, while the hide broadcast only
 * closes it.
 */
package com.lorsaza.gphone.acc.acs;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorsaza.gphone.acc.R;
import com.lorsaza.gphone.acc.main.CoreApp;


import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

import unnamed.ActivityTracker;
import unnamed.AdBaseFragment;
import unnamed.CancelTaskEvent;
import unnamed.CompareUtils;
import unnamed.EventBusHolder;
import unnamed.LogFacade;
import unnamed.PipEnabledActivity;
import unnamed.RunnableTask2;
import unnamed.SafeComponentUtils;
import unnamed.RestartEvent;
import kotlin.Lazy;

@SuppressWarnings("deprecation")
public final class AutoAccessPipWnd extends PipEnabledActivity {

	/**
	 * True from onCreate until onDestroy, so it reflects whether an instance exists rather than
	 * whether it is on screen; showProgress reads it together with the activity tracker.
	 */
	public static boolean isVisible;
	public static final String cmdExtraKey = AutoAccessPipWnd.class.getName() + ".cmd";
	public static final String curExtraKey = AutoAccessPipWnd.class.getName() + ".c";
	public static final String totalExtraKey = AutoAccessPipWnd.class.getName() + ".t";
	public static final String titleExtraKey = AutoAccessPipWnd.class.getName() + ".l";
	public static final String subtitleExtraKey = AutoAccessPipWnd.class.getName() + ".m";
	public static final String actionHide = AutoAccessPipWnd.class.getName() + ".ActionHide";
	public static final String actionCancel = AutoAccessPipWnd.class.getName() + ".ActionCancel";
	public static final String actionUpdateProgress = AutoAccessPipWnd.class.getName() + ".ActionUpdateProgress";
	/**
	 * Broadcasts actionHide within this app's package, and the live window's receiver answers it
	 * with finish(). PersistentWaitToastSrvc posts this task with a 1000 ms delay and removes it
	 * again in show, so a quick hide followed by show keeps the window.
	 */
	public static final RunnableTask2 hideAction = new RunnableTask2() {
		@Override
		public void execute() {
			final Context ctx = CoreApp.Companion.getInstance();
			final Intent intent = new Intent(actionHide);
			intent.setPackage(ctx.getPackageName());
			SafeComponentUtils.sendBroadcastSafe(ctx, intent);
		}
	};
	/**
	 * Each view holder is a Kotlin Lazy typed as Object and cast back at use. The lookup runs on
	 * the first getValue, so it must come after setContentView. LazyThreadSafetyMode.NONE adds no
	 * locking, so every access needs to stay on one thread.
	 */
	public final Object currentView = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<Object>() {
		@Override
		public Object invoke() {
			return requireView(R.id.current);
		}
	});
	public final Object totalView = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<Object>() {
		@Override
		public Object invoke() {
			return requireView(R.id.total);
		}
	});
	public final Object subtitleView = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<Object>() {
		@Override
		public Object invoke() {
			return requireView(R.id.subtitle);
		}
	});
	public final Object progressBar = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<Object>() {
		@Override
		public Object invoke() {
			return requireView(R.id.progress_bar);
		}
	});
	public final Object percentView = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<Object>() {
		@Override
		public Object invoke() {
			return requireView(R.id.progress_label);
		}
	});
	public final Object titleView = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<Object>() {
		@Override
		public Object invoke() {
			return requireView(R.id.title);
		}
	});
	/**
	 * Registered in onCreate for the four actions checked below and unregistered in onDestroy.
	 */
	public final BroadcastReceiver actionReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (context == null || intent == null) {
				return;
			}
			final String action = intent.getAction();
			if (CompareUtils.safeEquals(action, actionHide)) {
				finish();
				return;
			}
			// Cancel calls AutoAccessSrvc.doOnCreateStatic and posts CancelTaskEvent on the shared
			// bus before finishing, the same steps as leaving picture-in-picture.
			if (CompareUtils.safeEquals(action, actionCancel)) {
				LogFacade.isAllowed(AutoAccessPipWnd.this, "acs.Toast: user tap Cancel button");
				AutoAccessSrvc.doOnCreateStatic(AutoAccessPipWnd.this);
				EventBusHolder.bus.post(new CancelTaskEvent());
				finish();
				return;
			}
			if (CompareUtils.safeEquals(action, actionUpdateProgress)) {
				updateFromIntent(intent);
				return;
			}
			// Progress text from this broadcast goes only into the percent label; a null or empty
			// "pm" extra leaves the label unchanged.
			if (CompareUtils.safeEquals(action, "com.lorsaza.gphone.app2sd.AutoAccessSrvc.ActionProgressUpdated")) {
				// update UI progress
				final String msg = intent.getStringExtra("pm");
				if (msg != null && msg.length() != 0) {
					((TextView) ((Lazy) percentView).getValue()).setText(msg);
				}
				return;
			}
		}

	};

	/**
	 * When the window is both tracked as running and flagged visible, the values travel by
	 * broadcast to the existing instance. Otherwise an activity start carries them with command 2,
	 * which onCreate or onNewIntent passes to updateFromIntent. msg is stored under the title key
	 * and title under the subtitle key.
	 */
	public static void showProgress(AdBaseFragment requester, int cur, int total, String msg, String title) {
		final ComponentName cn = new ComponentName(requester, AutoAccessPipWnd.class);
		final boolean isRunning = ActivityTracker.Companion.instance.isActivityRunning(requester, cn);
		if (isRunning && isVisible) {
			final Intent intent = new Intent(actionUpdateProgress);
			intent.setPackage(requester.getPackageName());
			intent.putExtra(curExtraKey, cur);
			intent.putExtra(totalExtraKey, total);
			intent.putExtra(titleExtraKey, msg);
			intent.putExtra(subtitleExtraKey, title);
			SafeComponentUtils.sendBroadcastSafe(requester, intent);
			return;
		}
		// An update with cur above total marks the end and never launches a window; for example,
		// cur 11 with total 10 does nothing when no window is up.
		if (cur <= total) {
			final Intent intent = new Intent(requester, AutoAccessPipWnd.class);
			intent.putExtra(cmdExtraKey, 2);
			intent.putExtra(curExtraKey, cur);
			intent.putExtra(totalExtraKey, total);
			intent.putExtra(titleExtraKey, msg);
			intent.putExtra(subtitleExtraKey, title);
			requester.startActivity(intent);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isVisible = true;
		AutoAccessSrvc.setServiceEnabled(this, true);
		AutoAccessSrvc.lockScreenRotation(this);
		setContentView(R.layout.auto_access_wnd);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		final IntentFilter filter = new IntentFilter(actionHide);
		filter.addAction(actionCancel);
		filter.addAction(actionUpdateProgress);
		filter.addAction("com.lorsaza.gphone.app2sd.AutoAccessSrvc.ActionProgressUpdated");
		SafeComponentUtils.registerReceiverSafe(this, actionReceiver, filter);
		final Intent intent = getIntent();
		final int cmd = intent.getIntExtra(cmdExtraKey, 0);
		// Only command 2 carries progress. Any other value, such as the 1 sent by
		// PersistentWaitToastSrvc.show, leaves the layout as inflated.
		switch (cmd) {
		case 2:
			updateFromIntent(intent);
			break;
		}
	}

	@Override
	public void onDestroy() {
		// Teardown mirrors onCreate. isVisible is cleared before super, so a later showProgress
		// starts a new window instead of broadcasting.
		AutoAccessSrvc.restoreScreenRotation(this);
		AutoAccessSrvc.setServiceEnabled(this, false);
		SafeComponentUtils.unregisterReceiverSafe(this, actionReceiver);
		EventBusHolder.bus.post(RestartEvent.INSTANCE);
		isVisible = false;
		super.onDestroy();
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		switch (intent.getIntExtra(cmdExtraKey, 0)) {
		case 2:
			updateFromIntent(intent);
			break;
		}
	}

	@Override
	public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
		super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
		// Only the flag is checked, so any change out of picture-in-picture mode, including
		// expansion to full screen, is handled as a cancel.
		final boolean userTapCancel = !isInPictureInPictureMode;
		if (userTapCancel) {
			LogFacade.isAllowed(AutoAccessPipWnd.this, "acs.Toast: user tap Cancel button");
			AutoAccessSrvc.doOnCreateStatic(this);
			EventBusHolder.bus.post(new CancelTaskEvent());
			finish();
		}
	}

	/**
	 * Missing extras read as -1, so an intent without both counts closes the window. cur above
	 * total hides the bar and percent label but keeps the texts. For example, cur 3 with total 10
	 * shows "3" and "/ 10".
	 */
	public void updateFromIntent(Intent intent) {
		final int cur = intent.getIntExtra(curExtraKey, -1);
		final int total = intent.getIntExtra(totalExtraKey, -1);
		final String msg = intent.getStringExtra(titleExtraKey);
		final String title = intent.getStringExtra(subtitleExtraKey);
		if (cur >= 0 && total >= 0) {
			if (cur > total) {
				((ProgressBar) ((Lazy) progressBar).getValue()).setVisibility(View.INVISIBLE);
				((TextView) ((Lazy) percentView).getValue()).setVisibility(View.INVISIBLE);
				return;
			}
			((ProgressBar) ((Lazy) progressBar).getValue()).setVisibility(View.VISIBLE);
			((TextView) ((Lazy) percentView).getValue()).setVisibility(View.VISIBLE);
			((TextView) ((Lazy) currentView).getValue()).setText(String.valueOf(cur));
			((TextView) ((Lazy) totalView).getValue()).setText("/ " + total);
			((TextView) ((Lazy) titleView).getValue()).setText(msg);
			((TextView) ((Lazy) subtitleView).getValue()).setText(title);
		} else {
			finish();
		}
	}

}
