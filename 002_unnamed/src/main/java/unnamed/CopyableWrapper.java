/*
 * ParagraphStyleBase subclass that exposes its stored Owner as the delegate and implements clone
 * through copyStyle.
 */
package unnamed;

public final class CopyableWrapper extends ParagraphStyleBase implements OwnerProvider {
    @Override
    public final Owner getDelegate() {
        return this.currentConfig;
    }

    @Override
    public final Object clone() {
        return copyStyle();
    }

    public CopyableWrapper(Owner owner) {
        super(owner);
    }
}
