/*
 * Exposes a Compose SegmentFinder's boundary queries as an Android SegmentFinder, so that text
 * APIs taking a SegmentFinder can use them. Each of the four methods passes its offset to the
 * Compose method of the same name and returns that answer unchanged.
 */
package unnamed;

import android.text.SegmentFinder;

public final class BoundarySegmentFinder extends SegmentFinder {
   public final androidx.compose.ui.text.android.selection.SegmentFinder breaker;

   public BoundarySegmentFinder(androidx.compose.ui.text.android.selection.SegmentFinder breaker) {
      super();
      this.breaker = breaker;
   }

   public final int previousStartBoundary(int offset) {
      return this.breaker.previousStartBoundary(offset);
   }

   public final int previousEndBoundary(int offset) {
      return this.breaker.previousEndBoundary(offset);
   }

   public final int nextStartBoundary(int offset) {
      return this.breaker.nextStartBoundary(offset);
   }

   public final int nextEndBoundary(int offset) {
      return this.breaker.nextEndBoundary(offset);
   }
}
