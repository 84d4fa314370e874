/*
 * Keeps listeners in a copy-on-write list, plus a map from each listener to its Registration, and
 * runs onChanged after a change.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerRegistry {

    public final CopyOnWriteArrayList listeners;
    public final Runnable onChanged;
    public final HashMap tokens;

    public ListenerRegistry(Runnable onChanged) {
        this.onChanged = onChanged;
        this.listeners = new CopyOnWriteArrayList();
        this.tokens = new HashMap();
    }

    /**
     * Removes the listener from both collections and, if a Registration existed, removes its token
     * from the owner and clears it; onChanged runs even if the listener was never registered.
     */
    public final void unregister(Listener listener) {
        listeners.remove(listener);
        final var removed = tokens.remove(listener);
        if (removed != null) {
            final var entry = (Registration)removed;
            final var o = entry.owner;
            final var token = entry.token;
            o.remove(token);
            entry.token = null;
        }

        onChanged.run();
    }
}
