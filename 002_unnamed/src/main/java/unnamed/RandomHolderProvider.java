/*
 * Supplies a Random by reading the current value of a ThreadLocalInitializer built with kind 6 and
 * casting it.
 */
package unnamed;

import java.util.Random;

public final class RandomHolderProvider extends ThreadLocalRandomBase {
   public final ThreadLocalInitializer randomHolder = new ThreadLocalInitializer((byte)6);

   @Override
   public final Random getRandom() {
      Object random = this.randomHolder.get();
      int unused = 2098027672 + 1394606080;
      return (Random)random;
   }
}
