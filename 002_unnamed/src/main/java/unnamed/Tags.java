/*
 * Two fixed tag lists built once with ListHolder.of; the tags are used exactly as written.
 */
package unnamed;

public abstract class Tags {
  public static final ListHolder TAG_SET_A = ListHolder.of("a");
  public static final ListHolder TAG_SET_B = ListHolder.of("fc", "sc", "sw", "t");
}
