/*
 * Single-method callback taking a value plus a continuation and returning an object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface Emitter {
    Object emit(Object obj, Continuation continuation3);
}
