/*
 * Reacts to two system broadcasts. After boot it runs an automatic cache clear when the
 * auto-clear-on-boot preference is on, including history if that setting is enabled, and always
 * schedules a cache check. When device storage is low it starts a cache clear without history.
 */
package com.lorsaza.gphone.acc.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorsaza.gphone.acc.pref.PrefsWnd;

import unnamed.CleanerSettings;
import unnamed.Logger6;
import unnamed.SharedHelpers;

public final class SysRecv extends BroadcastReceiver {
	
	public SysRecv() {
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// A missing context, resources or intent ends the call without doing anything.
		if (context == null || context.getResources() == null || intent == null) {
			return;
		}
		final String action = intent.getAction();
		if (action == null) {
			return;
		}
		if (action.equals(Intent.ACTION_BOOT_COMPLETED)) {
			Logger6.log(context, "boot completed");
			if (PrefsWnd.isAutoClearOnBoot()) {
				Logger6.log(context, "auto clear on boot");
				AutoClearCacheSrvc.start(context, true, true, true,
						CleanerSettings.isAutoClearHistory(), false, null, false);
			}
			SharedHelpers.scheduleCacheCheck(context);
		} else if (action.equals(Intent.ACTION_DEVICE_STORAGE_LOW)) {
			Logger6.log(context, "auto clear when low memory");
			AutoClearCacheSrvc.start(context, true, true, true,
					false, false, null, false);
		}
	}
}
