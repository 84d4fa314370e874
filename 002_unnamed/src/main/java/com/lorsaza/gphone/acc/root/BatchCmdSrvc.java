/*
 * A background intent service that clears app caches through shell commands and handles two
 * actions. For ACTION_CLEAR_CACHE_OF_PKGS it gathers the directories that hold per-package data,
 * builds one rm command per package and runs it. Around each package it posts a ClearProgressEvent
 * and updates a progress notification, then reports the totals and a ClearResultEvent. For
 * ACTION_CLEAR_ALL_CACHE it formats a decoded command with a size in megabytes, runs it, and then
 * fires the caller's PendingIntent. Both actions raise the thread priority while they work and
 * reset it to default afterwards.
 */
package com.lorsaza.gphone.acc.root;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Process;
import android.text.TextUtils;

import androidx.collection.ArrayMap;
import androidx.core.app.NotificationCompat$Builder;
import androidx.core.content.ContextCompat;
import androidx.startup.R$string;

import com.lorsaza.gphone.acc.free.R;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import unnamed.AppContext;
import unnamed.AppEvents;
import unnamed.BaseIntentService;
import unnamed.ClearProgressEvent;
import unnamed.ClearResultEvent;
import unnamed.LogUtil;
import unnamed.NotifChannelUtil;
import unnamed.ResultEvent;
import unnamed.ShellExec;
import unnamed.StringDecoder;

public final class BatchCmdSrvc extends BaseIntentService
{
	public static final String SERVICE_NAME = BatchCmdSrvc.class.getName();
	public static final String ACTION_CLEAR_CACHE_OF_PKGS = SERVICE_NAME + ".ClearCacheOfPkgs";
	public static final String ACTION_CLEAR_ALL_CACHE = SERVICE_NAME + ".ClearAllCache";

	/**
	 * Holds the decoded command format, loaded lazily by ensureCmdLoaded() and used with the
	 * megabyte string as its only argument.
	 */
	public static String clearAllCmdFormat;

	public BatchCmdSrvc()
	{
		super(SERVICE_NAME);
		redelivery = false;
	}

	//path before the package directory, without the separator in front of it
	public static String getCachePrefixDir(File dir, String pkgName)
	{
		// Uses the first place the package name appears in the path. For
		// "/data/user/0/com.x/cache" and "com.x", end is 13, so the result is "/data/user/0". The
		// result is null if the name is missing (-1) or at index 0.
		String path = dir.getAbsolutePath();
		int end = path.indexOf(pkgName);
		if (end <= 0)
			return null;
		return path.substring(0, end - 1);
	}

	private static boolean isPackageName(String name)
	{
		// Accepts dotted names whose parts each begin with a letter, such as "com.example_1".
		// "1abc", "a..b" and names with spaces or slashes fail, and those packages are skipped
		// before any command is built.
		return name.matches("[A-Za-z][A-Za-z0-9_]*(\\.[A-Za-z][A-Za-z0-9_]*)*");
	}

	public static void ensureCmdLoaded()
	{
		// The decode runs only once, on the first call; later calls keep the cached format.
		if (clearAllCmdFormat != null)
			return;
		clearAllCmdFormat = StringDecoder.decode("GgxWFVwFDEMETzAcFxpOQhk", String.class.getName());
	}

	public static List<Integer> listUserIds(String basePath)
	{
		final StringBuilder errMsg = new StringBuilder();
		// Output is collected into the builder named errMsg. A non-zero exit code or empty output
		// gives null.
		final int ret = ShellExec.run("ls " + basePath, errMsg);
		if (ret != 0 || errMsg.length() <= 0)
			return null;
		final List<Integer> result = new ArrayList<>();
		final String[] lines = errMsg.toString().split("\n");
		// Lines that are not integers are ignored, and negative numbers are dropped. For the
		// output "0\n10\nfoo" the result is [0, 10].
		for (final String line : lines)
		{
			try
			{
				int candidate = Integer.parseInt(line.trim());
				if (candidate >= 0)
				{
					result.add(candidate);
				}
			}
			catch (NumberFormatException ignored)
			{
			}
		}
		// An empty list is never returned; with no ids the result is null.
		if (result.size() > 0)
			return result;
		return null;
	}

