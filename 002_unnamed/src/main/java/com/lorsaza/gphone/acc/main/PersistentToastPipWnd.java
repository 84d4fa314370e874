/*
 * Picture-in-picture activity that shows one persistent message. Text arrives in intent extras,
 * both at creation and through onNewIntent. While the activity exists, its receiver listens for
 * the hide, cancel and progress-update broadcasts. Leaving picture-in-picture mode finishes the
 * activity.
 */
package com.lorsaza.gphone.acc.main;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.TextView;

import com.lorsaza.gphone.acc.R;

import unnamed.ActionReceiver;
import unnamed.ColorUtils2;
import unnamed.GlanceWidgetUtils;
import unnamed.Lazy2;
import unnamed.PipActivity;
import unnamed.PipLock;
import unnamed.PipLogger;
import unnamed.ProviderSwitch;

public final class PersistentToastPipWnd extends PipActivity {
	/**
	 * Extra and action names are prefixed with the class name so they cannot collide with other
	 * components.
	 */
	public static final String EXTRA_CMD = PersistentToastPipWnd.class
			.getName() + ".cmd";
	public static final String EXTRA_MESSAGE = PersistentToastPipWnd.class
			.getName() + ".m";

	public static final String ACTION_HIDE = PersistentToastPipWnd.class
			.getName() + ".ActionHide";
	public static final String ACTION_CANCEL = PersistentToastPipWnd.class
			.getName() + ".ActionCancel";
	public static final String ACTION_UPDATE_PROGRESS = PersistentToastPipWnd.class
			.getName() + ".ActionUpdateProgress";

	public static final PipLock lock = new PipLock();
	public static final PipLogger logger = new PipLogger((byte) 3);

	/**
	 * The message view is reached through getValue and cast to TextView.
	 */
	public final Lazy2 textView = ColorUtils2
			.createDecoder(
					3, new ProviderSwitch(
							this, (byte) 6));

	public final ActionReceiver receiver = new ActionReceiver(
			this, (byte) 13);

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pip_persistent_toast_main);

		// The receiver is registered before the intent is handled, and onDestroy unregisters it.
		IntentFilter filter = new IntentFilter(ACTION_HIDE);
		filter.addAction(ACTION_CANCEL);
		filter.addAction(ACTION_UPDATE_PROGRESS);
		GlanceWidgetUtils.registerReceiverCompat(this, receiver,
				filter);

		do {
			Intent intent = this.getIntent();
			int cmd = intent.getIntExtra(EXTRA_CMD, 0);
			// Only cmd 1 or 2 carries a message. A missing extra reads as 0 and leaves the text
			// unchanged.
			if (cmd != 1 && cmd != 2) {
				break;
			}
			String msg = intent.getStringExtra(EXTRA_MESSAGE);
			((TextView) textView.getValue()).setText(msg);
		} while (false);
	}

	@Override
	public final void onDestroy() {
		GlanceWidgetUtils.unregisterReceiverSafely(this,
				receiver);
		super.onDestroy();
	}

	@Override
	public final void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		do {
			int cmd = intent.getIntExtra(EXTRA_CMD, 0);
			if (cmd != 1 && cmd != 2) {
				break;
			}
			String msg = intent.getStringExtra(EXTRA_MESSAGE);
			((TextView) textView.getValue()).setText(msg);
		} while (false);
	}

	@Override
	public final void onPictureInPictureModeChanged(boolean isInPictureInPictureMode,
			Configuration newConfig) {
		super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);

		// Once the user leaves picture-in-picture, the activity finishes instead of staying open
		// full screen.
		if (false == isInPictureInPictureMode) {
			finish();
		}
	}
}
