package unnamed;

/**
 * Declares no members and serves only as a type marker.
 */
public interface ScopeMarker extends MarkerInterface {
}
