/*
 * Forwards each event to every wrapped listener, one after another in array order.
 */
package unnamed;

public final class CompositeEventListener implements EventListener {
    public final EventListener[] listeners;

    public CompositeEventListener(EventListener[] eventListeners) {
        // The array is stored as given, so later writes to it change who gets notified.
        listeners = eventListeners;
    }

    @Override
    public final void onEvent(Event4 event) {
        int index = 0;

        while(index < listeners.length) {
            EventListener listener = listeners[index];

            // If one listener throws, the listeners after it in the array receive nothing for that
            // event.
            listener.onEvent(event);
            ++index;
        }
    }
}
