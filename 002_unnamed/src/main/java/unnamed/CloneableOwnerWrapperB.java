/*
 * Same shape as its sibling wrapper: exposes currentConfig as the owner and clones through
 * copyNode from ParagraphStyleBase.
 */
package unnamed;

public final class CloneableOwnerWrapperB extends ParagraphStyleBase implements OwnerProvider {
    @Override
    public final Object clone() {
        return copyNode();
    }

    @Override
    public final Owner getOwner() {
        return this.currentConfig;
    }

    public CloneableOwnerWrapperB(Owner currentConfig) {
        super(currentConfig);
    }
}
