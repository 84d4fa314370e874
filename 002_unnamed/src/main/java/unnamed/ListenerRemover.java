/*
 * When unregistered from a Behavior, this listener removes that Behavior from the list the
 * registry keeps for the container's view, then detaches itself from it.
 */
package unnamed;

import java.util.ArrayList;

public final class ListenerRemover extends ListenerAdapter {
    public final TransitionStarter2 container;
    public final ArrayHashMap registry;

    public ListenerRemover(TransitionStarter2 container, ArrayHashMap registry) {
        this.container = container;
        this.registry = registry;
    }

    @Override
    public final void unregister(Behavior l) {
        ((ArrayList)this.registry.get(this.container.view)).remove(l);
        l.removeListener(this);
    }
}
