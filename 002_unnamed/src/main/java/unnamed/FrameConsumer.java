/*
 * Callback receiving layout data, with a scale that defaults to zero.
 */
package unnamed;

public interface FrameConsumer {
    default float getScale() {
        return 0.0f;
    }

    void consume(int windowFlags, LayoutProvider layoutProvider, int[] gridMetrics, int[] baseIndicator);
}
