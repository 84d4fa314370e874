/*
 * Supplier that returns the current System.nanoTime reading, boxed as a Long, on each call.
 */
package unnamed;

import androidx.glance.session.InteractiveFrameClock;

public final class NanoTimeSource implements Supplier {
    @Override
    public final Object invoke() {
        int interval = InteractiveFrameClock.$stable;
        return System.nanoTime();
    }
}
