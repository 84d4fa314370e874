/*
 * Value object pairing an event id with its Selector and payload, with equality and hashing over
 * all three fields.
 */
package unnamed;

public final class PersistedEvent {
    public final long id;
    public final Selector transportContext;
    public final EventPayload event;

    public PersistedEvent(long id, Selector selector, EventPayload eventPayload) {
        this.id = id;
        this.transportContext = selector;
        this.event = eventPayload;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof PersistedEvent) {
            PersistedEvent persistedEvent = (PersistedEvent) obj;
            // Both the selector and the event are dereferenced here, so neither may be null.
            if (this.id == persistedEvent.id && this.transportContext.equals(persistedEvent.transportContext) && this.event.equals(persistedEvent.event)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long id = this.id;
        // Folds the long id by xoring its halves, then mixes in each field with the multiplier.
        // For example, id 0x1_0000_0005 gives 1 ^ 5 = 4.
        return ((((((int) (id ^ (id >>> 32))) ^ 1000003) * 1000003) ^ this.transportContext.hashCode()) * 1000003) ^ this.event.hashCode();
    }

    @Override
    public final String toString() {
        return "PersistedEvent{id=" + this.id + ", transportContext=" + this.transportContext + ", event=" + this.event + "}";
    }
}
