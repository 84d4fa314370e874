/*
 * Adds no members; any type implementing Marker is also Annotated.
 */
package unnamed;

public interface Marker extends Annotated {
}
