/*
 * Contract for running a tagged call with a Function1 callback under a coroutine continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public interface RequestExecutor {
  Object execute(String tag, Function1 callback, ContinuationImpl continuation);
}
