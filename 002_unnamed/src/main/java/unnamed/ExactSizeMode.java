/*
 * Stateless singleton SizeMode whose only behavior is its fixed string form.
 */
package unnamed;

import androidx.glance.appwidget.SizeMode;

public final class ExactSizeMode implements SizeMode {
   public static final ExactSizeMode INSTANCE = new ExactSizeMode();

   @Override
   public String toString() {
      return "SizeMode.Exact";
   }
}
