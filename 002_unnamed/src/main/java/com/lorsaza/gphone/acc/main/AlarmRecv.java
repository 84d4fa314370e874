/*
 * Schedules two alarms that are delivered back to this receiver: a one-shot cache-check alarm and
 * a repeating auto-clear alarm. Each schedule method builds its PendingIntent with request code 0
 * and FLAG_UPDATE_CURRENT, cancels any earlier alarm for it, and then sets new times from PrefWnd.
 * onReceive starts the clear service for the auto-clear action. For the check action it records
 * the time, starts CacheCheckerSrvc and reschedules, so the check chain continues one alarm at a
 * time.
 */
package com.lorsaza.gphone.acc.main;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorsaza.gphone.acc.wnd.PrefWnd;

import unnamed.DebugLog;

public class AlarmRecv extends BroadcastReceiver {
	static final String TAG = AlarmRecv.class.getSimpleName();

    public static void scheduleCacheChecker(Context ctx) {
    	AlarmManager mgr;
    	long now;
    	PendingIntent pi;
    	Intent intent;

    	mgr = (AlarmManager)ctx.getSystemService(Context.ALARM_SERVICE);

    	intent = new Intent(ctx, AlarmRecv.class);
		intent.setAction("com.lorsaza.gphone.acc.CacheCheckerAlarm");
		// The same action and request code give an equal PendingIntent, so cancel removes the
		// alarm set by an earlier call.
		pi = PendingIntent.getBroadcast(ctx, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

    	try {
    		mgr.cancel(pi);
    	} catch (Throwable ex) {
    	}

    	if (!PrefWnd.isCacheCheckerEnabled(ctx)) {
    		return;
    	}

    	now = System.currentTimeMillis();

    	// calc next check time
    	long last, next;
    	last = PrefWnd.getLastCacheCheckTime(ctx);
    	// Zero means never checked, so now is stored and the first check comes one interval later.
    	// With a 24 h interval and a last check 30 h ago, next falls 6 h in the past and is
    	// clamped to now + 1 h.
    	if (0 == last) {
    		last = now;
    		PrefWnd.setLastCacheCheckTime(ctx, last);
    	}
    	next = last + PrefWnd.getCacheCheckIntervalHours(ctx) * 3600000L;

    	// not earlier than one hour from now
    	if (next < now + 60 * 60000) {
    		next = now + 60 * 60000;
    	}

    	try {
    		mgr.set(AlarmManager.RTC, next, pi);
    		DebugLog.logTime(ctx, "schd cache checker", next);
    	} catch (Throwable ex) {
    		DebugLog.logError(ctx, "failed to schd cache checker", ex);
    	}
    }

	// resetInterval: recompute the next time from the last clear time
	// delayNext: run the next auto clear two minutes from now
	// logOut: write the schedule to the log
	public static void scheduleAutoClear(Context ctx, boolean resetInterval, boolean delayNext, boolean logOut) {
		AlarmManager mgr;
    	long intervalMs, next, from, nextTime;
    	PendingIntent pi;

    	Intent intent = new Intent(ctx, AlarmRecv.class);
		intent.setAction("com.lorsaza.gphone.acc.AutoClearCacheAlarm");
		pi = PendingIntent.getBroadcast(ctx, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		mgr = (AlarmManager)ctx.getSystemService(Context.ALARM_SERVICE);
		// The value is in hours; zero or below disables auto clear and cancels its alarm.
		intervalMs = PrefWnd.getAutoClearIntervalHours(ctx);
		if (intervalMs <= 0) {
			if (logOut) DebugLog.log(ctx, "auto clear disabled");
    		try {
    			mgr.cancel(pi);
    		} catch (Throwable ex) {
    		}
			return;
		}
		intervalMs *= 3600000;
		next = System.currentTimeMillis();
		from = PrefWnd.getLastAutoClearTime(ctx);
		nextTime = PrefWnd.getNextAutoClearTime(ctx);

		// With a 24 h interval, a last clear at T and a stored next time of T+10h, a call at T+12h
		// finds now past nextTime and sets T+24h. A negative last time counts from now. Before the
		// stored time and without a reset, the stored value is kept.
		if (delayNext) {
			nextTime = next + 2 * 60 * 1000;
		} else if (resetInterval || next >= nextTime) {
			from = from >= 0 ? from : next;
			nextTime = from + intervalMs;
		}
		try {
			mgr.cancel(pi);
		} catch (Throwable ex) {
		}
    	PrefWnd.setNextAutoClearTime(ctx, nextTime);

    	if (logOut) DebugLog.logTime(ctx, "next auto clear time", nextTime);

		try {
			// Wakeup repeating alarm, unlike the non-wakeup one-shot cache-check alarm.
			mgr.setRepeating(AlarmManager.RTC_WAKEUP, nextTime, intervalMs, pi);
			if (logOut) DebugLog.log(ctx, "auto clear repeat time, " + intervalMs / 3600000 + "h");
		} catch (Throwable ex) {
			DebugLog.logError(ctx, "failed to set auto clear repeat timer", ex);
		}
    }

	@Override
	public void onReceive(Context ctx, Intent in) {
		if (null == ctx || null == ctx.getResources() || null == in) {
			return;
		}

		final String action = in.getAction();
		if (null == action) {
			return;
		}

		if (action.equals("com.lorsaza.gphone.acc.AutoClearCacheAlarm")) {
			DebugLog.log(ctx, "auto clear to schedule");
			AutoClearCacheSrvc.startClear(ctx, true, false, true,
					PrefWnd.isAutoClearNotyOn(ctx),
					PrefWnd.isAutoClearToastOn(ctx), null, false);
			return;
		} else if (action.equals("com.lorsaza.gphone.acc.CacheCheckerAlarm")) {
			// Stored before rescheduling, so scheduleCacheChecker counts the next check from this
			// run.
			PrefWnd.setLastCacheCheckTime(ctx, System.currentTimeMillis());
			if (PrefWnd.isCacheCheckerEnabled(ctx)) {
				CacheCheckerSrvc.startIfNotRunning(ctx);
			}
			scheduleCacheChecker(ctx);
		}
	}
}
