/*
 * CloneableBase around an Owner whose clone returns a copy made by copyNode and whose delegate is
 * that owner.
 */
package unnamed;

public final class CloneableWrapper3 extends CloneableBase implements AutoCloneable {
    @Override
    public final Owner getDelegate() {
        Owner delegate1 = this.owner;
        return delegate1;
    }

    public CloneableWrapper3(Owner owner) {
        super(owner);
    }

    @Override
    public final Object clone() {
        return copyNode();
    }
}
