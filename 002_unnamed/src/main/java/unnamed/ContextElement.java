/*
 * Pairs an update call returning prior state with a restore taking it.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface ContextElement extends LookupKeyed {
   void restoreThreadContext(CoroutineContext context, Object oldState);

   Object updateThreadContext(CoroutineContext context);
}
