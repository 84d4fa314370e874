/*
 * Cloneable paragraph-style wrapper whose owner is stored by the base class and returned
 * unchanged.
 */
package unnamed;

public final class CloneableWrapper2 extends ParagraphStyleBase implements OwnerHolder {

    @Override
    public final Owner getOwner() {
        return this.owner;
    }

    public CloneableWrapper2(Owner owner) {
        super(owner);
    }

    @Override
    public final Object clone() {
        // Cloning is handed to the inherited cloneSelf.
        return this.cloneSelf();
    }
}
