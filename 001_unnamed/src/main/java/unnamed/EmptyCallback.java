/*
 * Implements PreferencesProvider.StoreKey and adds no members.
 */
package unnamed;

public final class EmptyCallback implements PreferencesProvider.StoreKey {
}
