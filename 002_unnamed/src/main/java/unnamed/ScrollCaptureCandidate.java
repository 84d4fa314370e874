/*
 * Holds one scroll capture candidate: its semantics node, its depth, its viewport bounds in window
 * coordinates and its layout coordinates, with a toString that lists all four. No equals or
 * hashCode is defined, so two candidates compare by identity.
 */
package unnamed;

import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.unit.IntRect;

public final class ScrollCaptureCandidate {
    public final SemanticsNode node;
    public final int depth;
    public final IntRect viewportBoundsInWindow;
    public final LayoutCoordinates coordinates;

    public ScrollCaptureCandidate(SemanticsNode targetHandle, int i, IntRect viewportBoundsInWindow, LayoutCoordinates node2) {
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
