/*
 * Mutable holder of a counter and two boolean flags.
 */
package unnamed;

public final class FlagState extends CommonUtils3 {
  public int count;

  public boolean selected;

  public boolean enabled;
}
