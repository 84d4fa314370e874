/*
 * Describes a node through one ObjectFunction. createState builds a NodeState that holds it, and
 * setState passes the function to an existing NodeState. Equality means the same function object,
 * while hashCode uses the function's own hashCode.
 */
package unnamed;

final class NodeElement extends StateFactory {
	public final ObjectFunction property;

	public NodeElement(ObjectFunction _property) {
		property = _property;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof NodeElement)) return false;

		ObjectFunction otherProperty = ((NodeElement) other).property;
		return property == otherProperty;
	}

	@Override
	public int hashCode() {
		return property.hashCode();
	}

	@Override
	public BaseEvent createState() {
		return new NodeState(property);
	}

	@Override
	public void setState(BaseEvent baseNode) {
		NodeState elementNode = (NodeState) baseNode;
		elementNode.ownerClass = property;
		// A detached owner only stores the new function and skips the layout node lookup.
		if (!elementNode.owner.attached) return;

		Node2 layoutNode = AdSdkInitializer.findNode(elementNode, 2).layoutNode;
		if (layoutNode != null) {
			layoutNode.applyKey(property, true);
		}
	}
}
