/*
 * Holds a CacheCheckerTask built for the given context. Its static helper removes notification 101
 * whenever the notification-icon setting or the notification preference is off.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

import com.lorsaza.gphone.acc.pref.PrefsWnd;

import java.util.concurrent.atomic.AtomicBoolean;

public final class NotificationHelper {
    public static final AtomicBoolean cancelled = new AtomicBoolean(false);
    public final CacheCheckerTask helper;

    public NotificationHelper(Context context) {
        this.helper = new CacheCheckerTask(context, true, null);
    }

    public static void cancelNotification(Context context) {
        if (!CleanerSettings.isNotyIconEnabled() || !PrefsWnd.isNotificationAllowed()) {
            // Errors from the system service are swallowed, so the cancel step never throws to the
            // caller.
            try {
                NotificationManager notificationManager = (NotificationManager)context.getSystemService("notification");
                if (notificationManager != null) {
                    notificationManager.cancel(101);
                }
            }
            catch (Exception e) {
            }
        }
    }
}
