/*
 * An outline whose state is the bounds that the wrapped path computes, worked out again on each
 * getState call.
 */
package unnamed;

public final class StateFlowProvider extends Outline2 {
   public final PathWrapper delegate;

   public StateFlowProvider(PathWrapper delegate) {
      this.delegate = delegate;
   }

   @Override
   public final Rect2 getState() {
      return this.delegate.computeBounds();
   }
}
