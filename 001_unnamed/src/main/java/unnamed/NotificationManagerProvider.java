/*
 * Supplies the system NotificationManager, looked up through the owner's context on every invoke
 * rather than cached.
 */
package unnamed;

import android.app.NotificationManager;

public final class NotificationManagerProvider implements Supplier {

    @Override
    public final Object invoke() {
        return (NotificationManager)this.owner.context.getSystemService("notification");
    }

    public NotificationManagerProvider(com.lorsaza.gphone.acc.main.CacheCleaner owner) {
        this.owner = owner;
    }

    public final com.lorsaza.gphone.acc.main.CacheCleaner owner;
}
