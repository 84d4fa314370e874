/*
 * Holds DEFAULT_VALUE_INT, which the static initializer fixes at 0 when the class loads.
 */
package unnamed;

/** Utility class for holding constants. */
public abstract class Constants4 {

  public static final int DEFAULT_VALUE_INT;

  static {
    DEFAULT_VALUE_INT = 0;
    // Reading the field makes sure BaseConstants is initialized.
    int baseValue = BaseConstants.DEFAULT_VALUE_INT;
  }
}
