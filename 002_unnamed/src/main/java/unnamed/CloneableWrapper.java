/*
 * ParagraphStyleBase subclass whose clone returns copyStyle's result and whose getOwner exposes
 * the inherited currentConfig field.
 */
package unnamed;

public final class CloneableWrapper
        extends ParagraphStyleBase
        implements OwnerProvider {
    @Override
    public Object clone() {
        return copyStyle();
    }

    public CloneableWrapper(Owner configNode) {
        super(configNode);
    }

    @Override
    public Owner getOwner() {
        return this.currentConfig;
    }
}
