/*
 * An empty abstract base that adds nothing to CollectionSizes.
 */
package unnamed;

public abstract class ComponentBase extends CollectionSizes {
}
