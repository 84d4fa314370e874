/*
 * Registers the boolean flag "measurement.remove_conflicting_first_party_apis.dev" with default
 * false at class load.
 */
package unnamed;

public final class RemoveConflictingFlags {
    public static final ConfigFlag REMOVE_CONFLICTING_FLAG = ServerTokenHolder.flagSettings.booleanFlag("measurement.remove_conflicting_first_party_apis.dev", false);
}
