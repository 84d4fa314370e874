/*
 * Plain holder pairing a Service with its NotificationManager; both fields start null.
 */
package unnamed;

import android.app.NotificationManager;
import android.app.Service;

public final class ForegroundServiceState {

    public NotificationManager notificationManager;

    public Service service;
}
