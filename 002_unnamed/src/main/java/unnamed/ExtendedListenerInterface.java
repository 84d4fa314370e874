/*
 * Adds no members to Action; it only gives implementers a separate type.
 */
package unnamed;

public interface ExtendedListenerInterface extends Action {
}
