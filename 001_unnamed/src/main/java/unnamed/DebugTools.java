package unnamed;

import android.app.Activity;

/**
 * Debug helpers of the log screen.
 */
public final class DebugTools {

    /**
     * Before the log page reloads: writes out what the active run log (the file logger when there
     * is one, else the console logger) still holds, so the page shows it.
     */
    public static void onLogRefresh(Activity activity) {
        CrashLogger active = RunLogHelper.fileLogger != null ? RunLogHelper.fileLogger : RunLogHelper.logger;
        if (active != null) {
            active.logger.flush();
        }
    }
}
