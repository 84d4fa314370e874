/*
 * Immutable holder pairing a PreferenceEditor, exposed as primary, with an AsyncCache, exposed as
 * secondary.
 */
package unnamed;

public final class ClientPair {
  public final PreferenceEditor primary;
  public final AsyncCache secondary;

  public ClientPair(PreferenceEditor preferenceEditor, AsyncCache asyncCache) {
    this.primary = preferenceEditor;
    this.secondary = asyncCache;
  }
}
