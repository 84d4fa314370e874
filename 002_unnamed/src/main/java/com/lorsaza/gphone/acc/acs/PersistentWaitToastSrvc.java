/*
 * A service that shows the progress of an automated run in a full-width WindowManager overlay with
 * count, total, message and a Cancel button. The static showToast, showProgress and hideToast
 * methods, locked on the class, hand off to AutoAccessPipWnd while picture-in-picture is showing
 * and return early on MIUI. In all other cases they drive this service with show, progress or hide
 * intents. Static state ties the calls together: shown gates progress and hide, inflater must be
 * supplied by showToast in the main process, and instance lets showProgress update a live service
 * directly. Hiding is deferred by one second, and a show that arrives in that time cancels it.
 */
package com.lorsaza.gphone.acc.acs;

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

import com.lorsaza.gphone.acc.wnd.RuntimePermissionsWnd;

import java.lang.ref.WeakReference;

import unnamed.AppSizeHistoryWindow;
import unnamed.BackgroundTask3;
import unnamed.BaseActivity;
import unnamed.BaseApplication;
import unnamed.BaseService;
import unnamed.BatchRunningFlag;
import unnamed.BoolValue;
import unnamed.BuildChecker;
import unnamed.CalcLog;
import unnamed.CancelEvent;
import unnamed.EncoderBase;
import unnamed.EventBus2;
import unnamed.MultiActionReceiver;
import unnamed.PackageInfoUtils;
import unnamed.PlatformCompat2;
import unnamed.ScreenUtils;
import unnamed.ViewCompatUtils;
import unnamed.WidgetLayoutUtils;
import unnamed.WorkTagger;

