/*
 * Paragraph style state that clone copies through the inherited duplicate. getOwner returns the
 * inherited currentConfig field.
 */
package unnamed;

public final class CopyableState extends ParagraphStyleBase implements OwnerSource {
    @Override
    public final Object clone() {
        ParagraphStyleBase copy = duplicate();
        return copy;
    }

    @Override
    public final Owner getOwner() {
        return this.currentConfig;
    }

    public CopyableState(Owner owner) {
        super(owner);
    }
}
