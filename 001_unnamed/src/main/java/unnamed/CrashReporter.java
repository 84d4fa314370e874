package unnamed;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lorsaza.gphone.acc.main.CoreApp;

/**
 * Crash reporter.
 */
public final class CrashReporter {
	/**
	 * Initialization state.
	 * 尚未初始化。
	 */
	static final char INIT_STATE_NONE = 0;
	/**
	 * Initialization state.
	 * 初始化完成。
	 */
	static final char INIT_STATE_DONE = 1;
	/**
	 * Initialization state.
	 * 初始化错误。
	 */
	static final char INIT_STATE_ERROR = 2;

	/**
	 * These are plain statics with no locking. Logging stays off until setCollectionEnabled sets
	 * initState to INIT_STATE_DONE.
	 */
	public static boolean recordException = true;
	public static char initState = INIT_STATE_NONE;

	/**
	 * Log the crashed thread, the exception and the top activity to firebase crashlytics.
	 * @param thread Thread, may be null.
	 * @param e Exception.
	 */
	public static void logUncaughtException(final Thread thread, final Throwable e) {
		// Nothing is recorded before initialization succeeds or while collection is off.
		if ((INIT_STATE_DONE == initState) && recordException) {
			final String nullText = "null";
			final String threadName;
			if (null == thread) {
				threadName = "null";
			} else {
				threadName = thread.getName();
			}
			// A thread name may be null. "none" marks that case, apart from the "null" used for a
			// missing thread.
			log("thread=" + (threadName == null ? "none" : threadName) + ", ex=" + e);
			final CoreApp app = CoreApp.getInstance();
			if (null != app) {
				// Looking up the top activity may fail. The error is swallowed so crash logging
				// never throws.
				try {
					final ComponentName name = ActivityTracker.Companion.instance.getTopActivity(app);
					log("top activity=" + (name != null ? name.toShortString() : nullText));
				} catch (final Throwable e1) {
				}
			}
		}
	}

	/**
	 * Log a message to firebase crashlytics.
	 * @param msg Message.
	 */
	public static void log(final String msg) {
		if (recordException && (INIT_STATE_DONE == initState)) {
			try {
				// Errors are swallowed so logging cannot raise a second exception while a crash is
				// being handled.
				FirebaseCrashlytics.getInstance().log(msg);
			} catch (final Throwable e) {
			}
		}
	}

	/**
	 * Check whether data collection is disabled.
	 * 检查数据采集是否被禁止。
	 * @return True if disabled, false otherwise.
	 */
	public static boolean isCollectionDisabledByConfig() {
		// Reads the "udc" flag of the "_Crashlytics" cache. True keeps collection off.
		return CacheRegistry.Holder.INSTANCE.getStore("_Crashlytics").getBoolean("udc");
	}

	/**
	 * Enable or disable firebase crashlytics collection.
	 * @param ctx Context.
	 * @param enableCollection True to enable, false to disable.
	 */
	public static void setCollectionEnabled(final Context ctx, final boolean enableCollection) {
		try {
			final FirebaseCrashlytics fc = FirebaseCrashlytics.getInstance();
			fc.setCrashlyticsCollectionEnabled(enableCollection);
			if (enableCollection && fc.didCrashOnPreviousExecution()) {
				RunLogHelper.logDebug(ctx, "a crash detected during previous execution");
			}
			// Both fields are set only after the SDK calls succeed. On failure initState becomes
			// INIT_STATE_ERROR, and all later logging is a no-op.
			recordException = enableCollection;
			initState = INIT_STATE_DONE;
		} catch (final Throwable e) {
			initState = INIT_STATE_ERROR;
		}
	}

	/**
	 * Check data collection config and sdk dependency before enable crash report
	 * and firebase crashlytics.
	 * @param ctx Context.
	 * @param enable True to enable firebase crashlytics, false to disable.
	 */
	public static void enableCrash(final Context ctx, final boolean enable) {
		if (enable) {
			// Without the INTERNET permission reports cannot be sent. Collection is switched off
			// but still marked initialized.
			if (!ScreenUtils.hasPermission(ctx, Manifest.permission.INTERNET)) {
				setCollectionEnabled(ctx, false);
				return;
			}
			if (isCollectionDisabledByConfig()) {
				setCollectionEnabled(ctx, false);
				return;
			}
		} else if (isCollectionDisabledByConfig()) {
			RunLogHelper.logDebug(ctx, "crashlytics disabled by user");
		}
		setCollectionEnabled(ctx, enable);
		// StartupInitializer is dispatched only if the SDK calls succeeded, and also when
		// collection was just disabled.
		if (initState == INIT_STATE_DONE) {
			CoreApp.getInstance();
			MainThreadDispatcher.dispatch(new StartupInitializer());
		}
	}
}
