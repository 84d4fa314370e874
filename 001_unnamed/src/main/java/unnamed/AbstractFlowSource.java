/*
 * Base for value nodes that can build another node from an AppSizeDao and a value.
 */
package unnamed;

public abstract class AbstractFlowSource<T> implements ValueNode<T> {
    public abstract ValueNode create(AppSizeDao model, Object value);
}
