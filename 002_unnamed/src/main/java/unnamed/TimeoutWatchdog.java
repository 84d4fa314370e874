/*
 * A thread that starts itself on construction and waits up to timeoutMillis on a one-count latch.
 * If the latch is not counted down in time, it calls expire on the owner. The owner is held
 * weakly, so an owner that has been collected is skipped.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class TimeoutWatchdog extends Thread {
    public final CountDownLatch latch;
    public final WeakReference ownerRef;
    public final long timeoutMillis;
    /**
     * Set only when an owner was actually expired, not merely on timeout.
     */
    public boolean timedOut;

    public TimeoutWatchdog(Expirable owner, long timeoutMillis) {
        super();
        this.ownerRef = new WeakReference(owner);
        this.timeoutMillis = timeoutMillis;
        this.latch = new CountDownLatch(1);
        this.timedOut = false;
        // Starting from the constructor means the timeout clock runs from the moment the object
        // exists.
        this.start();
    }

    // expires the owner unless the latch is released in time; an interrupt counts as a timeout
    @Override
    public void run() {
        boolean completed = false;
        try {
            completed = this.latch.await(this.timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException ignored) {
        }

        if (!completed) {
            Expirable owner = (Expirable) this.ownerRef.get();
            if (owner != null) {
                owner.expire();
                this.timedOut = true;
            }
        }
    }
}
