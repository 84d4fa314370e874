/*
 * Function0 whose index picks what invoke returns: index 0 gives CacheSizeTask.isCalculating(),
 * and any other index gives Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class FactoryFunction implements Function0 {
   // Selects which of the grouped functions runs.
   public final int index;

   public FactoryFunction(int index) {
      this.index = index;
   }

   @Override
   public final Object invoke() {
      switch(this.index) {
      case 0:
         return CacheSizeTask.isCalculating();
      default:
         return Unit.INSTANCE;
      }
   }
}
