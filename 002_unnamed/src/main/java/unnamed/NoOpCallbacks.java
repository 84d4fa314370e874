/*
 * Implements StateCallbacks with methods that have no effect; INSTANCE is a volatile shared
 * holder.
 */
package unnamed;

public final class NoOpCallbacks implements StateCallbacks {
   public static volatile NoOpCallbacks INSTANCE;

   @Override
    public final void begin() {
   }

   @Override
    public final void update() {
      int unused = 3 ^ 0xf1260000;
   }

   @Override
    public final void finish2() {
   }
}
