/*
 * Abstract base declaring two emit operations: one pushes a single value, the other drains an
 * iterator under a continuation.
 */
package unnamed;

import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public abstract class AbstractFlowEmitter<T> {
    public abstract void emitValue(Continuation continuation2, Object value);
    public abstract Object emitAll(Iterator<? extends T> iterator, Continuation<? super Unit> continuation2);
}