public final class PersistentWaitToastSrvc extends BaseService implements
	View.OnClickListener {

	/**
	 * Set by showToast from the calling activity and cleared by hideToast and scheduleHide. In the
	 * main process onStartCommand refuses to build the view without it.
	 */
	public static LayoutInflater inflater;
	/**
	 * Weak reference to the running service, set in onCreate and cleared in onDestroy, so
	 * showProgress can call updateProgress without a start intent.
	 */
	public static WeakReference instance = null;
	public static final String actionShow = PersistentWaitToastSrvc.class
		.getName() + ".show";
	public static final String actionHide = PersistentWaitToastSrvc.class
		.getName() + ".hide";
	public static final String actionProgress = PersistentWaitToastSrvc.class
		.getName() + ".progress";
	/**
	 * Extra keys written by showProgress and read back by updateProgress with a default of -1.
	 */
	public static final String curKey = PersistentWaitToastSrvc.class.getName()
		+ ".cur";
	public static final String totalKey = PersistentWaitToastSrvc.class
		.getName() + ".total";
	public static final String msgKey = PersistentWaitToastSrvc.class.getName()
		+ ".msg";
	public static final boolean debug = AutoAccessSrvc.debugLog;

	// if view is visible
	public static Boolean shown = null;
	public WindowManager windowManager;
	public WindowManager.LayoutParams layoutParams;
	// top view to add to window manager
	public View rootView;
	public TextView countView;
	public TextView totalView;
	public TextView msgView;
	public ProgressBar progressBar;
	public TextView progressLabelView;
	public Button cancelButton;
	/**
	 * Created once by scheduleHide with the startId of that first call, then reused and re-posted
	 * on each later hide.
	 */
	public BackgroundTask3 hideRunnable;
	/**
	 * Non-null only while progress broadcasts are wanted; scheduleHide unregisters it and sets it
	 * to null.
	 */
	public MultiActionReceiver updateReceiver;

	/**
	 * Returns without starting anything if a show is already in effect or overlay permissions are
	 * missing. shown is set under the lock before the service is started, so two racing calls
	 * start it only once. Failures to start are swallowed.
	 */
	public static synchronized void showToast(AppSizeHistoryWindow parent) {
		BatchRunningFlag.running = false;
		if (BaseActivity.isPipShowing(parent)) {
			AutoAccessPipWnd.requestShow(parent);
			return;
		}

		if (BuildChecker.isMiui()) {
			return;
		}

		synchronized (PersistentWaitToastSrvc.class) {
			if (shown != null && shown) {
				return;
			}

			if (!ScreenUtils.hasAllPermissions(parent, RuntimePermissionsWnd
				.getOverlayPermissions())) {
				CalcLog.log(parent, "PersistentWaitToastSrvc: permission not granted!");
				return;
			}
			shown = true;
			inflater = parent.getLayoutInflater();
		}

		try {
			final Intent intent = new Intent(parent, PersistentWaitToastSrvc.class);
			intent.setAction(actionShow);
			WidgetLayoutUtils.startServiceSafely(parent, intent);
		} catch (Throwable e) {
		}
	}

	/**
	 * When the service is alive, the intent is handed straight to updateProgress. Otherwise it
	 * goes through startService.
	 */
	public static synchronized void showProgress(AppSizeHistoryWindow parent, int cur,
		int total, String label, String msg) {
		if (BaseActivity.isPipShowing(parent)) {
			AutoAccessPipWnd.showProgress(parent, cur, total, label, msg);
			return;
		}

		if (BuildChecker.isMiui()) {
			return;
		}

		synchronized (PersistentWaitToastSrvc.class) {
			if (shown == null || !shown) {
				return;
			}
		}

		try {
			final Intent intent = new Intent(parent, PersistentWaitToastSrvc.class);
			intent.setAction(actionProgress);
			intent.putExtra(curKey, cur);
			intent.putExtra(totalKey, total);
			// Builds the message: with both label and message, a formatted resource string takes
			// both; a label alone becomes the message; neither gives an empty string.
			if (label != null && msg != null) {
				msg = parent.getString(2131886946, label, msg);
			} else if (label != null) {
				msg = label;
			} else if (msg == null) {
				msg = "";
			}
			intent.putExtra(msgKey, msg);

			PersistentWaitToastSrvc srvc;
			synchronized (PersistentWaitToastSrvc.class) {
				srvc = (instance == null) ? null : (PersistentWaitToastSrvc)instance
					.get();
			}
			if (srvc != null) {
				// Integer.MIN_VALUE tells updateProgress that no start request belongs to this
				// call, so it never calls stopSelfResult.
				srvc.updateProgress(intent, Integer.MIN_VALUE);
			} else {
				WidgetLayoutUtils.startServiceSafely(parent, intent);
			}
		} catch (Throwable e) {
		}
	}

	/**
	 * Marks the batch as running, then either schedules the picture-in-picture hide or sends a
	 * hide intent to the overlay.
	 */
	public static synchronized void hideToast(ContextWrapper parent) {
		BatchRunningFlag.running = true;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			if (BaseActivity.isPipShowing(parent)) {
				// cur only feeds the debug log line below.
				boolean cur = AutoAccessPipWnd.active;
				cur = WorkTagger.isTagged(parent, AutoAccessPipWnd.class);
				if (AutoAccessPipWnd.debug) {
					CalcLog.log(parent, "acs.Toast: request to hide, cur is "
						+ ((cur) ? "show" : "hide"));
				}
				// Removing the task before posting restarts the one-second delay, so a burst of
				// hide requests runs it once.
				BoolValue.handler.removeCallbacks2(AutoAccessPipWnd.toastTask);
				BoolValue.handler.postDelayed2(AutoAccessPipWnd.toastTask,
					1000L);
				return;
			} else if (BuildChecker.isMiui()) {
				return;
			}
		}

		// Only the first hide after a show goes on; shown becomes false, so later progress calls
		// are dropped.
		synchronized (PersistentWaitToastSrvc.class) {
			if (shown == null || !shown) {
				return;
			}
			shown = false;
			inflater = null;
		}

		try {
			if (debug) {
				CalcLog.log(parent, "acs.Toast: request to hide");
			}
			final Intent intent = new Intent(parent, PersistentWaitToastSrvc.class);
			intent.setAction(actionHide);
			WidgetLayoutUtils.startServiceSafely(parent, intent);
		} catch (Throwable e) {
		}
	}

	@Override
	public final IBinder onBind(Intent intent) {
		// Started service only; binding returns no interface.
		return null;
	}

	@Override
	public final void onCreate() {
		super.onCreate();
		synchronized (PersistentWaitToastSrvc.class) {
			instance = new WeakReference(this);
		}

		if (debug) {
			CalcLog.log(this, "acs.Toast: create");
		}

		// Enables AutoAccessSrvc and saves rotation settings; onDestroy restores and disables
		// them.
		if (rootView == null || rootView.getWindowToken() == null) {
			AutoAccessSrvc.setEnabled(this, true);
			AutoAccessSrvc.saveRotationSettings(this);
		}
	}

	@Override
	public final void onDestroy() {
		if (debug) {
			CalcLog.log(this, "acs.Toast: destroy");
		}
		// Passing -1 either posts the delayed hide on a live view (creating the task with -1 if it
		// does not exist yet) or stops the service.
		scheduleHide(-1);
		AutoAccessSrvc.restoreRotationSettings(this);
		AutoAccessSrvc.setEnabled(this, false);

		synchronized (PersistentWaitToastSrvc.class) {
			instance = null;
		}

		super.onDestroy();
	}

	@Override
	public final int onStartCommand(Intent intent, int flags, int startId) {
		// A null intent, as on a system restart, just ends this start request.
		if (intent == null) {
			stopSelfResult(startId);
			return super.onStartCommand(intent, flags, startId);
		}
		final String action = intent.getAction();
		if (actionShow.equals(action)) {
			if (debug) {
				CalcLog.log(this, "acs.Toast: ACTION_SHOW, " + startId);
			}
			// While the view is already attached, ACTION_SHOW only cancels a pending hide.
			if (rootView == null || rootView.getWindowToken() == null) {
				// in the main process the inflater must have been set by showToast()
				boolean inflaterMissing = false;
				// A main-process instance must inherit the activity's inflater. Other processes
				// build one from the service context.
				synchronized (PersistentWaitToastSrvc.class) {
					if (PlatformCompat2.isMainProcess(this)) {
						if (inflater == null) {
							rootView = null;
							stopSelfResult(startId);
							inflaterMissing = true;
						}
					} else {
						inflater = LayoutInflater.from(this);
					}
				}
				if (!inflaterMissing) {
					windowManager = (WindowManager)getSystemService(WINDOW_SERVICE);
					Point screenSz;
					int sdkLevel = Build.VERSION.SDK_INT;
					int h;
					int viewFlags;
					int overlayType;
					// Picks the window type by platform. On O and later with target O or later it
					// uses the application-overlay type when hasOverlayCompat allows and the
					// system-alert type otherwise, with the real screen height. A device on O
					// whose target is below O falls to the phone type. Before N_MR1 it uses the
					// toast type with a height of MATCH_PARENT.
					if (sdkLevel >= Build.VERSION_CODES.O &&
						PackageInfoUtils.getTargetSdk(this) >= Build.VERSION_CODES.O) {
						overlayType = (BuildChecker.hasOverlayCompat() && PackageInfoUtils
							.getTargetSdk(this) >= Build.VERSION_CODES.O) ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
							: WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
						viewFlags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
							WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
							WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
							WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
						screenSz = new Point();
						ScreenUtils.getRealScreenSize(this, screenSz);
						h = screenSz.y;
					} else if (sdkLevel >= Build.VERSION_CODES.N_MR1) {
						overlayType = WindowManager.LayoutParams.TYPE_PHONE;
						viewFlags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
							WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
							WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
						screenSz = new Point();
						ScreenUtils.getRealScreenSize(this, screenSz);
						h = screenSz.y;
					} else {
						overlayType = WindowManager.LayoutParams.TYPE_TOAST;
						viewFlags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
							WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
							WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
						h = WindowManager.LayoutParams.MATCH_PARENT;
					}
					// Full width, anchored at top-start at 0,0, without window animations.
					layoutParams = new WindowManager.LayoutParams(
						WindowManager.LayoutParams.MATCH_PARENT, h, overlayType,
						viewFlags, PixelFormat.RGBA_8888);
					layoutParams.x = layoutParams.y = 0;
					layoutParams.gravity = Gravity.START | Gravity.TOP;
					layoutParams.windowAnimations = 0;
					try {
						// Falls back to the service's own inflater when the static one is null.
						final LayoutInflater i = inflater != null ? inflater : LayoutInflater
							.from(this);
						rootView = i.inflate(2131493721,
							null);
						countView = (TextView)ViewCompatUtils.findView(rootView,
							2131296620);
						totalView = (TextView)ViewCompatUtils.findView(rootView,
							2131297826);
						msgView = (TextView)ViewCompatUtils.findView(rootView, 2131297488);
						progressBar = (ProgressBar)ViewCompatUtils.findView(rootView, 2131297608);
						progressLabelView = (TextView)ViewCompatUtils.findView(rootView,
							2131297612);
						cancelButton = (Button)ViewCompatUtils.findView(rootView,
							2131297738);
						// Cancel taps are handled by onClick.
						cancelButton.setOnClickListener(this);
					} catch (Exception e) {
						BaseApplication app = BaseApplication.instance;
						EncoderBase.reportError("acs.Toast: failed to init view", e);
						// A failed inflate leaves rootView null, so nothing is added and no
						// receiver is registered below.
						rootView = null;
					}
				}
				if (debug) {
					CalcLog.log(this, "acs.Toast: show, vTop is "
						+ ((rootView != null) ? "not null" : "null")
						+ ", "
						+ startId);
				}
				if (rootView != null) {
					if (hideRunnable != null) {
						rootView.removeCallbacks(hideRunnable);
					}
					try {
						// A failed addView is only logged; the receiver is still registered.
						windowManager.addView(rootView, layoutParams);
						rootView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
							View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
					} catch (Exception e) {
						if (debug) {
							CalcLog.logError(this, "acs.Toast: failed to add view", e);
						}
					}
					final IntentFilter filter = new IntentFilter(
						"com.lorsaza.gphone.app2sd.AutoAccessSrvc.ActionProgressUpdated");
					// Unregisters the previous receiver first so that only one stays registered.
					if (updateReceiver != null) {
						WidgetLayoutUtils.unregisterReceiverSafely(this, updateReceiver);
					}
					updateReceiver = new MultiActionReceiver(this, (byte) 14);
					WidgetLayoutUtils.registerReceiverSafely(this, updateReceiver, filter);
				}
			} else {
				// Already attached: drop a pending hide and undo what scheduleHide did.
				if (hideRunnable != null) {
					rootView.removeCallbacks(hideRunnable);
				}
				if (cancelButton != null) {
					cancelButton.setEnabled(true);
				}
				if (updateReceiver == null) {
					updateReceiver = new MultiActionReceiver(this, (byte) 14);
					WidgetLayoutUtils.registerReceiverSafely(this, updateReceiver,
						new IntentFilter("com.lorsaza.gphone.app2sd.AutoAccessSrvc.ActionProgressUpdated"));
				}
			}
		} else if (actionHide.equals(action)) {
			if (debug) {
				CalcLog.log(this, "acs.Toast: ACTION_HIDE, " + startId);
			}
			// The hide is deferred by one second so that a quick follow-up show can cancel it.
			scheduleHide(startId);
		} else if (actionProgress.equals(action)) {
			updateProgress(intent, startId);
		} else {
			// Unknown actions end their start request.
			stopSelfResult(startId);
		}
		return super.onStartCommand(intent, flags, startId);

	}

	@Override
	public final void onClick(View v) {
		// hideToast runs first so that shown turns false before the abort. Progress calls made
		// during cancellation are then ignored.
		if (rootView != null && cancelButton != null &&
			(v.getId() == cancelButton.getId())) {
			CalcLog.log(this, "acs.Toast: user tap Cancel button");
			PersistentWaitToastSrvc.hideToast(this);
			AutoAccessSrvc.abortAndFinish(this);
			CancelEvent evt = new CancelEvent();
			EventBus2.instance.post(evt);
		}
	}

	/**
	 * A negative value ends the request unless this is a direct call. cur > total hides the bar
	 * and its label and sets the Cancel button's text from a resource, even before a view exists.
	 * Otherwise the texts are set, for example cur=5, total=20 gives "5" and "/ 20".
	 */
	public final void updateProgress(Intent intent, int startId) {
		final int cur = intent.getIntExtra(curKey, -1);
		final int total = intent.getIntExtra(totalKey, -1);
		final String msg = intent.getStringExtra(msgKey);
		if (cur < 0 || total < 0) {
			if (startId != Integer.MIN_VALUE) {
				stopSelfResult(startId);
			}
			return;
		}

		if (cur > total) {
			if (progressBar != null) {
				progressBar.setVisibility(View.INVISIBLE);
			}
			if (progressLabelView != null) {
				progressLabelView.setVisibility(View.INVISIBLE);
			}
			if (cancelButton != null) {
				cancelButton.setText(cancelButton.getContext().getString(
					2131886206));
			}
			return;
		}

		if (rootView == null) {
			return;
		}
		if (countView != null) {
			countView.setText(Integer.toString(cur));
		}
		if (totalView != null) {
			totalView.setText("/ " + total);
		}
		if (msgView != null) {
			msgView.setText(msg);
		}
	}

	/**
	 * With a view, the hide is re-posted one second out, Cancel is disabled and the receiver
	 * dropped. onStartCommand's show branch undoes all three if a show comes first. Without a view
	 * the service stops at once. The shared inflater is cleared in both cases.
	 */
	public final void scheduleHide(int startId) {
		if (debug) {
			CalcLog.log(this, "acs.Toast: wait to hide, vTop is "
				+ ((rootView != null) ? "not null" : "null")
				+ ", "
				+ startId);
		}
		if (rootView != null) {
			if (hideRunnable == null) {
				hideRunnable = new BackgroundTask3(this, startId, (byte) 3);
			}
			rootView.removeCallbacks(hideRunnable);
			rootView.postDelayed(hideRunnable, 1000L);
			cancelButton.setEnabled(false);
			if (updateReceiver != null) {
				WidgetLayoutUtils.unregisterReceiverSafely(this, updateReceiver);
				updateReceiver = null;
			}
		} else {
			stopSelf();
		}
		synchronized (PersistentWaitToastSrvc.class) {
			inflater = null;
		}
	}
}
