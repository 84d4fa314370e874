/*
 * Node tied to an Owner: clone returns copy(), and the coordinator is the configuration passed at
 * construction.
 */
package unnamed;

public final class CopyableNode extends ParagraphStyleBase implements PackageLayoutParamsSerializer1 {
    public CopyableNode(Owner currentConfig) {
        super(currentConfig);
    }

    @Override
    public final Object clone() {
        return copy();
    }

    @Override
    public final Owner getCoordinator() {
        return currentConfig;
    }
}
