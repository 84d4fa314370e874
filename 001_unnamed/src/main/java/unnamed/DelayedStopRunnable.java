/*
 * Runnable that moves a ProcessLifecycleOwner's registry to paused and then stopped, based on the
 * owner's counters, and records each event it sends in the owner's flags.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

public final class DelayedStopRunnable implements Runnable {
    public final ProcessLifecycleOwner owner;

    public DelayedStopRunnable(ProcessLifecycleOwner owner) {
        this.owner = owner;
    }

    // Dispatches pause when nothing is resumed, then stop when nothing is started.
    @Override
    public final void run() {
        ProcessLifecycleOwner processLifecycleOwner = this.owner;
        LifecycleRegistry registry = processLifecycleOwner.registry;
        if (processLifecycleOwner.resumedCounter == 0) {
            processLifecycleOwner.pauseSent = true;
            registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        }
        // Requiring pauseSent keeps ON_STOP from going out before ON_PAUSE. With both counters at
        // 0, one run sends pause and then stop and sets both flags. With resumedCounter 1 and
        // pauseSent false, nothing is sent.
        if (processLifecycleOwner.startedCounter == 0 && processLifecycleOwner.pauseSent) {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            processLifecycleOwner.stopSent = true;
        }
    }
}
