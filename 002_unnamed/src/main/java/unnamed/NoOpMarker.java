/*
 * Implements Tagged with no members, so it adds nothing beyond that type.
 */
package unnamed;

public final class NoOpMarker implements Tagged {
}
