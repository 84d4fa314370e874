/*
 * Runnable that passes the tracker's current state to each listener in the captured list through
 * onConstraintChanged.
 */
package unnamed;

import androidx.work.impl.constraints.ConstraintListener;
import androidx.work.impl.constraints.trackers.ConstraintTracker;

import java.util.Iterator;
import java.util.List;

public final class ConstraintNotifier implements Runnable {

    public final List listeners;
    public final ConstraintTracker tracker;

    public ConstraintNotifier(List list, ConstraintTracker tracker) {
        listeners = list;
        this.tracker = tracker;
    }

    @Override
    public final void run() {
        Iterator it = listeners.iterator();
        // getState() is called again for every listener rather than once before the loop.
        while (it.hasNext()) {
            ((ConstraintListener) it.next()).onConstraintChanged(tracker.getState());
        }
    }
}
