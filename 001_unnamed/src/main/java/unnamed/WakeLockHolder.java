/*
 * Keeps one partial wake lock for the app, together with the time it was taken. getWakeLock
 * creates the lock lazily. acquire and release are synchronized on the holder, so wakeLock and
 * lockedAt change together. release drops the lock object, so the next acquire builds a fresh one.
 */
package unnamed;

import android.os.PowerManager;

import com.lorsaza.gphone.acc.main.CoreApp;

public final class WakeLockHolder {
    /**
     * Milliseconds of the last successful acquire; release resets it to 0.
     */
    public long lockedAt;

    /**
     * A partial wake lock.
     */
    public PowerManager.WakeLock wakeLock;

    public final synchronized void release() {
        if (this.wakeLock != null) {
            CoreApp app = CoreApp.Companion.getInstance();
            try {
                // The timed acquire may already have run out, so release is only called while the
                // lock is held.
                if (this.wakeLock.isHeld()) {
                    this.wakeLock.release();
                }
            } catch (Exception e) {
                LogFacade.logError(app, "cpu released by LocalAlarmManager failed", e);
            }
            // Both fields are cleared even when releasing throws, so the next acquire starts over
            // with a new lock.
            this.lockedAt = 0L;
            this.wakeLock = null;
        }
    }

    // A held lock that is a minute old is released and taken again; each lock times out after five minutes.
    public final synchronized void acquire() {
        if (this.wakeLock == null) {
            CoreApp app = CoreApp.Companion.getInstance();
            try {
                // getWakeLock creates the lock if none exists; the 300000 ms timeout lets the
                // system release it even if release() is never called.
                getWakeLock().acquire(300000L);
                this.lockedAt = System.currentTimeMillis();
            } catch (Exception e) {
                LogFacade.isAllowed(app, "cpu locked by LocalAlarmManager failed");
            }
        } else {
            long current = System.currentTimeMillis();
            long lockedAt = this.lockedAt;
            // A lockedAt of 0 skips the refresh. A lock taken at 1000 ms is refreshed by a call at
            // 61000 ms or later.
            if (lockedAt != 0L && current >= lockedAt + 60000L) {
                release();
                // After release, wakeLock is null, so this nested call takes the first branch and
                // stops there; the reentrant lock lets it run without blocking.
                acquire();
            }
        }
    }

    public final PowerManager.WakeLock getWakeLock() {
        if (this.wakeLock == null) {
            (this.wakeLock = ((PowerManager) CoreApp.Companion.getInstance().getSystemService("power"))
                    .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "LocalAlarmManager")).setReferenceCounted(false);
        }
        return this.wakeLock;
    }
}
