/*
 * Decides once whether the device counts as low on memory and caches the answer as a char on the
 * CrashGuard singleton, so later calls only read the flag.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

public final class LowRamDeviceCheck {

    public static final int[] cachedState = new int[1];

    public static boolean isLowRamDevice(Context context) {
        char c;
        ActivityManager activityManager;
        CrashGuard crashGuard = CrashGuard.getInstance();
        // The result is cached as 'y' or 'n'; 0 means it has not been checked yet.
        if (crashGuard.lowRamFlag == 0) {
            // Storing 'n' first means a null ActivityManager still ends the check, and later calls
            // reuse 'n'.
            crashGuard.lowRamFlag = 'n';
            // API 27 and later ask the system directly; older versions treat total memory under
            // 1,000,000,000 bytes as low, so a 2 GB device stays 'n'.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                activityManager = context.getSystemService(ActivityManager.class);
                if (activityManager != null && activityManager.isLowRamDevice()) {
                    crashGuard.lowRamFlag = 'y';
                }
            } else {
                activityManager = (ActivityManager) context.getSystemService("activity");
                if (activityManager != null) {
                    ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                    activityManager.getMemoryInfo(memoryInfo);
                    if (memoryInfo.totalMem < 1000000000) {
                        crashGuard.lowRamFlag = 'y';
                    }
                }
            }
        }
        c = crashGuard.lowRamFlag;
        return c == 'y';
    }
}
