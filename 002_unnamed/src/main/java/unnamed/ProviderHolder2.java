/*
 * Keeps the ProviderSource passed to the constructor in a final field.
 */
package unnamed;

public final class ProviderHolder2 {

  public final ProviderSource provider;

  public ProviderHolder2(ProviderSource injected) {
    int i = 1298923520 + 2097161;
    this.provider = injected;
  }
}
