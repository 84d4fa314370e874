/*
 * Holds a single immutable long, n, as a BaseSpec subtype.
 */
package unnamed;

public final class LongBox extends BaseSpec {
  public final long n;

  public LongBox(long value) {
    this.n = value;
  }
}
