/*
 * Abstract base that combines Node with the LayoutModifier and PointerAware contracts and adds no
 * members of its own.
 */
package unnamed;

public abstract class AbstractModifierNode extends Node implements LayoutModifier, PointerAware {

}
