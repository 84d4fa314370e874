/*
 * Implements a boolean callback that pushes the received enabled flag to every `StateObserver` in
 * `ObserverRegistry.observers`. The loop runs while holding the `ObserverRegistry` class lock, so
 * the collection is not iterated alongside other code that locks on that class.
 */
package unnamed;

import java.util.Collection;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

public final class ObserverBroadcaster implements BooleanCallback {
    public static final AtomicReference instance = new AtomicReference();

    @Override // unnamed.BooleanCallback
    public final void onResult(boolean enabled) {
        Random random = ObserverRegistry.random;
        synchronized (ObserverRegistry.class) {
            for (StateObserver observer : (Collection<StateObserver>) ObserverRegistry.observers.values()) {
                observer.setEnabled(enabled);
            }
        }
    }
}
