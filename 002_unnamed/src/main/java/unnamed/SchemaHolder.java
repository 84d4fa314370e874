/*
 * Builds a shared immutable three-element list of gz2 values once, when the class is initialized,
 * after ArrayChecks validates the array.
 */
package unnamed;

import dramerex.gz2;

public abstract class SchemaHolder {

  public static final ImmutableArray SCHEMA;

  static {
    Object[] values = {gz2.r, gz2.n, gz2.p};
    ListMarker marker = ListFactory.MARKER;
    ArrayChecks.checkElements(3, values);
    SCHEMA = ListFactory.construct(3, values);
  }
}
