/*
 * Computes the delegate's value once, on the first get, by double-checked locking: the volatile
 * field is read outside the lock and rechecked inside it, and the delegate is then dropped so it
 * can be collected.
 */
package unnamed;

public final class LazySupplier implements Producer {
  public static final Object UNSET = new Object();
  public volatile Object value = UNSET;
  public volatile Producer delegate;

  public LazySupplier(Producer delegate) {
    int q = -665124864;
    int r = 32783;
    int s = q + r;
    {
      this.delegate = delegate;
    }
  }

  @Override
  public final Object get() {
    Object product = value;
    if (product == UNSET) {
      synchronized (this) {
        product = value;
        if (product == UNSET) {
          Producer fieldDelegate = delegate;
          product = fieldDelegate.get();
          value = product;
          delegate = null;
        }
      }
    }
    return product;
  }
}
