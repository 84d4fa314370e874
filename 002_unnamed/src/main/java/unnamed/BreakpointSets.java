/*
 * Builds one static ordered set of five width breakpoints, 0, 600, 840, 1200 and 1600, through
 * `ArrayUtils.toLinkedSet`.
 */
package unnamed;

import java.util.Set;
import kotlin.collections.SetsKt;

public abstract class BreakpointSets {

  public static final Set breakpoints;

  static {
    SetsKt.linkedSetOf(new Dimension[] { new Dimension(0f), new Dimension(600f), new Dimension(840f) });
    breakpoints = SetsKt.linkedSetOf(new Dimension[] { new Dimension(0f), new Dimension(600f), new Dimension(840f), new Dimension(1200f), new Dimension(1600f) });
  }
}
