/*
 * StateFactory that binds one ObjectFunction as the listener of an EventForwarder2. It does this
 * both when it creates a new state and when it updates an existing one.
 */
package unnamed;

final class ValueWrapper2 extends StateFactory {
    public final ObjectFunction value;

    public ValueWrapper2(ObjectFunction callable) {
        this.value = callable;
    }

    @Override
    public final BaseEvent createState() {
        EventForwarder2 eventForwarder2 = new EventForwarder2();
        eventForwarder2.listener = this.value;
        return eventForwarder2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ValueWrapper2) {
            // Equality is reference identity of value, and hashCode follows value, so two equal
            // wrappers always hash alike.
            return this.value == ((ValueWrapper2) obj).value;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A null value makes this throw NullPointerException.
        return this.value.hashCode();
    }

    @Override
    public final void setState(BaseEvent state) {
        ((EventForwarder2) state).listener = this.value;
    }
}
