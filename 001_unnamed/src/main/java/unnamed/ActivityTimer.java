package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

/**
 * Filters repeated triggers: the first trigger posts one onFire call to the main thread after the
 * delay, and triggers that come while that call is pending are dropped. The owner is held weakly;
 * once it has been collected the call is skipped.
 */
public abstract class ActivityTimer implements Runnable {
    public final long delay;
    public final OwnerRef owner;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean pending;

    public ActivityTimer(long delay, Object owner) {
        this.delay = delay;
        this.owner = new OwnerRef(owner);
    }

    public abstract void onFire(Object owner);

    /** Schedules onFire unless a call is already pending. */
    public final void onTriggered() {
        synchronized (this) {
            if (pending) {
                return;
            }
            pending = true;
        }
        handler.postDelayed(owner, delay);
    }

    @Override
    public final void run() {
        onTriggered();
    }

    /** The posted call: holds the owner weakly and hands it to onFire when the delay is over. */
    public final class OwnerRef implements Runnable {
        public final WeakReference<Object> activityRef;

        public OwnerRef(Object owner) {
            this.activityRef = new WeakReference<>(owner);
        }

        @Override
        public final void run() {
            synchronized (ActivityTimer.this) {
                pending = false;
            }
            Object ref = activityRef.get();
            if (ref != null) {
                onFire(ref);
            }
        }
    }
}
