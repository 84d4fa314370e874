/*
 * Builder that passes its Owner to the superclass; clone returns copyOf() and getOwner returns the
 * inherited currentConfig field.
 */
package unnamed;

public final class MutableBuilder extends ParagraphStyleBase implements OwnerSource {
    public MutableBuilder(Owner owner) {
        super(owner);
    }

    @Override
    public final Object clone() {
        return copyOf();
    }

    @Override
    public final Owner getOwner() {
        return this.currentConfig;
    }
}
