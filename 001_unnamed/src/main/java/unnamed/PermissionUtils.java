package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;

public final class PermissionUtils {
    public static boolean isAtLeastO() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public static boolean hasUsageStatsAccess(Context context) {
        int i;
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
                i = AppOpsManager.MODE_IGNORED;
            } else {
                try {
                    i = appOpsManager.checkOp("android:get_usage_stats", myUid, packageName);
                } catch (Exception unused) {
                    i = AppOpsManager.MODE_ERRORED;
                }
            }
            boolean z = false;
            // MODE_DEFAULT falls back to the PACKAGE_USAGE_STATS permission. Only MODE_ALLOWED
            // grants directly.
            if (i == AppOpsManager.MODE_DEFAULT) {
                if (context.checkCallingOrSelfPermission("android.permission.PACKAGE_USAGE_STATS") == PackageManager.PERMISSION_GRANTED) {
                    z = true;
                }
                return z;
            } else if (i != AppOpsManager.MODE_ALLOWED) {
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            // Any other exception is reported and counted as no access.
            BaseApplication baseApplication = BaseApplication.instance;
            BaseApplication.AppHolder.reportError("has usage stats permission", e);
            return false;
        }
    }
}
