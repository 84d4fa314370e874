/*
 * Exposes the owner held by its ParagraphStyleBase parent through OwnerProvider, and clones by
 * delegating to cloneHolder.
 */
package unnamed;

public final class OwnerHolder extends ParagraphStyleBase implements OwnerProvider {
    public OwnerHolder(Owner owner) {
        super(owner);
    }

    @Override
    public Object clone() {
        return cloneHolder();
    }

    @Override
    public Owner getOwner() {
        return owner;
    }
}
