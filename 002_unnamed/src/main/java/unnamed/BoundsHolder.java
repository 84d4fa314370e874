/*
 * Immutable trio of an optional width, optional height and a bounds lambda; either Integer may be
 * null.
 */
package unnamed;

public final class BoundsHolder {
    public final Integer width;
    public final Integer height;
    public final ComposableLambda2 bounds;

    public BoundsHolder(Integer width, Integer height, ComposableLambda2 bounds) {
        this.width = width;
        this.height = height;
        this.bounds = bounds;
    }
}
