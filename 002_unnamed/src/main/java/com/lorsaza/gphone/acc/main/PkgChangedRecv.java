/*
 * Reacts to system broadcasts (boot finished, clock or time zone changed, a package replaced,
 * device storage low) by logging to HistoryLog and either rescheduling the repeating auto-clear
 * alarm or starting the clearing service at once. scheduleAutoClear reads the interval and the
 * stored last and next clear times from PrefWnd, picks the next trigger time, saves it and
 * installs a repeating wake-up alarm aimed at AlarmRecv. Its three flags choose how the time is
 * computed and whether the result is logged; PrefWnd also calls it when the interval setting
 * changes.
 */
package com.lorsaza.gphone.acc.main;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.lorsaza.gphone.acc.history.HistoryLog;

public class PkgChangedRecv extends BroadcastReceiver {
	private static final String TAG = PkgChangedRecv.class.getSimpleName();

	@Override
	public void onReceive(final Context ctx, final Intent i) {
		final String action = i.getAction();
		if (null == action) return;

		if (action.equals(Intent.ACTION_BOOT_COMPLETED)) {
			HistoryLog.add("boot completed", 0L);
			// Alarms do not survive a reboot, so boot always reinstalls the alarm.
			scheduleAutoClear(ctx, true, true, true);
		} else if (action.equals(Intent.ACTION_TIMEZONE_CHANGED) || action.equals(Intent.ACTION_TIME_CHANGED)) {
			// On a clock change, the stored next time is kept unless it has already passed.
			scheduleAutoClear(ctx, false, false, false);
		} else if (action.equals(Intent.ACTION_PACKAGE_REPLACED)) {
			onPackageReinstalled(ctx, i);
		} else if (action.equals(Intent.ACTION_DEVICE_STORAGE_LOW)) {
			HistoryLog.add("low memory condition", 0L);
			AutoClearCacheSrvc.start(ctx, true, true);
		}
	}

	private static void onPackageReinstalled(final Context ctx, final Intent i) {
		// 本程式被重新安装时，重新排程自动清除。
		final Uri uri = i.getData();
		if (null == uri) {
			return;
		}
		// The data URI has the form package:name, so the scheme-specific part is the package name.
		final String pkg = uri.getSchemeSpecificPart();
		if (TextUtils.isEmpty(pkg)) return;

		if (pkg.equals(ctx.getPackageName())) {
			HistoryLog.add("app reinstalled", 0L);
			scheduleAutoClear(ctx, false, false, true);
		}
	}

	// forceStart, 是否强制重新计算下次清除时间。
	public static void scheduleAutoClear(
			final Context ctx, final boolean forceStart, final boolean bootStart, final boolean userTouch) {
		final Intent i = new Intent(ctx, AlarmRecv.class);
		i.setAction("com.lorsaza.gphone.acc.AutoClearCacheAlarm");
		// The same action, request code 0 and FLAG_UPDATE_CURRENT yield the same PendingIntent on
		// each call, so the cancel calls below remove the previously set alarm.
		final PendingIntent pendingIntent = PendingIntent.getBroadcast(ctx, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
		final AlarmManager am = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);

		final long intvHr = PrefWnd.getAutoClearHours(ctx);
		// Zero or negative hours mean auto clear is off, so only the cancel is done.
		if (0 >= intvHr) {
			if (userTouch) HistoryLog.add("auto clear disabled", 0L);
			am.cancel(pendingIntent);
			return;
		}
		// Example: 6 hours gives an interval of 21,600,000 ms.
		final long intv = intvHr * 3600000L;
		final long curTime = System.currentTimeMillis();
		final long lastTime = PrefWnd.getLastClearTime(ctx);
		long nextTime = PrefWnd.getNextClearTime(ctx);

		if (bootStart) {
			// After boot the first run is two minutes out, ignoring the stored next time.
			nextTime = curTime + 120 * 1000;
		} else if (forceStart || curTime >= nextTime) {
			// 时间已经到了或超过，开始下一轮计时
			final long calTime;
			// The last time defaults to Long.MIN_VALUE when no clear has happened, so the count
			// starts from now. Example: last clear at 10:00 with 6 hours gives 16:00, even if that
			// is already past.
			if (lastTime >= 0) {
				calTime = lastTime;
			} else {
				calTime = curTime;
			}
			nextTime = calTime + intv;
		}
		// Cancel, then save, then set, so the stored next time matches the alarm actually
		// installed.
		am.cancel(pendingIntent);
		PrefWnd.saveNextClearTime(ctx, nextTime);
		am.setRepeating(AlarmManager.RTC_WAKEUP, nextTime, intv, pendingIntent);
		if (userTouch) HistoryLog.add("next clear time", nextTime);
	}
}
