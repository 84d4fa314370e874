/*
 * Foreground-change listener that walks every registered AppInstance while holding the shared
 * AppInstance lock. For each instance with autoManaged set, it visits each state listener. When
 * the flag passed in is false, it calls onForeground on the controller that the listener's owning
 * app supplies.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class AppStateNotifier implements AppStateListener {
    public static final AtomicReference pendingCallback;
    
    static {
        pendingCallback = new AtomicReference();
    }
    
    @Override
    public final void onAppForegroundChanged(final boolean b) {
        final Object lock = AppInstance.LOCK;
        synchronized (lock) {
            // Iterates over a copy of the map's values, so changes to the map during the loop do
            // not disturb iteration.
            final Iterator iterator = new ArrayList(AppInstance.INSTANCES.values()).iterator();
            while (iterator.hasNext()) {
                final AppInstance app = (AppInstance)iterator.next();
                if (app.autoManaged.get()) {
                    final Iterator<StateListener> iterator2 = ((CopyOnWriteArrayList<StateListener>) app.stateListeners).iterator();
                    while (iterator2.hasNext()) {
                        final AppInstance owner = iterator2.next().app;
                        if (!b) {
                            ((ForegroundController) owner.controllerProvider.get()).onForeground();
                        }
                    }
                }
            }
        }
    }
}
