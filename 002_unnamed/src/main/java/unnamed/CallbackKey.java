/*
 * StateFactory keyed by an ObjectFunction callback. It creates or resets a ValueNotifier that
 * carries that callback. Equality and hashing follow the callback, so two keys built around the
 * same callback object are treated as the same key.
 */
package unnamed;

final class CallbackKey extends StateFactory {
    public final ObjectFunction callback;

    public CallbackKey(ObjectFunction objectFunction) {
        this.callback = objectFunction;
    }

    @Override // unnamed.StateFactory
    public final BaseEvent createState() {
        ValueNotifier valueNotifier = new ValueNotifier();
        valueNotifier.listener = this.callback;
        // A fresh notifier starts with this fixed value. setState writes the same value, so a
        // reused state looks exactly like a newly created one.
        valueNotifier.value = -9223372034707292160L;
        return valueNotifier;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Keys are compared by callback reference identity. hashCode still agrees, because
        // identical references always produce the same hash.
        return (obj instanceof CallbackKey) && this.callback == ((CallbackKey) obj).callback;
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }

    @Override // unnamed.StateFactory
    public final void setState(BaseEvent baseEvent) {
        ValueNotifier valueNotifier = (ValueNotifier) baseEvent;
        valueNotifier.listener = this.callback;
        valueNotifier.value = -9223372034707292160L;
    }
}
