/*
 * Describes a SharedBoundsNode bound to one SharedElementEntry. create builds a node for the
 * entry. update moves an existing node to this element's entry, clearing the old entry's state to
 * false and setting the new one's to the node's attached flag. Equality is by entry identity, so
 * two elements match only when they share the same entry object.
 */
package unnamed;

public final class SharedBoundsNodeElement extends BaseSerializer {
    public final SharedElementEntry sharedElementEntry;

    @Override
    public final boolean equals(Object other) {

        if (this == other) {
            return true;
        } else if (!(other instanceof SharedBoundsNodeElement)) {
            return false;
        } else {
            return this.sharedElementEntry == ((SharedBoundsNodeElement) other).sharedElementEntry;
        }
    }

    @Override
    public final int hashCode() {
        return this.sharedElementEntry.hashCode();
    }

    @Override
    public final String toString() {
        return "SharedBoundsNodeElement(sharedElementEntry=" + this.sharedElementEntry + ")";
    }

    @Override
    public final Node create() {
        return new SharedBoundsNode(this.sharedElementEntry);
    }

    @Override
    public final void update(Node node) {
        SharedBoundsNode boundsNode = (SharedBoundsNode) node;
        SharedElementEntry previousEntry = boundsNode.currentEntry;
        SharedElementEntry entry = this.sharedElementEntry;
        // The same entry object means there is nothing to move, so states and animation are left
        // as they are.
        if (entry != previousEntry) {
            Channel2 previousState = previousEntry.state;
            Boolean inactive = Boolean.FALSE;
            ((MutableValueState) previousState).setValue(inactive);
            boundsNode.currentEntry = entry;
            boolean attached = boundsNode.attached;
            Channel2 newState = entry.state;
            Boolean attachedValue = attached;
            ((MutableValueState) newState).setValue(attachedValue);
            // Bounds and animation are restarted only for an attached node, and in that order.
            if (boundsNode.attached) {
                boundsNode.refreshBounds();
                boundsNode.restartAnimation();
            }
        }
    }

    public SharedBoundsNodeElement(SharedElementEntry sharedElementEntry) {
        super();
        this.sharedElementEntry = sharedElementEntry;
    }
}
