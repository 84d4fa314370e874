/*
 * A sticky service that runs a CacheChecker, with showCacheNotification posting notification 101
 * once the cache size reaches the minimum set in PrefWnd. The static running flag is set by
 * startIfNotRunning and onCreate and cleared by clearRunning, so alarm starts are ignored while it
 * is set. onStartCommand also skips starting the checker when it is already checking.
 */
package com.lorsaza.gphone.acc.main;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.lorsaza.gphone.acc.wnd.PrefWnd;

import unnamed.AccApp;
import unnamed.BaseSrvc;
import unnamed.CacheChecker;
import unnamed.DebugLog;
import unnamed.NotifyBuilder;
import unnamed.NotifyIcons;
import unnamed.SizeUtil;

public class CacheCheckerSrvc extends BaseSrvc {
	private static boolean running;
	private CacheChecker checker;

	public static void showCacheNotification(CacheCheckerSrvc ctx, long cacheSize) {
		// The preference is in KB: 512 gives 524288 bytes. Sizes below this return without a
		// notification, and an equal size shows one.
		long minCacheSize = PrefWnd.getMinCacheSizeKb(ctx) * 1024L;
        DebugLog.log(ctx, "cache checker srvc, cache size:"
        		+ SizeUtil.formatSize(cacheSize, 2, false)
        		+ ", min:" + SizeUtil.formatSize(minCacheSize, 0, false));
        if (cacheSize < minCacheSize) {
        	return;
        }
        DebugLog.log(ctx, "cache checker srvc, show noty icon");

        final Context thiz = ctx;

        // show noty
		final Intent intent = new Intent(ctx, AccApp.getInstance().getMainWndClass());

		intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
		// FLAG_UPDATE_CURRENT lets a repeated notification reuse one PendingIntent with the latest
		// intent contents.
		final PendingIntent pendingIntent = PendingIntent.getActivity(thiz,
				0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

		NotifyBuilder builder;
		NotificationManager notificationMgr = (NotificationManager)ctx.getSystemService(Context.NOTIFICATION_SERVICE);
		builder = new NotifyBuilder(ctx);
		builder.largeIcon = NotifyIcons.getLargeIcon(thiz);
		builder = builder.setSmallIcon(2130837790);
		builder.addFlag(Notification.FLAG_AUTO_CANCEL);
		builder.addFlag(Notification.FLAG_ONLY_ALERT_ONCE);

		builder = builder.setContentTitle(thiz.getString(2131230970, SizeUtil.formatSize(cacheSize, 2, false)))
				.setContentText(thiz.getString(2131230966));
		builder.contentIntent = pendingIntent;

		builder = builder.setWhen(System.currentTimeMillis());
    	try {
    		// A fixed id of 101 makes each new notification replace the previous one instead of
    		// stacking.
    		notificationMgr.notify(101, builder.build());
    	} catch (Exception error) {
    	}
	}

	public CacheCheckerSrvc() {
		isSticky = true;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		running = true;
		checker = new CacheChecker(this, this);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A start that arrives while checking is under way is ignored.
		if (!checker.isRunning()) {
			DebugLog.log(this, "cache checker srvc, start");
			checker.start();
		} else {
			DebugLog.log(this, "cache checker srvc, already checking");
		}
		return super.onStartCommand(intent, flags, startId);
	}

	/**
	 * Resets the flag so that the next startIfNotRunning starts the service again; the result is
	 * always false.
	 */
	public static boolean clearRunning() {
		running = false;
		return false;
	}

	/**
	 * Returns true only when it called startService. The flag is set before that call, so a second
	 * call made before onCreate runs is also ignored.
	 */
	static boolean startIfNotRunning(Context ctx) {
		boolean fakeAsync = false;
	    if (running) {
	    	DebugLog.log(ctx, "cache checker srvc: ignore as it's running!");
	    } else {
	    	running = true;
	    	ctx.startService(new Intent(ctx, CacheCheckerSrvc.class));
	    	fakeAsync = true;
	    }
	    return fakeAsync;
	}
}
