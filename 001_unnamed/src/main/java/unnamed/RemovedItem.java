package unnamed;

/**
 * Wraps a removed node; toString prints it as Removed[node].
 */
public final class RemovedItem {

    public final FeatureBase node;

    public RemovedItem(FeatureBase node) {
        this.node = node;
    }

    @Override
    public final String toString() {
        return "Removed[" + node + ']';
    }
}
