/*
 * ValueNode that also exposes its child ValueNodes, of any value type, as an array.
 */
package unnamed;

public interface NodeGroup<T> extends ValueNode<T> {

    ValueNode<?>[] getChildren();
}
