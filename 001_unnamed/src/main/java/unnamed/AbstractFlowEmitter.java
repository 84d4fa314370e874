package unnamed;

import java.util.Iterator;

public abstract class AbstractFlowEmitter<T> {
    public abstract void emitValue(Continuation2 continuation2, Object value);
    /**
     * Subclasses define emission; the continuation of emitAll receives UnitValue, not a value.
     */
    public abstract Object emitAll(Iterator<? extends T> iterator, Continuation2<? super UnitValue> continuation2);
}
