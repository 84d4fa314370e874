/*
 * Marker interface adding nothing beyond what CollectableFlow already declares.
 */
package unnamed;

public interface MarkerType extends CollectableFlow {
}
