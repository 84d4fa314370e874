package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Drops the application's cached calendars when the time zone changes.
 */
public final class TimezoneReceiver extends BroadcastReceiver {
    public final BaseApplication app;

    public TimezoneReceiver(BaseApplication app) {
        this.app = app;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        app.resetCaches(intent != null ? intent.getAction() : null);
    }
}
