/*
 * Checks whether the running app may read usage statistics, combining the app-op mode with a
 * fallback to the permission.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;

public final class PermissionUtils {
    public static boolean isAtLeastO() {
        // True on API 26 and later.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /**
     * Returns true for the system UID, for MODE_ALLOWED, or for MODE_DEFAULT when
     * PACKAGE_USAGE_STATS is granted. Every other mode gives false. So does any exception that
     * escapes the inner catch, which is reported before returning.
     */
    public static boolean hasUsageStatsAccess(Context context) {
        int mode;
        SettingsLauncher settingsLauncher = SettingsLauncher.instance;
        int myUid = Process.myUid();
        // The Android system UID is granted without a check.
        if (myUid == Process.SYSTEM_UID) {
            return true;
        }
        try {
            String packageName = context.getPackageName();
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService("appops");
            if (appOpsManager == null) {
                // Without an AppOpsManager the mode is taken as MODE_IGNORED, and a failing
                // check as MODE_ERRORED. Both deny.
                mode = AppOpsManager.MODE_IGNORED;
            } else {
                try {
                    // checkOp throws SecurityException when the uid does not own packageName; that
                    // is caught and becomes MODE_ERRORED, which denies.
                    mode = appOpsManager.checkOp("android:get_usage_stats", myUid, packageName);
                } catch (Exception unused) {
                    mode = AppOpsManager.MODE_ERRORED;
                }
            }
            boolean granted = false;
            // MODE_DEFAULT falls back to the PACKAGE_USAGE_STATS permission. Only MODE_ALLOWED
            // grants directly.
            if (mode == AppOpsManager.MODE_DEFAULT) {
                if (context.checkCallingOrSelfPermission("android.permission.PACKAGE_USAGE_STATS") == PackageManager.PERMISSION_GRANTED) {
                    granted = true;
                }
                return granted;
            } else if (mode != AppOpsManager.MODE_ALLOWED) {
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            BaseApplication baseApplication = BaseApplication.instance;
            BaseApplication.AppHolder.reportError("has usage stats permission", e);
            return false;
        }
    }
}
