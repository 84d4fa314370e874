/*
 * Mutable holder for four nullable Integer values, with no behavior of its own.
 */
package unnamed;

public final class IntHolder {
  public Integer first, second, third, fourth;
}
