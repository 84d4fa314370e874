/*
 * Coroutine context element that receives a job's uncaught exceptions and discards them,
 * registered under the given context key.
 */
package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class SilentExceptionHandler
  extends AbstractCoroutineContextElement
  implements CoroutineExceptionHandler
{
  // Exceptions are deliberately ignored
  @Override
  public final void handleException(CoroutineContext job, Throwable exception) {}
  
  public SilentExceptionHandler(CoroutineContext.Key key)
  {
    super(key);
  }
}
