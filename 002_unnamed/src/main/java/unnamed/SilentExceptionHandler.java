/*
 * Coroutine context element that receives a job's uncaught exceptions and discards them,
 * registered under the given ContextKey.
 */
package unnamed;

public final class SilentExceptionHandler
  extends ContextElementBase
  implements ExceptionHandlerElement
{
  // Exceptions are deliberately ignored
  @Override
  public final void handleException(CancellableJob job, Throwable exception) {}
  
  public SilentExceptionHandler(ContextKey key)
  {
    super(key);
  }
}
