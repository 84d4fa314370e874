/*
 * Abstract subclass of AbstractNode that adds no fields or methods.
 */
package unnamed;

public abstract class AbstractContainerBase extends AbstractNode {
}