	@Override
	public void onCreate()
	{
		final AppContext ctx = AppContext.getInstance();
		final Intent attachIntent =
				new Intent(ctx, Objects.requireNonNull(ctx.mainActivityClass));
		{
			// The intent is given its own URI form as its data.
			Uri u = Uri.parse(attachIntent.toUri(Intent.URI_INTENT_SCHEME));
			attachIntent.setData(u);
		}
		final PendingIntent attachPI =
				PendingIntent.getActivity(ctx, 0, attachIntent,
						PendingIntent.FLAG_UPDATE_CURRENT);
		// This is the same id that showProgressNotification uses with notify(), so a progress
		// update replaces the notification with this id rather than adding a second one.
		final int id = 0x69;
		final NotificationCompat$Builder builder = new NotificationCompat$Builder(ctx, NotifChannelUtil.getChannelId(this));
		builder.躩 = LogUtil.getNotificationColor(ctx);
		builder.攦.icon = R.drawable.ic_notif_white_24dp;
		builder.蠨(ctx.getAppName());
		builder.譹 = Notification.PRIORITY_MIN;
		builder.贕 = -1;
		builder.碁 = attachPI;
		builder.攦.when = 0;
		final Notification noti = builder.鷛();
		// These fields are assigned before super.onCreate() is called.
		notificationId = id;
		notification = noti;
		super.onCreate();
		synchronized (BatchCmdSrvc.class)
		{
		}
	}

	@Override
	public void onDestroy()
	{
		synchronized (BatchCmdSrvc.class)
		{
		}
		super.onDestroy();
	}

