package unnamed;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import java.util.List;

/**
 * Tells whether one of this app's activities is running, from the app's own task list.
 */
public final class ActivityTracker {

    public static final class Companion {
        public static final ActivityTracker instance = new ActivityTracker();
    }

    /**
     * True when a task of this app has the activity at its top or base. A missing activity
     * manager or a failing lookup counts as not running.
     */
    public final boolean isActivityRunning(Context context, ComponentName cn) {
        final ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        try {
            final List<ActivityManager.AppTask> tasks = am.getAppTasks();
            if (tasks == null) {
                return false;
            }
            for (ActivityManager.AppTask task : tasks) {
                final ActivityManager.RecentTaskInfo info = task.getTaskInfo();
                if (info != null && (cn.equals(info.topActivity) || cn.equals(info.baseActivity))) {
                    return true;
                }
            }
        } catch (Throwable ignored) {
        }
        return false;
    }

    /**
     * The activity at the top of this app's first task, or null when there is none.
     */
    public final ComponentName getTopActivity(Context context) {
        final ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return null;
        }
        final List<ActivityManager.AppTask> tasks = am.getAppTasks();
        if (tasks == null || tasks.isEmpty()) {
            return null;
        }
        final ActivityManager.RecentTaskInfo info = tasks.get(0).getTaskInfo();
        return info != null ? info.topActivity : null;
    }
}
