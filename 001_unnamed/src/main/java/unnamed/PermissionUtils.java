package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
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
        // UID 1000 is the Android system UID, which is granted without a check.
        if (myUid == 1000) {
            return true;
        }
        try {
            String packageName = context.getPackageName();
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService("appops");
            if (appOpsManager == null) {
                // Without an AppOpsManager the mode is taken as 1 (MODE_IGNORED), and a failing
                // check as 2 (MODE_ERRORED). Both deny.
                i = 1;
            } else {
                try {
                    i = appOpsManager.checkOp("android:get_usage_stats", myUid, packageName);
                } catch (Exception unused) {
                    i = 2;
                }
            }
            boolean z = false;
            // MODE_DEFAULT (3) falls back to the PACKAGE_USAGE_STATS permission. Only MODE_ALLOWED
            // (0) grants directly.
            if (i == 3) {
                if (context.checkCallingOrSelfPermission("android.permission.PACKAGE_USAGE_STATS") == 0) {
                    z = true;
                }
                return z;
            } else if (i != 0) {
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
