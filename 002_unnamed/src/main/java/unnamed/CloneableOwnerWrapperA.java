/*
 * A ParagraphStyleBase that returns its currentConfig as its owner and clones itself through the
 * inherited copyNode.
 */
package unnamed;

public final class CloneableOwnerWrapperA extends ParagraphStyleBase implements OwnerProvider {
    @Override
    public final Object clone() {
        return copyNode();
    }

    @Override
    public final Owner getOwner() {
        return this.currentConfig;
    }

    public CloneableOwnerWrapperA(Owner currentConfig) {
        super(currentConfig);
    }
}
