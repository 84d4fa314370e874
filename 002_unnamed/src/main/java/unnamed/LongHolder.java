/*
 * Abstract base that holds one mutable public long timestamp.
 */
package unnamed;

public abstract class LongHolder {
  public long timestamp;
}
