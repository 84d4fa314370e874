/*
 * Resolves and caches the current process name and a short suffix for it, then tells whether the
 * caller runs in the package's own process or in one ending in ":bg". Both values live in volatile
 * static fields filled once by initProcessNames under double-checked locking on the class. The
 * name has to be resolved before the suffix, because the suffix is derived from it. getProcessName
 * triggers that initialization, and the other checks build on it.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import java.util.Iterator;
import java.util.List;

public final class ProcessUtils {
    public static volatile String processSuffix;
    public static volatile String processName;

    public static void initProcessNames(Context context) {
        if (processName == null) {
            synchronized (ProcessUtils.class) {
                if (processName == null) {
                    lookup: {
                        // From API 28 the name comes straight from Application.getProcessName();
                        // earlier versions search the running processes for this pid.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            processName = Application.getProcessName();
                        } else {
                            int pid = Process.myPid();
                            ActivityManager activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
                            List list = activityManager != null ? activityManager.getRunningAppProcesses() : null;
                            if (list != null && list.size() > 0) {
                                Iterator iterator = list.iterator();

                                ActivityManager.RunningAppProcessInfo appProcess;
                                do {
                                    if (!iterator.hasNext()) {
                                        // When no entry matches this pid, control leaves the
                                        // labelled block with processName still null, so the
                                        // package-name fallback below applies.
                                        break lookup;
                                    }

                                    appProcess = (ActivityManager.RunningAppProcessInfo)iterator.next();
                                } while(appProcess == null || appProcess.processName == null || pid != appProcess.pid);

                                processName = appProcess.processName;
                            }
                        }
                    }

                    // This catches a null or empty result from either path, so from here on
                    // processName holds at least the package name.
                    if (TextUtils.isEmpty(processName)) {
                        processName = context.getPackageName();
                    }
                }
            }
        }

        if (processSuffix == null) {
            synchronized (ProcessUtils.class) {
                if (processSuffix == null) {
                    String packageName = context.getPackageName();
                    // Example: for package "com.app", the process "com.app:bg" gives "bg", the
                    // bare "com.app" gives "main", and a process named outside the package keeps
                    // its full name as the suffix.
                    if (processName.startsWith(packageName)) {
                        String suffix = processName.substring(packageName.length());
                        if (suffix.startsWith(":") || suffix.startsWith(".")) {
                            suffix = suffix.substring(1);
                        }
                        processSuffix = suffix.length() == 0 ? "main" : suffix;
                    } else {
                        processSuffix = processName;
                    }
                }
            }
        }
    }

    public static boolean isMainProcess(Context context) {
        // A null context counts as the main process; otherwise the resolved name must equal the
        // package name exactly.
        return context == null || getProcessName(context).equals(context.getPackageName());
    }

    public static String getProcessName(Context context) {
        initProcessNames(context);
        if (processName != null) {
            return processName;
        }
        // If processName is still null after initialization, it is read again under the class
        // lock.
        synchronized (ProcessUtils.class) {
            return processName;
        }
    }

    public static boolean isPackageProcess(Context context, String processName) {
        // Returns true when there is nothing to check (a null context or name), for the package's
        // own process, and for any process whose name ends in ":bg".
        return context == null || processName == null || processName.equals(context.getPackageName()) || processName.endsWith(":bg");
    }

    public static boolean isAllowedProcess(Context context) {
        return context == null || isPackageProcess(context, getProcessName(context));
    }

    public static void killProcess() {
        try {
            // System.exit runs only if killProcess has not already ended the process, and any
            // Throwable from either call is ignored.
            Process.killProcess(Process.myPid());
            System.exit(10);
        } catch (Throwable ignore) {
        }
    }
}
