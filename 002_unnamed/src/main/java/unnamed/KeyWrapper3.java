/*
 * Wraps a DragListener and exposes its node as the key; equality is by identity while the hash
 * comes from the node, so two wrappers of one node hash alike yet are unequal.
 */
package unnamed;

public final class KeyWrapper3 extends BaseSerializer {
	public final DragListener source;

	public KeyWrapper3(DragListener nodeLink) {
		this.source = nodeLink;
	}

	@Override
	public final boolean equals(Object that) {
		return this == that;
	}

	@Override
	public final int hashCode() {
		return this.source.node.hashCode();
	}

	@Override
	public final Node getKey() {
		return this.source.node;
	}

	@Override
	public final void setKey(Node key) {
		KeyNode keyNode = (KeyNode) key;
	}
}
