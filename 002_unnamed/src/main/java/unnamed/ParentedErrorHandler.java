/*
 * Executable that exposes its parent job and reports whether it can handle a cause.
 */
package unnamed;

public abstract interface ParentedErrorHandler
  extends Executable
{
  public abstract CoroutineJob getParent();
  
  public abstract boolean canHandle(Throwable cause);
}
