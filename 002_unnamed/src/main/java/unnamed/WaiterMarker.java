/*
 * Marker interface extending BaseMarker, adding no members.
 */
package unnamed;

public interface WaiterMarker extends BaseMarker {
}
