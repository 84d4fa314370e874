/*
 * Coroutine context element that receives a job's uncaught exceptions and discards them,
 * registered under the given ContextKey.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class SilentExceptionHandler
  extends ContextElementBase
  implements ExceptionHandlerElement
{
  // Exceptions are deliberately ignored
  @Override
  public final void handleException(CoroutineContext job, Throwable exception) {}
  
  public SilentExceptionHandler(ContextKey key)
  {
    super(key);
  }
}
