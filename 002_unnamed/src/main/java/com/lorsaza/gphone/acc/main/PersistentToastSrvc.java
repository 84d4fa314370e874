/*
 * Shows a persistent tip message at the bottom of the screen while an operation runs. It uses
 * either a system overlay window owned by this service or, where picture-in-picture overlay is
 * supported, PersistentToastPipWnd. Callers use the static showTip and hideTip, which track
 * visibility in the shared static tipShowing flag so repeated show or hide calls are ignored. On
 * the overlay path they start this service with an "sw" extra: true plus "txt" to show, false to
 * hide. onCreate builds the layout params and inflates the view once; onStart then adds or removes
 * the view, and removing it also stops the service.
 */
package com.lorsaza.gphone.acc.main;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lorsaza.gphone.acc.R;
import com.lorsaza.gphone.acc.wnd.RuntimePermissionsWnd;

import unnamed.ClickListener;
import unnamed.CollectionArrays;
import unnamed.CoroutineDelayer;
import unnamed.DisplayPermissionUtils;
import unnamed.GlanceWidgetUtils;
import unnamed.HandlerPoster;
import unnamed.HidePipTask;
import unnamed.Logger6;
import unnamed.OverlayPipSupport;
import unnamed.PipAvailability;
import unnamed.SdkVersions;
import unnamed.SdkVersions2;
import unnamed.ShowPipTask;
import unnamed.TaskPoster;

public final class PersistentToastSrvc extends Service {

	public PersistentToastSrvc() {
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
		final DisplayMetrics defaultDisplay = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(defaultDisplay);
		layoutParams = new WindowManager.LayoutParams();
		layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
				| WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
				| WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
		// TYPE_APPLICATION_OVERLAY is chosen only when isOreoOrNewer is true and getMinSdkVersion
		// returns at least 26; in every other case the older TYPE_SYSTEM_ALERT window type is
		// used.
		layoutParams.type = SdkVersions.isOreoOrNewer()
				&& SdkVersions2.getMinSdkVersion(this) >= 26
				? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
				: WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
		layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
		layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		layoutParams.format = PixelFormat.TRANSPARENT;
		layoutParams.token = null;
		layoutParams.x = 0;
		// With BOTTOM gravity, y is an offset up from the bottom edge, so the tip sits 4 pixels
		// above it and is centred horizontally by CENTER_HORIZONTAL.
		layoutParams.y = 4;

		try {
			layout = (RelativeLayout) LayoutInflater.from(this).inflate(
					R.layout.persistent_toast, null);
		} catch (Exception ex) {
			// If inflation fails the service stops and layout stays null, which makes onStart and
			// removeTipView return without touching the window manager.
			stopSelf();
			return;
		}
		layout.setLayoutParams(new ViewGroup.LayoutParams(
				WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT));
		textView = (TextView) layout.findViewById(R.id.body);
		layout.findViewById(R.id.operate).setOnClickListener(
				new ClickListener(this, (byte) 11));
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		String txt = null;

		// A null intent is treated as a hide request.
		if (intent == null) {
			removeTipView();
			return;
		}
		if (layout == null) {
			return;
		}

		final Bundle data = intent.getExtras();
		if (data != null) {
			final boolean sw = data.getBoolean("sw", false);
			if (sw) {
				txt = data.getString("txt");
			}
			if (!sw) {
				removeTipView();
			} else if (layout != null && layout.getWindowToken() == null) {
				try {
					textView.setText(txt);
					windowManager.addView(layout, layoutParams);
				} catch (Exception e) {
					final boolean usePipWindow = OverlayPipSupport
							.supportsPictureInPicture(this);
					Logger6.logError(
							"failed to show tip toast, "
									+ "CanDrawOverlays="
									+ DisplayPermissionUtils
											.canDrawOverlay(this)
									+ ", OverlayUsePipWindow="
									+ usePipWindow,
							e);
					// When adding the overlay throws, the error is logged together with the
					// overlay permission and PiP support state, and the same text is passed to
					// scheduleRetry with argument 1.
					CoroutineDelayer.scheduleRetry(1, this, txt);
				}
			}
		} else {
			removeTipView();
		}
	}

