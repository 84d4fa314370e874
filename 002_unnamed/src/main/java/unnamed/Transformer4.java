/*
 * Single-method callback that takes a coroutine Continuation and returns an object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface Transformer4 {
    Object apply(Continuation continuation);
}
