/*
 * Modifier factory whose create ignores the environment; all instances compare equal.
 */
package unnamed;

public final class EffectSpec implements Modifier3 {

   @Override
   public final Effect create(Environment3 env) {
      return new ConfigKey((byte)20);
   }

   @Override
   public final boolean equals(Object other) {
      // Any EffectSpec equals any other, which matches the constant hashCode.
      return other instanceof EffectSpec;
   }

   @Override
   public final int hashCode() {
      return 0;
   }
}
