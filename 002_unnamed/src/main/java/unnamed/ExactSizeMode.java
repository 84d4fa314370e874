/*
 * Stateless singleton SizeMode whose only behavior is its fixed string form.
 */
package unnamed;

public final class ExactSizeMode implements SizeMode {
   public static final ExactSizeMode INSTANCE = new ExactSizeMode();

   @Override
   public String toString() {
      return "SizeMode.Exact";
   }
}
