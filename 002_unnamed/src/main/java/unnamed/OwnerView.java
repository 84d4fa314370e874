/*
 * Declares what a layout owner provides: its root and layout node, density, parent owner and
 * validity, plus calls that request or run layout and invalidate layers.
 */
package unnamed;

public interface OwnerView extends IntrinsicMeasurable {

    RootNode getRoot();

    void requestLayout();

    void measureAndLayout();

    int getDensity();

    void setDebugBounds(boolean show);

    boolean isValid();

    void setMeasurePolicy(LambdaDispatcher lambdaDispatcher);

    OwnerView getParentOwner();

    LayoutNode getLayoutNode();

    void invalidateLayers();
}
