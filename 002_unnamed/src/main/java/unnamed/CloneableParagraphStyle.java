/*
 * Paragraph style whose clone returns the copy made by copyStyle instead of Object.clone, and
 * which exposes the owner passed to its superclass.
 */
package unnamed;

public final class CloneableParagraphStyle extends ParagraphStyleBase implements OwnerAware {
    public CloneableParagraphStyle(Owner owner) {
        super(owner);
    }

    @Override
    public final Object clone() {
        return copyStyle();
    }

    @Override
    public final Owner getOwner() {
        return this.owner;
    }
}
