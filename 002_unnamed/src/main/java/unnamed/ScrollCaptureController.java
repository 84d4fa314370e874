/*
 * Picks one scroll-capture candidate from a semantics tree and offers it to the platform as a
 * ScrollCaptureTarget. Candidates are collected and sorted, and the last one wins. A ToggleRunner
 * holding the node, the viewport, a scope from the given job, this controller and the host then
 * serves the capture callbacks.
 */
package unnamed;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.ScrollCaptureTarget;

import java.util.Arrays;
import java.util.function.Consumer;

public final class ScrollCaptureController {
    public final ResultCallback5 scrollCaptureState;

    public ScrollCaptureController() {
        this.scrollCaptureState = androidx.compose.runtime.bru.矘(Boolean.FALSE);
    }

    public final void startScrollCapture(Host host, SemanticsTreeUpdater semanticsTreeUpdater, CancellableJob cancellableJob, Consumer consumer) {
        ObjectVector candidates;
        ScrollCaptureCandidate scrollCaptureCandidate;
        Node nullableSemanticsNode = semanticsTreeUpdater.createNode();
        candidates = new ObjectVector(new ScrollCaptureCandidate[16]);
        // Each candidate found under the root node is appended through a bound reference to
        // ObjectVector.add.
        Logger6.collectCandidates(nullableSemanticsNode, 0, new BoundMethodReference(1, candidates, ObjectVector.class, "add", "add(Ljava/lang/Object;)Z", 8));
        SelectorComparator comparator = new SelectorComparator(new ObjectFunction[]{new ParamConverter(((byte)14)), new ParamConverter(((byte)15))}, (byte) 0);
        // Only the first size slots are sorted, because the backing array may hold unused trailing
        // capacity.
        Arrays.sort(candidates.elements, 0, candidates.size, comparator);
        int count = candidates.size;
        // With no candidate, the consumer is never called.
        if(count == 0) {
            scrollCaptureCandidate = null;
        }
        else {
            Object[] elements = candidates.elements;
            Object last = elements[count - 1];
            scrollCaptureCandidate = (ScrollCaptureCandidate)last;
        }
        if(scrollCaptureCandidate == null) {
            return;
        }
        IntRect viewportBounds = scrollCaptureCandidate.viewportBoundsInWindow;
        JobScope scope = CommonUtils.createCoroutineScope(cancellableJob);
        ToggleRunner toggleRunner = new ToggleRunner(scrollCaptureCandidate.node, viewportBounds, scope, this, host);
        NodeCoordinates coordinates = scrollCaptureCandidate.coordinates;
        // The target rectangle is the candidate's bounding box relative to its root node, rounded
        // to an IntRect.
        FloatRect boundsInRoot = GlanceWidgetUtils.findRootNode(coordinates).boundingBoxOf(coordinates, true);
        long topLeft = viewportBounds.packedTopLeft();
        Rect windowBounds = WidgetActionUtils.toRect(ArrayChecks.toIntRect(boundsInRoot));
        // The packed top-left holds x in the upper 32 bits and y in the lower 32; for example, (5L
        // << 32) | 7 gives Point(5, 7).
        Point position = new Point(((int)(topLeft >> 0x20)), ((int)(topLeft & 0xFFFFFFFFL)));
        ScrollCaptureTarget scrollCaptureTarget = new ScrollCaptureTarget(host, windowBounds, position, toggleRunner);
        scrollCaptureTarget.setScrollBounds(WidgetActionUtils.toRect(viewportBounds));
        consumer.accept(scrollCaptureTarget);
    }
}