	/**
	 * A failing removeView, for instance when the view was never attached, is ignored so that
	 * stopSelf still runs.
	 */
	public void removeTipView() {
		if (layout == null) {
			return;
		}
		try {
			windowManager.removeView(layout);
		} catch (Exception ex) {
		}
		stopSelf();
	}

	public WindowManager windowManager;
	/** 整个弹出框view */
	public RelativeLayout layout;
	public WindowManager.LayoutParams layoutParams;
	public TextView textView;
	/**
	 * Null or FALSE means no tip is requested and TRUE means one is; showTip acts only when it is
	 * not TRUE and hideTip only when it is TRUE.
	 */
	public static Boolean tipShowing;

	public static void hideTip(FragmentActivity context) {
		if (tipShowing != null && tipShowing) {
			tipShowing = Boolean.FALSE;
			if (OverlayPipSupport.supportsPictureInPicture(context)) {
				CollectionArrays.isClassRunning(context,
						PersistentToastPipWnd.class);
				final TaskPoster poster = HandlerPoster.DEFAULT;
				// Any pending show task is cancelled, and the hide task is removed before being
				// posted so only one copy is queued.
				poster.remove(PersistentToastPipWnd.lock);
				final HidePipTask hideTask = PersistentToastPipWnd.hideTask;
				poster.remove(hideTask);
				poster.post(hideTask);
				return;
			}
			try {
				Intent intent = new Intent(context, PersistentToastSrvc.class);
				intent.putExtra("sw", false);
				GlanceWidgetUtils.startServiceSafely(context, intent);
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Show a toast that persists until the operation finish.
	 * 
	 * @param context
	 *            The context.
	 * @param reason
	 *            The text to show.
	 */
	public static void showTip(Context context, String reason) {
		// Without the overlay permissions nothing is shown now; the text goes to scheduleRetry and
		// tipShowing is left unchanged.
		if (!DisplayPermissionUtils.arePermissionsGranted(context,
				RuntimePermissionsWnd.getOverlayPermissions())) {
			Logger6.log(context, "PersistentToastSrvc: permission not granted!");
			CoroutineDelayer.scheduleRetry(1, context, reason);
			return;
		}
		if (tipShowing == null || !tipShowing) {
			tipShowing = Boolean.TRUE;
			if (OverlayPipSupport.supportsPictureInPicture(context)) {
				if (PipAvailability.isAvailable(context)) {
					final TaskPoster poster = HandlerPoster.DEFAULT;
					poster.remove(PersistentToastPipWnd.hideTask);
					final ShowPipTask showTask = PersistentToastPipWnd.lock;
					poster.remove(showTask);
					if (CollectionArrays.isClassRunning(context,
							PersistentToastPipWnd.class)) {
						// the PiP window is already up, just update its text
						Intent intent = new Intent(
								PersistentToastPipWnd.ACTION_UPDATE_PROGRESS);
						intent.putExtra(PersistentToastPipWnd.EXTRA_CMD, 2);
						intent.setPackage(context.getPackageName());
						intent.putExtra(PersistentToastPipWnd.EXTRA_MESSAGE, reason);
						GlanceWidgetUtils.sendBroadcastSafely(context, intent);
						return;
					}
					// The show task is posted with the text and no delay, after the pending hide
					// and show tasks were removed above so a stale hide cannot close the new
					// window.
					poster.sendMessageDelayed(showTask, reason, 0L);
				} else {
					tipShowing = Boolean.FALSE;
					CoroutineDelayer.scheduleRetry(1, context, reason);
				}
				return;
			} else if (!DisplayPermissionUtils.canDrawOverlay(context)) {
				CoroutineDelayer.scheduleRetry(1, context, reason);
				return;
			}
			try {
				Intent intent = new Intent(context, PersistentToastSrvc.class);
				intent.putExtra("sw", true);
				intent.putExtra("txt", reason);
				GlanceWidgetUtils.startServiceSafely(context, intent);
			} catch (Exception e) {
			}
		}
	}

}
