/*
 * Shows a wait overlay with progress counts, a message and a cancel button while a task runs,
 * choosing between two display paths. The static show, updateProgress and hide pick
 * AutoAccessPipWnd when isOverlayAllowed holds. When DeviceChecks.isAtLeastAndroid10 is true
 * without picture-in-picture support they do nothing. Otherwise they drive this service by intents
 * that onStartCommand dispatches. The static isShowing, inflater and instance are guarded by the
 * class lock and shared between callers and the service. show must come before updateProgress:
 * updates are dropped unless isShowing is true, and in the main process onStartCommand needs the
 * inflater that show stores.
 */
package com.lorsaza.gphone.acc.acs;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorsaza.gphone.acc.R;
import com.lorsaza.gphone.acc.misc.InterstitialAdManager;
import com.lorsaza.gphone.acc.wnd.RuntimePermissionsWnd;

import java.lang.ref.WeakReference;

import unnamed.ActivityTracker;
import unnamed.AdBaseFragment;
import unnamed.AppInfoUtils;
import unnamed.BaseApplication;
import unnamed.CancelTaskEvent;
import unnamed.DefaultFlagHolder;
import unnamed.ScreenUtils;
import unnamed.EventBusHolder;
import unnamed.LogFacade;
import unnamed.PipUtils;
import unnamed.ProcessUtils;
import unnamed.ProgressUpdateReceiver;
import unnamed.SafeComponentUtils;
import unnamed.DeviceChecks;
import unnamed.TransportComponentFactory;
import unnamed.ViewUtils;
import unnamed.WaitToastRemover;

@SuppressWarnings("deprecation")
public final class PersistentWaitToastSrvc extends Service implements View.OnClickListener {

	/**
	 * Action name to show overlay UI
	 */
	public static final String			actionShow		= TransportComponentFactory.concat(PersistentWaitToastSrvc.class.getName(), ".show");
	/**
	 * Action name to hide overlay UI
	 */
	public static final String			actionHide		= TransportComponentFactory.concat(PersistentWaitToastSrvc.class.getName(), ".hide");
	/**
	 * Action name to update progress
	 */
	public static final String			actionProgress	= TransportComponentFactory.concat(PersistentWaitToastSrvc.class.getName(), ".progress");
	public static final String			extraCur		= TransportComponentFactory.concat(PersistentWaitToastSrvc.class.getName(), ".cur");
	public static final String			extraTotal		= TransportComponentFactory.concat(PersistentWaitToastSrvc.class.getName(), ".total");
	public static final String			extraMsg		= TransportComponentFactory.concat(PersistentWaitToastSrvc.class.getName(), ".msg");
	/**
	 * Taken from the requesting activity in show and cleared by hide and scheduleHide. When it is
	 * null, onStartCommand in the main process stops the service instead of building the window.
	 */
	public static LayoutInflater		inflater;
	/**
	 * Null until the first show; both null and FALSE count as not showing.
	 */
	public static Boolean				isShowing;
	/**
	 * A weak reference, so this static field does not keep the service reachable. It is set in
	 * onCreate and cleared in onDestroy.
	 */
	public static WeakReference<PersistentWaitToastSrvc>	instance;
	public View							rootView;
	public Button 						cancelButton;
	public WindowManager				windowManager;
	public WindowManager.LayoutParams	layoutParams;
	/**
	 * Created once by scheduleHide and reused, so the show branch can cancel the same runnable
	 * with removeCallbacks.
	 */
	public WaitToastRemover				hideRunnable;
	public TextView						currentView;
	public TextView						totalView;
	public ProgressBar					progressBar;
	public TextView						progressLabelView;
	public TextView						messageView;
	/**
	 * Non-null only while registered. scheduleHide unregisters it and sets it to null, and the
	 * show branch registers it again when null.
	 */
	public ProgressUpdateReceiver		progressReceiver;

