/*
 * Creates a partial wake lock under a fixed WorkManager tag and records it in a shared registry
 * under the same tag.
 */
package unnamed;

import android.content.Context;
import android.os.PowerManager;

public abstract class WakeLocks {
    static {
        SystemClock.tagWithPrefix("WakeLocks");
    }

    public static final PowerManager.WakeLock newWakeLock2(Context context) {
        PowerManager.WakeLock newWakeLock = ((PowerManager) context.getApplicationContext().getSystemService("power")).newWakeLock(1, "WorkManager: ProcessorForegroundLck");
        // Only the registry write runs under WakeLockRegistry.LOCK; the lock is not held while the
        // wake lock is created.
        synchronized (WakeLockRegistry.LOCK) {
            WakeLockRegistry.wakeLocks.put(newWakeLock, "WorkManager: ProcessorForegroundLck");
        }
        return newWakeLock;
    }
}
