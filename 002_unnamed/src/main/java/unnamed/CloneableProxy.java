/*
 * Exposes the owner passed to ParagraphStyleBase as its delegate. Cloning returns copyStyle()
 * instead of using Object.clone.
 */
package unnamed;

public final class CloneableProxy extends ParagraphStyleBase implements DelegateProvider {
    @Override
    public final Object clone() {
        return copyStyle();
    }

    @Override
    public final Owner getDelegate() {
        return this.owner;
    }

    public CloneableProxy(Owner owner) {
        super(owner);
    }
}
