/*
 * Element that describes a LayoutNodeImpl by its ColorState spec and its owner function.
 * createState builds a new node from both, and setState pushes them into an existing node. equals
 * and hashCode compare the same two values, so matching elements are recognised as equal.
 */
package unnamed;

/**
 * An element which creates and updates a {@link LayoutNodeImpl}.
 */
final class LayoutNodeElement extends StateFactory {
    public final ColorState spec;
    public final Function0 owner;

    public LayoutNodeElement(Function0 factory, ColorState spec) {
        this.spec = spec;
        this.owner  = factory;
    }
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other != null) {
                Class otherClass = other.getClass();
                if (LayoutNodeElement.class == otherClass) {
                    LayoutNodeElement that = (LayoutNodeElement)other;
                    // spec is compared by value and null-safely, while owner is compared by
                    // reference.
                    if (CommonUtils.equalsNullSafe(this.spec, that.spec) && this.owner == that.owner) {
                        return true;
                    }
                    return false;
                }
            }
            return false;
        }
    }
    @Override
    public final int hashCode() {
        ColorState paint = this.spec;
        // 961, 29791 and 923521 are 31 squared, cubed and to the fourth power, folding spec in
        // with fixed constants. With a null spec the inner part is 1,179,068,198; later steps may
        // overflow and wrap, as int arithmetic does.
        int hash = (((paint != null ? paint.hashCode() : 0) * 961 + 1237) * 31 + 1231) * 29791;
        return (this.owner.hashCode() + hash) * 923521 + 1231;
    }

    @Override
    public final BaseEvent createState() {
        return new LayoutNodeImpl(owner, spec);
    }

    @Override
    public final void setState(BaseEvent node) {
        LayoutNodeImpl layoutNodeImpl = (LayoutNodeImpl) node;
        // Read before update, so the two dispatch calls run only for a node that was not yet
        // updated on entry, whatever update changes.
        boolean needsSync = !layoutNodeImpl.updated;
        layoutNodeImpl.update(spec, null, false, true, null, null, owner);

        if (needsSync) {
            layoutNodeImpl.dispatch(false);
            layoutNodeImpl.dispatch(true);
        }
    }
}
