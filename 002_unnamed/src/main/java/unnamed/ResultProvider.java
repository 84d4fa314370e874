/*
 * Supplies a CancellableJob on demand through its single provide method.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface ResultProvider {
    CoroutineContext provide();
}