	/**
	 * Returns null both when no service has been created and when the weak reference has been
	 * cleared.
	 */
	public static PersistentWaitToastSrvc getInstance() {
		synchronized (PersistentWaitToastSrvc.class) {
			if (instance != null) {
				return instance.get();
			}
		}
		return null;
	}

	/**
	 * <p>Hide overlay UI</p>
	 *
	 * @param ctx context used to reach the picture-in-picture window or the service
	 */
	public static synchronized void hide(ContextWrapper ctx) {
		// show sets this flag false and hide sets it back to true before any branch, so it toggles
		// on every path.
		InterstitialAdManager.enabled2 = true;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// use the Pip activity
			if (isOverlayAllowed(ctx)) {
				final ComponentName cn = new ComponentName(ctx, AutoAccessPipWnd.class);
				ActivityTracker.Companion.instance.isActivityRunning(ctx, cn);
				// Removing first makes repeated hides restart the 1000 ms delay instead of
				// queueing several. show removes the same task, so a show within that second keeps
				// the window open.
				DefaultFlagHolder.DEFAULT_INSTANCE.removeCallbacks(AutoAccessPipWnd.hideAction);
				DefaultFlagHolder.DEFAULT_INSTANCE.handler.postDelayed(AutoAccessPipWnd.hideAction, 1000L);
				return;
			}
			if (DeviceChecks.isAtLeastAndroid10()) {
				return;
			}
		}
		// Static synchronized already holds the class lock and this block re-enters it. A second
		// hide finds isShowing false and returns without starting the service again.
		synchronized (PersistentWaitToastSrvc.class) {
			if (isShowing == null || isShowing.booleanValue() == false) {
				return;
			}
			isShowing = Boolean.FALSE;
			inflater = null;
		}

