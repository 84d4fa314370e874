/*
 * Cancels the app's notification with id 101 unless the notification icon is both enabled and
 * sticky. An instance only holds a CacheCheckerTask built from the given context.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

import com.lorsaza.gphone.acc.pref.PrefsWnd;

import java.util.concurrent.atomic.AtomicBoolean;

public final class NotificationCanceller {
    public static final AtomicBoolean started = new AtomicBoolean(false);
    public final CacheCheckerTask helper;

    public NotificationCanceller(final Context ctx) {
        helper = new CacheCheckerTask(ctx, true, null);
    }

    public static void cancelNotification(Context ctx) {
        if (!SettingsHelper.isNotyIconEnable() || !PrefsWnd.isNotyIconSticky()) {
            // A null manager is skipped, and any exception from the lookup or the cancel call is
            // swallowed.
            try {
                NotificationManager nm = (NotificationManager) ctx
                        .getSystemService(Context.NOTIFICATION_SERVICE);
                if (null != nm)
                    nm.cancel(101);
            } catch (Exception ignored) {
            }
        }
    }
}
