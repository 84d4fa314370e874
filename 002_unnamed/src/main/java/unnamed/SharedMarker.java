/*
 * A Marker subtype with no members of its own; it only narrows the type.
 */
package unnamed;

public interface SharedMarker extends Marker {
}
