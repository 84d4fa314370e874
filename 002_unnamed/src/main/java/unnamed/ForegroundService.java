/*
 * Base for services that may run in the foreground. A subclass sets foregroundNotification,
 * notificationId and restartSticky; onCreate then starts foreground mode with that notification,
 * and onDestroy leaves foreground mode and cancels it. onBind returns null, so the service cannot
 * be bound. A failure in either transition is logged or ignored, and the service keeps running.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.IBinder;

public abstract class ForegroundService extends Service {
    public Notification foregroundNotification;
    public boolean restartSticky;
    public NotificationManager notificationManager;
    public byte notificationId = 0;

    @Override // android.app.Service, android.content.ContextWrapper
    public final void attachBaseContext(Context context) {
        try {
            // The locale wrapper may return null, and then the given context is used. If the
            // result is a ContextWrapper, its base context is attached instead. Any Throwable
            // falls back to attaching the original context.
            Context unwrap = LocaleHelper.LocaleContextWrapper.wrap(context);
            Context base = unwrap == null ? context : unwrap;
            if (base instanceof ContextWrapper) {
                base = ((ContextWrapper) base).getBaseContext();
            }
            super.attachBaseContext(base);
        } catch (Throwable th) {
            super.attachBaseContext(context);
        }
    }

    @Override // android.app.Service
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override // android.app.Service
    public void onCreate() {
        super.onCreate();
        ScreenUtils.initDensity(this);
        // The notification manager is kept for onDestroy, which cancels the notification.
        notificationManager = (NotificationManager) getSystemService("notification");
        // The notification must be assigned before this onCreate runs; if it is null, the service
        // stays in the background.
        Notification notification = this.foregroundNotification;
        if (notification != null) {
            byte id = this.notificationId;
            try {
                startForeground(id, notification);
            } catch (Exception e) {
                ForegroundService service = this;
                LogFacade.isAllowed(service, "failed to start fg mode for ".concat(service.getClass().getName()));
            }
        }
    }

    @Override // android.app.Service
    public void onDestroy() {
        if (this.foregroundNotification != null) {
            byte id = this.notificationId;
            try {
                stopForeground(true);
            } catch (Exception e) {
                ForegroundService service = this;
                LogFacade.isAllowed(service, "failed to stop fg mode for ".concat(service.getClass().getName()));
            }
            try {
                notificationManager.cancel(id);
            } catch (Exception e) {
            }
        }
        super.onDestroy();
    }

    @Override // android.app.Service
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStart(intent, startId);
        // With restartSticky set, the system restarts a killed service and redelivers the last
        // intent; without it, the service is not restarted.
        return this.restartSticky ? Service.START_REDELIVER_INTENT : Service.START_NOT_STICKY;
    }
}
