/*
 * Abstract base for marker types, adding no members to MarkerType.
 */
package unnamed;

public abstract class AbstractMarkerImpl implements MarkerType {
}
