/*
 * Shows or removes a floating text overlay at the bottom centre of the screen, run as a started
 * service and driven by intents. The static show and hide helpers start the service with a boolean
 * extra and an optional text extra, and onStart turns these into a call to showText or hideToast.
 * onCreate builds the window manager handle, layout parameters and inflated view once, and both
 * later calls reuse them. hideToast also stops the service.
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
import android.view.WindowManager.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorsaza.gphone.acc.R;

public class PersistentToast extends Service{
	/**
	 * Intent extra keys shared by show, hide and onStart; both sides must use the same strings.
	 */
	private static String showExtra = "sw";
	private static String textExtra = "txt";
	private static String TAG = PersistentToast.class.getSimpleName();

	private WindowManager windowManager;
	private WindowManager.LayoutParams layoutParams;
	private RelativeLayout toastView;
	private TextView textView;

	@Override
	public void onCreate() {
		super.onCreate();

		windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
		DisplayMetrics metrics = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(metrics);

		layoutParams = new WindowManager.LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		// Not focusable, so key input goes on to the window underneath while the overlay stays
		// visible.
		layoutParams.flags = LayoutParams.FLAG_NOT_FOCUSABLE;
		layoutParams.flags |= LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
		layoutParams.flags |= LayoutParams.FLAG_LAYOUT_NO_LIMITS;
		// A system alert window type lets the overlay sit above other apps' windows rather than
		// only inside this app.
		layoutParams.type = LayoutParams.TYPE_SYSTEM_ALERT;
		layoutParams.width = LayoutParams.WRAP_CONTENT;
		layoutParams.height = LayoutParams.WRAP_CONTENT;
		layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		layoutParams.format = PixelFormat.TRANSPARENT;
		layoutParams.token = null;
		layoutParams.x = 0;
		// With BOTTOM gravity, y is an offset upward from the bottom edge, here 4 pixels.
		layoutParams.y = 4;

		toastView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.ac_lay_top_center, null);
		toastView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		textView = (TextView) toastView.findViewById(R.id.txt);

		// The close button's listener gets this service so it can remove the overlay.
		toastView.findViewById(R.id.btn_close).setOnClickListener(new ToastCloseListener(this));

	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);

		// A null intent or one without extras is treated as a hide request, which also stops the
		// service.
		if (null == intent) {
			hideToast();
			return;
		}
		final Bundle extras = intent.getExtras();
		if (null == extras) {
			hideToast();
			return;
		}

		// A missing show flag defaults to false, so an intent that only carries text still hides.
		final boolean shouldShow = extras.getBoolean(showExtra, false);
		final String msg;
		if (shouldShow) {
			msg = extras.getString(textExtra);
		} else {
			msg = null;
		}

		if (shouldShow) {
			showText(msg);
		} else {
			hideToast();
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/**
	 * A view has a window token only while it is attached through addView, so this tells whether
	 * the overlay is currently on screen.
	 */
	private boolean isViewAttached() {
		return (null != toastView.getWindowToken());
	}

	private void showText(final String txt) {
		// If the overlay is already shown, the call returns before setText, so the earlier text
		// stays.
		if (isViewAttached()) {
			return;
		}
		try {
			textView.setText(txt);
			windowManager.addView(toastView, layoutParams);
		} catch (Exception e) {
			// 无法加入视窗时忽略
		}
	}

	/**
	 * removeView throws when the view was never added; that case is swallowed, so hiding twice is
	 * harmless, and stopSelf runs either way.
	 */
	final void hideToast() {
		try {
			windowManager.removeView(toastView);
		} catch (Exception e) {
			// 视窗未加入时忽略
		}
		stopSelf();
	}

	/**
	 * Each call starts or re-delivers to the same service instance; a null txt shows an empty text
	 * view.
	 */
	public static void show(final Context ctx, final String txt) {
		Intent i = new Intent(ctx, PersistentToast.class);
		i.putExtra(showExtra, true);
		i.putExtra(textExtra, txt);
		ctx.startService(i);
	}

	public static void hide(final Context ctx) {
		Intent i = new Intent(ctx, PersistentToast.class);
		i.putExtra(showExtra, false);
		ctx.startService(i);
	}

}
