/*
 * Declares an interface that adds no members to MarkerInterface.
 */
package unnamed;

public interface CompatCallbackInterface extends MarkerInterface {}
