/*
 * Acts as the empty element of a modifier chain: folding returns the initial value untouched,
 * every predicate passes, and chaining it yields the other modifier itself.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class NoOpModifier implements Composable {
   public static final NoOpModifier INSTANCE = new NoOpModifier();

   @Override
   public final String toString() {
      return "Modifier";
   }

   @Override
   public final Object transform(Object initial, BinaryFunction operation) {
      return initial;
   }

   @Override
   public final boolean test(Function1 predicate) {
      return true;
   }

   @Override
   public final Composable compose(Composable other) {
      return other;
   }
}
