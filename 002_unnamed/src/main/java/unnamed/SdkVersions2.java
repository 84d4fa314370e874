/*
 * Reads minSdkVersion and targetSdkVersion from the app's ApplicationInfo and caches each in an
 * AtomicInteger. It also reports whether the app requested legacy external storage. Zero in either
 * cache means the value has not been read yet, so the Context is only consulted while the cache is
 * zero.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * SDK 版本
 */
public abstract class SdkVersions2 {

    public static final AtomicInteger cachedTargetSdk = new AtomicInteger();    // targetSdkVersion
    public static final AtomicInteger cachedMinSdk = new AtomicInteger();    // minSdkVersion

    public static int getMinSdkVersion(Context context) {
        // Zero marks the value as unread. A null ApplicationInfo stores 0, so the next call reads
        // it again. The check and the set are separate steps, so two threads may both read and
        // store the value.
        if (cachedMinSdk.get() == 0) {
            final ApplicationInfo applicationInfo = context.getApplicationInfo();
            if (applicationInfo != null) {
                cachedMinSdk.set(applicationInfo.minSdkVersion);
            } else {
                cachedMinSdk.set(0);
            }
        }
        return cachedMinSdk.get();
    }

    public static int getTargetSdkVersion(Context context) {
        // Same caching as the minimum version: zero means not yet read, and a missing
        // ApplicationInfo leaves it zero for a retry.
        if (cachedTargetSdk.get() == 0) {
            final ApplicationInfo applicationInfo = context.getApplicationInfo();
            if (applicationInfo != null) {
                cachedTargetSdk.set(applicationInfo.targetSdkVersion);
            } else {
                cachedTargetSdk.set(0);
            }
        }
        return cachedTargetSdk.get();
    }

    public static boolean isLegacyExternalStorageRequested(ApplicationInfo AppInfo) {
        // Below Android Q the method is not available, and true is returned unconditionally.
        if (!ApiLevelChecker.isAtLeastQ()) {
            return true;
        }
        try {
            // The getter is found and invoked by reflection. Any Throwable, such as a missing
            // method, a failed invocation or a failed cast or unboxing, yields false.
            return RemoteConfig.unbox((Boolean) ApplicationInfo.class
                    .getMethod("hasRequestedLegacyExternalStorage")
                    .invoke(AppInfo));
        } catch (Throwable t) {
            return false;
        }
    }
}