	public final void showProgressNotification(final String act,
			final int progress, final int max)
	{
		final String taskName;
		// Any action other than the two clear actions returns without posting anything.
		if (ACTION_CLEAR_CACHE_OF_PKGS.equals(act))
			taskName = getString(R.string.scv_clear_cache_title);
		else if (ACTION_CLEAR_ALL_CACHE.equals(act))
			taskName = getString(R.string.menu_clear_cache);
		else
			return;
		final String content = getString(R.string.free_app_cache_running);
		final AppContext ctx = AppContext.getInstance();
		final Intent attachIntent =
				new Intent(this, Objects.requireNonNull(ctx.mainActivityClass));
		{
			Uri u = Uri.parse(attachIntent.toUri(Intent.URI_INTENT_SCHEME));
			attachIntent.setData(u);
		}
		final PendingIntent attachPI = PendingIntent.getActivity(this, 0, attachIntent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		final NotificationCompat$Builder builder = new NotificationCompat$Builder(this, NotifChannelUtil.getChannelId(this));
		builder.躩 = LogUtil.getNotificationColor(this);
		builder.攦.icon = R.drawable.ic_notif_white_24dp;
		builder.蠨(taskName);
		builder.艬(content);
		builder.鑢 = max;
		builder.艫 = progress;
		builder.غ = false;
		// The notification keeps the bar given by max and progress. The first package of n shows 0
		// of n.
		builder.ي(2, true);
		builder.譹 = Notification.PRIORITY_MAX;
		builder.碁 = attachPI;
		builder.攦.when = 0;
		final int id = 0x69;
		// Failures to notify are swallowed, so a missing notification never stops the clearing
		// work.
		try
		{
			final NotificationManager mgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			if (mgr != null)
				mgr.notify(id, builder.鷛());
		}
		catch (Exception e)
		{
		}
	}

	@Override
	public void onHandleIntent(Intent intent)
	{
		if (intent == null)
			return;
		final String act = intent.getAction();
		if (act == null)
			return;
		if (act.equals(ACTION_CLEAR_CACHE_OF_PKGS))
		{
			// "pkgs" and "ans" are read at the same index i, so the labels must line up with the
			// package names. If either list is missing or empty, the method returns early.
			final ArrayList<String> pkgNames = intent.getStringArrayListExtra("pkgs");
			if (pkgNames == null || pkgNames.size() == 0)
			{
				R$string.ي();
				R$string.蠨(0, 0,
						null);
				return;
			}
			final ArrayList<String> pkgLabels = intent.getStringArrayListExtra("ans");
			if (pkgLabels == null || pkgLabels.size() == 0)
			{
				R$string.ي();
				R$string.蠨(0, 0,
						null);
				return;
			}
			try
			{
				Process.setThreadPriority(Process.THREAD_PRIORITY_MORE_FAVORABLE);
			}
			catch (Throwable ignored)
			{
			}
			R$string.ي();
			//collect cache prefix directories: internal, per-user and external
			final HashSet<String> cachePrefixDirs = new HashSet<>();
			final String myPkgName = getPackageName();
			if (getCacheDir() == null)
				LogUtil.log(this, "getCacheDir() returns null!");
			else
			{
				final String cachePrefixDir = getCachePrefixDir(getCacheDir(), myPkgName);
				if (cachePrefixDir != null)
					cachePrefixDirs.add(cachePrefixDir);
			}
			List<Integer> userIds;
			userIds = listUserIds("/data/user");
			if (userIds != null)
				for (Integer id : userIds)
				{
					String path = String.format(Locale.US,
							"%s/%d", "/data/user", id);
					cachePrefixDirs.add(path);
				}
			userIds = listUserIds("/data/user_de");
			if (userIds != null)
				for (Integer id : userIds)
				{
					String path = String.format(Locale.US,
							"%s/%d", "/data/user_de", id);
					cachePrefixDirs.add(path);
				}
			// These are the external cache directories of this app. Each one is turned into a
			// prefix by cutting the path before this app's package name.
			final File[] exts = ContextCompat.蠨(this);
			if (exts == null)
				LogUtil.log(this, "getExternalCacheDirs() returns null!");
			else
			for (File ext : exts)
			{
				if (ext == null)
					continue;
				final String cachePrefixDir = getCachePrefixDir(ext, myPkgName);
				if (cachePrefixDir != null)
					cachePrefixDirs.add(cachePrefixDir);
			}
			for (final String s : cachePrefixDirs)
				LogUtil.log(this, "root del " + s + "/<pkg>/cache");
			final ArrayMap<String, String> errLogs = new ArrayMap<>();
			final StringBuilder sbMsg = new StringBuilder();
			int okayCount = 0;
			final int pkgCount = pkgNames.size();
			for (int i = 0; i < pkgCount; ++i)
			{
				final String pkgName = pkgNames.get(i);
				if (TextUtils.isEmpty(pkgName) || !isPackageName(pkgName))
					continue;
				final String pkgLabel = pkgLabels.get(i);
				showProgressNotification(ACTION_CLEAR_CACHE_OF_PKGS,
						i, pkgCount);
				ClearProgressEvent e = new ClearProgressEvent();
				e.packageName = pkgName;
				e.inProgress = true;
				e.error = null;
				AppEvents.instance.bus.碁(e);
				String err = null;
				if (cachePrefixDirs.size() == 0)
				{
					err = "no cache prefix directories found!";
				}
				else
				{
					ensureCmdLoaded();
					//can clear in 1 cmd
					final StringBuilder sbCmd = new StringBuilder();
					for (final String cachePrefixDir : cachePrefixDirs)
					{
						// Only absolute prefixes without a trailing slash are used. This keeps the
						// built paths from getting "//" or becoming relative.
						if (cachePrefixDir.charAt(0) != '/' ||
							cachePrefixDir.charAt(cachePrefixDir.length() - 1) == '/')
							continue;
						// With ";", every rm runs even if an earlier one fails.
						if (sbCmd.length() != 0)
							sbCmd.append(" ; ");
						String s;
						if (cachePrefixDir.startsWith("/data"))
							s = String.format(Locale.US, "rm -r %s/%s/cache/*", cachePrefixDir, pkgName);
						else
							s = String.format(Locale.US, "rm -rf %s/%s/cache", cachePrefixDir, pkgName);
						sbCmd.append(s);
					}
					final String actCmd = sbCmd.toString();
					final StringBuilder tmp = new StringBuilder();
					// A non-zero exit code marks the package as failed.
					final int code = ShellExec.run(actCmd, tmp);
					if (code != 0)
						err = tmp.length() > 0 ? tmp.toString() : "exit code " + code;
				}
				// An empty string marks success, so errLogs has one entry for each package that
				// was tried, including those that succeeded.
				errLogs.put(pkgName, err == null ? "" : err);
				if (err == null)
				{
					okayCount++;
					LogUtil.log(this, "root clear " + pkgName + " cache okay");
				}
				else
				{
					LogUtil.log(this, "failed to clear " + pkgName + " cache" +
							", " + err);
					if (sbMsg.length() > 0)
						sbMsg.append('\n');
					sbMsg.append(getString(R.string.app_clear_cache_error, pkgLabel));
					sbMsg.append(' ').append(err);
				}
				// A second event closes the in-progress state and carries the error, or null if
				// the clear worked.
				e = new ClearProgressEvent();
				e.packageName = pkgName;
				e.inProgress = false;
				e.error = err;
				AppEvents.instance.bus.碁(e);
			}
			// pkgCount includes names skipped as invalid, so okayCount can be below pkgCount even
			// when no command failed.
			LogUtil.log(this, "root clear cache of " + okayCount + "/" + pkgCount + " apps");
			R$string.蠨(okayCount, pkgCount, sbMsg.toString());
			if (errLogs.size() > 0)
			{
				// Before the new result is posted, ResultEvent.class is passed to the bus's 鑢
				// method.
				final ClearResultEvent e = new ClearResultEvent(errLogs, null);
				final EventBus eb = AppEvents.instance.bus;
				eb.鑢(ResultEvent.class);
				eb.譹(e);
			}
			try
			{
				Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
			}
			catch (final Throwable ignored)
			{
			}
		}
		else if (act.equals(ACTION_CLEAR_ALL_CACHE))
		{
			final PendingIntent npi;
			// Without the "npi" PendingIntent there is no one to notify, so nothing is run.
			npi = intent.getParcelableExtra("npi");
			if (npi == null)
				return;
			try
			{
				Process.setThreadPriority(Process.THREAD_PRIORITY_MORE_FAVORABLE);
			}
			catch (Throwable ignored)
			{
			}
			showProgressNotification(ACTION_CLEAR_ALL_CACHE,
					0, 1);
			ensureCmdLoaded();
			long bytes = LogUtil.getStorageBytes();
			// A size of 1024 bytes or less is replaced by 1 GiB. Adding 512 KiB before dividing by
			// 1 MiB rounds to the nearest megabyte. For example, 1073741824 becomes 1074266112 /
			// 1048576 = 1024, which gives "1024M". For 3000000 the result is "3M".
			if (bytes <= 1024)
				bytes = 1024 * 1024 * 1024;
			bytes += 512 * 1024;
			bytes /= (1024 * 1024);
			String freeMegabytes = Long.toString(bytes) + "M";
			LogUtil.log(this, "root clear all cache: free up to " + freeMegabytes);
			final String actCmd = String.format(Locale.US, clearAllCmdFormat, freeMegabytes);
			final StringBuilder tmp = new StringBuilder();
			String err;
			if (ShellExec.run(actCmd, tmp) != 0)
			{
				err = tmp.toString();
				LogUtil.log(AppContext.getInstance(), "root func err:" + err + "$");
				//parse result
				int beg = err.indexOf("Failure [");
				int end = err.lastIndexOf("]");
				// "Failure [" is 9 characters long, and end > beg + 9 requires a non-empty text
				// before the last ']'. For "Failure [X]" the error becomes "X".
				if (beg >= 0 && end >= 0 && end > beg + 9)
				{
					err = err.substring(beg + 9, end);
				}
				else
				{
					beg = err.indexOf("Failure - ");
					if (beg >= 0)
					{
						// "Failure - " is 10 characters long and "Error: " is 7. Output that
						// matches no pattern becomes "unknown error".
						err = err.substring(beg + 10);//skip "Failure - "
					}
					else
					{
						beg = err.indexOf("Error: ");
						if (beg >= 0)
						{
							err = err.substring(beg + 7);
						}
						else
							err = "unknown error";
					}
				}
			}
			else
				err = null;
			if (err == null)
			{
				LogUtil.log(this, "root clear all cache okay");
			}
			else
			{
				LogUtil.log(this, "failed to clear all cache, " + err);
			}
			try
			{
				Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
			}
			catch (Throwable ignored)
			{
			}
			// The caller's PendingIntent is sent whether or not the command succeeded. If it has
			// been canceled, that is ignored.
			try
			{
				npi.send();
			}
			catch (PendingIntent.CanceledException e)
			{
			}
		}
	}
}
