/*
 * Collector that writes every emitted value, cast to SessionConfigs, into a shared
 * AtomicReference, so the reference holds the latest value. Equality and hash code come from the
 * scope object returned by getScope, which describes the set method of that reference. getScope
 * builds a new object on every call.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ReferenceCollector implements Emitter, ScopeProvider2 {
    public final AtomicReference reference;

    public ReferenceCollector(AtomicReference reference) {
        super();
        this.reference = reference;
    }

    @Override
    public final Object emit(Object value, Continuation3 continuation) {
        // A value of any other type fails here with ClassCastException before anything is stored.
        SessionConfigs tempValue = (SessionConfigs) value;
        this.reference.set(tempValue);
        return KotlinUnit.INSTANCE;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof Emitter && other instanceof ScopeProvider2) {
            return this.getScope().equals(((ScopeProvider2) other).getScope());
        }

        return false;
    }

    @Override
    public final int hashCode() {
        return this.getScope().hashCode();
    }

    @Override
    public final Action getScope() {
        return new MethodSignature(2, this.reference,
                AtomicReference.class, "set", "set(Ljava/lang/Object;)V", 4);
    }
}