		// Start failures are swallowed. The flags above are already cleared by then, so later
		// updates are dropped.
		try {
			final Intent intent = new Intent(ctx, PersistentWaitToastSrvc.class);
			intent.setAction(actionHide);
			SafeComponentUtils.startServiceSafe(ctx, intent);
		} catch (Throwable t) {
			// ignored
		}
	}

	/**
	 * Update progress
	 *
	 * @param activity activity that requests the update
	 * @param cur Current progress, a value greater than total means finished
	 * @param total Total count
	 * @param barMsg Progress bar message
	 * @param titleMsg Message on top of progress bar
	 */
	public static synchronized void updateProgress(AdBaseFragment activity, int cur, int total, String barMsg, String titleMsg) {
		// isOverlayAllowed already includes the Android 10 check, so unlike hide no SDK guard is
		// needed here.
		if (isOverlayAllowed(activity)) {
			AutoAccessPipWnd.showProgress(activity, cur, total, barMsg, titleMsg);
			return;
		}
		if (DeviceChecks.isAtLeastAndroid10()) {
			return;
		}
		synchronized (PersistentWaitToastSrvc.class) {
			if (isShowing == null || isShowing.booleanValue() == false) {
				return;
			}
		}
		try {
			final Intent intent = new Intent(activity, PersistentWaitToastSrvc.class);
			intent.setAction(actionProgress);
			intent.putExtra(extraCur, cur);
			intent.putExtra(extraTotal, total);
			// Messages merge as follows: both non-null go through the two-string resource, one
			// alone is used as is, and neither gives an empty string. For example, barMsg
			// "Copying" with titleMsg null yields "Copying".
			String mixed = barMsg;
			if (barMsg != null && titleMsg != null) {
				mixed = activity.getString(R.string.ap_mixed_2_strings_with_tabs, barMsg, titleMsg);
			} else if (barMsg == null) {
				if (titleMsg != null) {
					mixed = titleMsg;
				} else {
					mixed = "";
				}
			}
			intent.putExtra(extraMsg, mixed);
			// With the service alive in this process, the update is applied directly instead of
			// queued as a start. Integer.MIN_VALUE tells applyProgress there is no start id to
			// stop.
			final PersistentWaitToastSrvc srvc = getInstance();
			if (srvc != null) {
				srvc.applyProgress(intent, Integer.MIN_VALUE);
			} else {
				SafeComponentUtils.startServiceSafe(activity, intent);
			}
		} catch (Throwable t) {
			// ignored
		}
	}

	public static boolean isOverlayAllowed(Context ctx) {
		return DeviceChecks.isAtLeastAndroid10() && PipUtils.hasPipFeature(ctx);
	}

	/**
	 * <p>Show overlay UI</p>
	 *
	 * @param ctx activity that requests the overlay
	 */
	public static synchronized void show(AdBaseFragment ctx) {
		InterstitialAdManager.enabled2 = false;
		if (isOverlayAllowed(ctx)) {
			// use the Pip activity
			if (PipUtils.hasPipFeature(ctx)) {
				DefaultFlagHolder.DEFAULT_INSTANCE.removeCallbacks(AutoAccessPipWnd.hideAction);
				final ComponentName cn = new ComponentName(ctx, AutoAccessPipWnd.class);
				// Starts the window only if none is tracked as running. Command 1 matches no case
				// in AutoAccessPipWnd.onCreate, so the window opens with the layout's own values
				// until showProgress sends counts.
				if (!ActivityTracker.Companion.instance.isActivityRunning(ctx, cn)) {
					final Intent intent = new Intent(ctx, AutoAccessPipWnd.class);
					intent.putExtra(AutoAccessPipWnd.cmdExtraKey, 1);
					ctx.startActivity(intent);
				}
			}
			return;
		}
		if (DeviceChecks.isAtLeastAndroid10()) {
			return;
		}
		synchronized (PersistentWaitToastSrvc.class) {
			// An overlay that is already showing is left as is, so repeated show calls do nothing.
			if (isShowing != null && isShowing.booleanValue() == true) {
				return;
			}
			// Without overlay permission isShowing stays unset, so later updateProgress calls are
			// dropped too.
			if (!ScreenUtils.hasAllPermissions(ctx, RuntimePermissionsWnd.getOverlayPermissions())) {
				LogFacade.isAllowed(ctx, "PersistentWaitToastSrvc: permission not granted!");
				return;
			}
			isShowing = Boolean.TRUE;
			// The inflater comes from the activity, so inflation uses its context; onStartCommand
			// falls back to the service context when it is null.
			inflater = ctx.getLayoutInflater();
		}

		try {
			final Intent intent = new Intent(ctx, PersistentWaitToastSrvc.class);
			intent.setAction(actionShow);
			SafeComponentUtils.startServiceSafe(ctx, intent);
		} catch (Throwable t) {
			// ignored
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/**
	 * Cancel closes the overlay via hide, then calls AutoAccessSrvc.doOnCreateStatic and posts
	 * CancelTaskEvent, matching the cancel path in AutoAccessPipWnd.
	 */
	@Override
	public void onClick(View view) {
		if (rootView != null) {
			if (cancelButton != null && view.getId() == cancelButton.getId()) {
				LogFacade.isAllowed(this, "acs.Toast: user tap Cancel button");
				hide(this);
				AutoAccessSrvc.doOnCreateStatic(this);
				EventBusHolder.bus.post(new CancelTaskEvent());
			}
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		synchronized (PersistentWaitToastSrvc.class) {
			instance = new WeakReference<PersistentWaitToastSrvc>(this);
		}
		if (rootView != null && rootView.getWindowToken() != null) {
			return;
		}
		AutoAccessSrvc.setServiceEnabled(this, true);
		AutoAccessSrvc.lockScreenRotation(this);
	}

	@Override
	public void onDestroy() {
		// scheduleHide posts the view removal with a delay and unregisters the progress receiver
		// before rotation and service state are restored.
		scheduleHide();
		AutoAccessSrvc.restoreScreenRotation(this);
		AutoAccessSrvc.setServiceEnabled(this, false);
		synchronized (PersistentWaitToastSrvc.class) {
			instance = null;
		}
		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A null intent comes from the system restarting the service; with no action to run, this
		// start is stopped.
		if (intent == null) {
			stopSelfResult(startId);
			return super.onStartCommand(intent, flags, startId);
		}
		final String action = intent.getAction();
		if (actionShow.equals(action)) {
			// Already attached: a pending removal is cancelled and the window is kept.
			if (rootView != null && rootView.getWindowToken() != null) {
				if (hideRunnable != null) {
					rootView.removeCallbacks(hideRunnable);
				}
				// scheduleHide disabled the cancel button and dropped the receiver, so both are
				// restored here when a pending hide is cancelled.
				if (cancelButton != null) {
					cancelButton.setEnabled(true);
				}
				if (progressReceiver == null) {
					progressReceiver = new ProgressUpdateReceiver(this);
					final IntentFilter filter = new IntentFilter("com.lorsaza.gphone.app2sd.AutoAccessSrvc.ActionProgressUpdated");
					SafeComponentUtils.registerReceiverSafe(this, progressReceiver, filter);
				}
				return super.onStartCommand(intent, flags, startId);
			}
			synchronized (PersistentWaitToastSrvc.class) {
				// Static fields are per process. In the main process the inflater set by show must
				// be present, and null means hide ran first, so the service stops. In another
				// process show's value is never visible, so one is built from the service.
				if (ProcessUtils.isMainProcess(this)) {
					if (inflater == null) {
						rootView = null;
						stopSelfResult(startId);
						return super.onStartCommand(intent, flags, startId);
					}
				} else {
					inflater = LayoutInflater.from(this);
				}
			}

			// -1 equals MATCH_PARENT, the height kept on the oldest branch. The newer branches use
			// the screen height without insets instead.
			int maxHeight = -1;
			int optFlags;
			int windowType;
			windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

			// Oreo and later with an Oreo-or-later target SDK takes this branch. Otherwise API 25
			// and later uses TYPE_PHONE, and older releases use TYPE_TOAST. Only the toast branch
			// omits FLAG_LAYOUT_NO_LIMITS, and only the TYPE_PHONE branch omits
			// FLAG_LAYOUT_IN_SCREEN.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && AppInfoUtils.getTargetSdkVersion(this) >= Build.VERSION_CODES.O) {
				// Falls back to TYPE_SYSTEM_ALERT only if DeviceChecks.isAtLeastOreo is false at
				// this point.
				windowType = DeviceChecks.isAtLeastOreo() && AppInfoUtils.getTargetSdkVersion(this) >= Build.VERSION_CODES.O
						? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
						: WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
				optFlags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
										| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
										| WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
										| WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;

				final Point sz = new Point();
				ScreenUtils.getScreenSizeWithoutInsets(this, sz);
				maxHeight = sz.y;
			} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
				windowType = WindowManager.LayoutParams.TYPE_PHONE;
				optFlags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
										| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
										| WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;

				final Point sz = new Point();
				ScreenUtils.getScreenSizeWithoutInsets(this, sz);
				maxHeight = sz.y;
			} else {
				windowType = WindowManager.LayoutParams.TYPE_TOAST;
				optFlags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
										| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
										| WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
			}
			layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
											maxHeight, windowType, optFlags, PixelFormat.RGBA_8888);
			layoutParams.x = 0;
			layoutParams.y = 0;
			// Anchored at the top-left corner at 0,0 with no window animation resource.
			layoutParams.gravity = Gravity.TOP | Gravity.START;
			layoutParams.windowAnimations = 0;
			// If inflation or any lookup throws, including a null cancel button failing at
			// setOnClickListener, the error is reported and rootView is set to null so no window
			// is added.
			try {
				final LayoutInflater layoutInflater = inflater;
				rootView = (layoutInflater == null ? LayoutInflater.from(this) : layoutInflater).inflate(R.layout.wait_toast, null);
				currentView = (TextView) ViewUtils.findViewSafe(rootView, R.id.current);
				totalView = (TextView) ViewUtils.findViewSafe(rootView, R.id.total);
				messageView = (TextView) ViewUtils.findViewSafe(rootView, R.id.subtitle);
				progressBar = (ProgressBar) ViewUtils.findViewSafe(rootView, R.id.progress_bar);
				progressLabelView = (TextView) ViewUtils.findViewSafe(rootView, R.id.progress_label);
				cancelButton = (Button) ViewUtils.findViewSafe(rootView, R.id.cancel);
				cancelButton.setOnClickListener(this);
			} catch (Exception ex) {
				BaseApplication.AppHolder.reportError("acs.Toast: failed to init view", ex);
				rootView = null;
			}
			if (rootView != null) {
				if (hideRunnable != null) {
					rootView.removeCallbacks(hideRunnable);
				}
				// A failed addView is ignored. The receiver is still registered and the fields
				// stay set, so later updates write to a detached view.
				try {
					windowManager.addView(rootView, layoutParams);
					rootView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
				} catch (Exception ex) {
					// ignored
				}
				// listen for progress
				progressReceiver = new ProgressUpdateReceiver(this);
				final IntentFilter filter = new IntentFilter("com.lorsaza.gphone.app2sd.AutoAccessSrvc.ActionProgressUpdated");
				SafeComponentUtils.registerReceiverSafe(this, progressReceiver, filter);
			}
		} else if (actionHide.equals(action)) {
			scheduleHide();
		} else if (actionProgress.equals(action)) {
			applyProgress(intent, startId);
		} else {
			// An unknown action stops only this start.
			stopSelfResult(startId);
		}
		return super.onStartCommand(intent, flags, startId);
	}

	/**
	 * Removal is delayed 1000 ms on the view's queue, so a show arriving meanwhile can cancel it;
	 * the cancel button is disabled at once. With no view, the service simply stops. The inflater
	 * is cleared in both cases, so a main-process start without a new show() stops the service.
	 */
	public void scheduleHide() {
		if (rootView != null) {
			if (hideRunnable == null) {
				hideRunnable = new WaitToastRemover(this);
			}
			rootView.removeCallbacks(hideRunnable);
			rootView.postDelayed(hideRunnable, 1000);
			cancelButton.setEnabled(false);
			if (progressReceiver != null) {
				SafeComponentUtils.unregisterReceiverSafe(this, progressReceiver);
				progressReceiver = null;
			}
		} else {
			stopSelf();
		}
		synchronized (PersistentWaitToastSrvc.class) {
			inflater = null;
		}
	}

	/**
	 * Missing extras read as -1. cur above total marks completion: the bar and label hide and the
	 * cancel button's text switches to the ap_close string, even with no view attached. Otherwise
	 * counts and message are written; for example, cur 4 with total 9 gives "4" and "/ 9".
	 */
	public void applyProgress(Intent intent, int startId) {
		final int cur = intent.getIntExtra(extraCur, -1);
		final int total = intent.getIntExtra(extraTotal, -1);
		final String msg = intent.getStringExtra(extraMsg);
		if (cur >= 0 && total >= 0) {
			if (cur > total) {
				if (progressBar != null) {
					progressBar.setVisibility(View.INVISIBLE);
				}
				if (progressLabelView != null) {
					progressLabelView.setVisibility(View.INVISIBLE);
				}
				if (cancelButton != null) {
					cancelButton.setText(cancelButton.getContext().getString(R.string.ap_close));
				}
				return;
			}

			if (rootView == null) {
				return;
			}

			if (currentView != null) {
				currentView.setText(Integer.toString(cur));
			}
			if (totalView != null) {
				totalView.setText("/ " + total);
			}
			if (messageView != null) {
				messageView.setText(msg);
			}
		} else {
			// Integer.MIN_VALUE marks a direct call without a start id
			if (startId != Integer.MIN_VALUE) {
				stopSelfResult(startId);
			}
		}
	}

}
