/*
 * When the job is hidden, shows a long toast naming the app, but only if the device is unlocked
 * and the app's own process is reported at foreground importance. The process is found by matching
 * its pid in the running-process list. An empty list, no match, any other importance or an
 * exception skips the toast, and every failure is swallowed so onHide does not throw.
 */
package unnamed;

import android.app.ActivityManager;
import android.widget.Toast;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class ForegroundToastTask extends Job
{
    @Override
    public final void onHide()
    {
        try
        {
            BaseApplication current = BaseApplication.instance;
            BaseApplication app = BaseApplication.AppHolder.getInstance();
            if (!CoroutineDeviceKt.isDeviceLocked(app))
            {
                try {
                    ActivityManager activityManager = (ActivityManager) app.getSystemService("activity");
                    List<ActivityManager.RunningAppProcessInfo> processList = activityManager.getRunningAppProcesses();
                    if (processList == null || processList.size() == 0) {
                        return;
                    }
                    int myPid = android.os.Process.myPid();
                    ActivityManager.RunningAppProcessInfo ownProcess = null;
                    for (ActivityManager.RunningAppProcessInfo process : processList)
                    {
                        if (process.pid == myPid)
                        {
                            ownProcess = process;
                            break;
                        }
                    }
                    // 100 is RunningAppProcessInfo.IMPORTANCE_FOREGROUND, so visible, service or
                    // background states do not show the toast.
                    if (ownProcess == null || ownProcess.importance != 100)
                    {
                        return;
                    }
                } catch (Exception e) {
                    return;
                }

                AtomicInteger targetSdkCache = PackageUtils.targetSdkCache;
                // The app label comes from the application info through the package manager and
                // fills the format string.
                String message = app.getString(R.string.toast_sys_top_app, app.getApplicationInfo().loadLabel(AppContextUtils.packageManagerOf(app)).toString());
                // Duration 1 is Toast.LENGTH_LONG.
                Toast.makeText(app, message, 1).show();
            }
        }
        catch (Throwable e)
        {
        }
    }
}
