/*
 * Static picture-in-picture checks that answer false below their required API level. The checks
 * cover whether a package has an enabled activity with a given flag bit, whether this app's
 * picture-in-picture app-op is allowed, and whether the device reports the feature. The feature
 * check needs API 24, and the other two need API 26.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

public final class PipUtils {

    public static boolean hasPictureInPictureActivity(Context context, String packageName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A null result, such as for a package that cannot be resolved, gives false.
            PackageInfo packageInfoOrNull = PackageUtils.getPackageInfoOrNull(PackageUtils.packageManagerOf(context), packageName, PackageManager.GET_ACTIVITIES | PackageUtils.matchArchivedFlags);
            if (packageInfoOrNull == null) {
                return false;
            }
            ActivityInfo[] activityInfoArr = packageInfoOrNull.activities;
            // A package that reports no activity array gives false instead of throwing.
            if (activityInfoArr == null) {
                return false;
            }
            int length = activityInfoArr.length;
            int index = 0;
            while (index < length) {
                ActivityInfo activityInfo = activityInfoArr[index];
                index++;
                // An activity counts only when it is enabled and has that flag bit set. The first
                // match ends the scan with true.
                if (activityInfo.enabled && (activityInfo.flags & 4194304) != 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Only MODE_ALLOWED counts as granted. A missing service, an exception, any other mode, or API below
     * 26 gives false.
     */
    public static boolean isPipPermissionGranted(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The app-op is checked for this process's own uid and package name.
            int myUid = android.os.Process.myUid();
            String packageName = context.getPackageName();
            AppOpsManager appOpsMgr = (AppOpsManager) context.getSystemService("appops");
            if (appOpsMgr != null) {
                try {
                    return appOpsMgr.checkOpNoThrow("android:picture_in_picture", myUid, packageName) == AppOpsManager.MODE_ALLOWED;
                } catch (Exception unused) {
                }
            }
        }
        return false;
    }

    public static boolean hasPipFeature(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The answer comes from the package manager's system feature list, not from any app.
            return PackageUtils.packageManagerOf(context).hasSystemFeature("android.software.picture_in_picture");
        }
        return false;
    }
}
