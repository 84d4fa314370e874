/*
 * Declares one invoke taking a string key, a one-argument callback and a continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public interface Invoker2 {
    Object invoke(String key, Function1 callback, Continuation continuation);
}
