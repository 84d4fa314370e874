/*
 * Provides a static equality test for two longs and declares `Comparable` without implementing it.
 */
package unnamed;

public abstract class LongComparable implements Comparable {
  public static final boolean isEqual(long a, long b) {
    return a == b;
  }
}
