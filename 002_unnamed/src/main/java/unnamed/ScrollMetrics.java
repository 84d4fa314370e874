/*
 * Immutable ScrollMetricsBase implementation whose getters return the four constructor values
 * unchanged. Nothing is computed or validated, so bounds may be null and the scales may be any
 * float.
 */
package unnamed;

public final class ScrollMetrics extends ScrollMetricsBase {

    public final int index;

    public final AppStorage bounds;

    public final float scaleX;

    public final float scaleY;

    public ScrollMetrics(int index, AppStorage bounds, float scaleX, float scaleY) {
        super();
        this.index = index;
        this.bounds = bounds;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    @Override
    public final AppStorage getBounds() {
        return bounds;
    }

    @Override
    public final float getScaleX() {
        return scaleX;
    }

    @Override
    public final float getScaleY() {
        return scaleY;
    }

    @Override
    public final int getIndex() {
        return index;
    }
}
