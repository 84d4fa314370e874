package unnamed;

public final class ScrollCaptureCandidate {
    public final TargetHandle node;
    public final int depth;
    public final ViewportRect viewportBoundsInWindow;
    public final Node2 coordinates;

    public ScrollCaptureCandidate(TargetHandle targetHandle, int i, ViewportRect viewportBoundsInWindow, Node2 node2) {
        this.node = targetHandle;
        this.depth = i;
        this.viewportBoundsInWindow = viewportBoundsInWindow;
        this.coordinates = node2;
    }

    @Override
    public final String toString() {
        return "ScrollCaptureCandidate(node=" + this.node + ", depth=" + this.depth + ", viewportBoundsInWindow=" + this.viewportBoundsInWindow + ", coordinates=" + this.coordinates + ")";
    }
}
