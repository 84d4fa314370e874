/*
 * Cancellable job that also exposes a LookupKey.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface LookupKeyed extends CoroutineContext {
    CoroutineContext.Key getKey();
}
