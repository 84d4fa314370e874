/*
 * Marker interface that adds no members to Action.
 */
package unnamed;

public interface TypedHolder extends Action {
}
