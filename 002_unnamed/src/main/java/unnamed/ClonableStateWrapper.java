/*
 * Wraps an Owner: clone returns copy(), and getDelegate returns the inherited currentConfig field.
 */
package unnamed;

public final class ClonableStateWrapper extends ParagraphStyleBase implements hko {
    @Override
    public final Object clone() {
        return copy();
    }

    @Override
    public final Owner getDelegate() {
        return this.currentConfig;
    }

    public ClonableStateWrapper(Owner symbolState) {
        super(symbolState);
    }
}
