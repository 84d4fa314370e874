package unnamed;

/**
 * Action subtype that adds no members; implementing it only marks a type.
 */
public interface Marker extends Action {
}
