/*
 * A CoroutineJob that also yields a value and dispatches through a Continuation3.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface Resolver3 extends CoroutineJob {
   Object resolveValue();

   Object dispatch(Continuation continuation);
}
