/*
 * Holds one Stateful provider reference, fixed at construction.
 */
package unnamed;

public final class ProviderHolder {
   public final Stateful provider;

   public ProviderHolder(Stateful provider) {
      this.provider = provider;
   }
}
