package unnamed;

/**
 * Marker with no members. Only its type matters as a PreferencesProvider.PrefsKey.
 */
public final class Injector implements PreferencesProvider.PrefsKey {
}
