package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * App info utils.
 */
public final class AppInfoUtils {
	/**
	 * Cached target sdk version of this app.
	 */
	public static final AtomicInteger targetSdkCache = new AtomicInteger(0);
	/**
	 * Cached min sdk version of this app.
	 */
	public static final AtomicInteger minSdkCache = new AtomicInteger(0);

	/**
	 * Get target api level.
	 * @param ctx Application context.
	 * @return Target api level, 0 if failed.
	 */
	public static int getTargetSdkVersion(final Context ctx) {
		// Zero doubles as "not cached", so a null ApplicationInfo stores 0 and the lookup is
		// repeated on the next call. The check and the set are separate steps, so concurrent
		// callers may both look it up.
		if (0 == targetSdkCache.get()) {
			final ApplicationInfo info = ctx.getApplicationInfo();
			if (null != info) {
				targetSdkCache.set(info.targetSdkVersion);
			} else {
				targetSdkCache.set(0);
			}
		}
		return (targetSdkCache.get());
	}

	/**
	 * Get min sdk api level.
	 * @param ctx Application context.
	 * @return Min api level, 1 if the platform is older than API 24, 0 if failed.
	 */
	public static int getMinSdkVersion(final Context ctx) {
		// The same zero-means-unset rule applies. Platforms before API 24 lack the minSdkVersion
		// field, so 1 is cached instead.
		if (0 == minSdkCache.get()) {
			final ApplicationInfo info = ctx.getApplicationInfo();
			if (null != info) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
					minSdkCache.set(info.minSdkVersion);
				} else {
					minSdkCache.set(1);
				}
			} else {
				minSdkCache.set(0);
			}
		}
		return (minSdkCache.get());
	}

	/**
	 * Check whether target app has requested legacy storage or Q is not available.
	 * @param appInfo Target app.
	 * @return True if target app has requested legacy storage or Q is not available, false otherwise or if the check fails.
	 */
	public static boolean hasRequestedLegacyExternalStorage(final ApplicationInfo appInfo) {
		// Before Android 10 no scoped storage exists, so legacy access is reported as granted.
		if (DeviceChecks.isAtLeastAndroid10()) {
			try {
				// This is looked up by reflection, and any thrown error yields false.
				final Method getMethod = ApplicationInfo.class.getMethod("hasRequestedLegacyExternalStorage");
				final Boolean ret = (Boolean) getMethod.invoke(appInfo);
				return ThemeUtils.isTrue(ret);
			} catch (final Throwable e) {
				return false;
			}
		}
		return true;
	}
}
