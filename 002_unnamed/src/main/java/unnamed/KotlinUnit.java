/*
 * Singleton holding the Unit value; its string form is kotlin.Unit.
 */
package unnamed;

/** The Unit-typed value (singleton instance). */
public final class KotlinUnit {
  public static final KotlinUnit INSTANCE = new KotlinUnit();
  @Override
  public final String toString() { return "kotlin.Unit"; }
}
