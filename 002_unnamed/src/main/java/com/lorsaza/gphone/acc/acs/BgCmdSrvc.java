/*
 * An intent service for background commands. startClearLog sends the clear-log action, and
 * onHandleIntent clears the background log only for that action, ignoring null intents and every
 * other action.
 */
package com.lorsaza.gphone.acc.acs;

import android.content.Context;
import android.content.Intent;

import unnamed.BaseIntentSrvc;
import unnamed.BgLog;

// background command service
public final class BgCmdSrvc extends BaseIntentSrvc {
	private static final String ACTION_CLEAR_LOG = BgCmdSrvc.class.getName() + ".ClearBgLog";

	public static void startClearLog(Context ctx) {
		Intent i;

		i = new Intent(ctx, BgCmdSrvc.class);
		i.setAction(ACTION_CLEAR_LOG);
		ctx.startService(i);
	}

	public BgCmdSrvc() {
		super("BgCmdSrvc");
	}

	@Override
	protected final void onHandleIntent(Intent intent) {
		if (null != intent) {
			final String action = intent.getAction();
			if (null != action && ACTION_CLEAR_LOG.equals(action)) {
				BgLog.clear(this);
			}
		}
	}
}
