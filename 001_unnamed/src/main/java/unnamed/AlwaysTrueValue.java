/*
 * DisabledFeature that always reports ready and returns itself as its own configuration.
 */
package unnamed;

public final class AlwaysTrueValue extends DisabledFeature implements Stateful {
   @Override
   public final boolean isReady() {
      return true;
   }

   @Override
   public final AlwaysTrueValue getConfig() {
      return this;
   }
}
