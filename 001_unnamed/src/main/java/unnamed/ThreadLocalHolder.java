/*
 * Exposes a constant index of 0 that is set in the static initializer.
 */
package unnamed;

public final class ThreadLocalHolder {

  public static final int DEFAULT_INDEX;

  static {
    DEFAULT_INDEX = 0;
    ThreadLocal[] slots = new ThreadLocal[4];
    for (int i = 0; i < 4; i++) {
      slots[i] = new ThreadLocal<>();
    }
  }
}
