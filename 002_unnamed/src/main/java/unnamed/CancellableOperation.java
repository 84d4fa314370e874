/*
 * Treats the operation as cancelled exactly when the inherited currentConfig holds a
 * CancelledValue.
 */
package unnamed;

public abstract class CancellableOperation extends FutureBase implements ObserverScope {
  @Override
  public final boolean isCancelled() {
    return currentConfig instanceof CancelledValue;
  }
}
