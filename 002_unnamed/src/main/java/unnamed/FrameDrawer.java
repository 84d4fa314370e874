/*
 * Draws a node's content and then paints a frame over it, using a packed value that comes from
 * contentSource or, during a mutation, from mutationController's animation target or pending
 * source. The provided value is always written to the controller's pendingAnchorY. While mutating,
 * the value finally chosen is written to anchorX, which a later frame passes back as the anchor
 * when hasAnchor holds. A value whose float form is zero paints nothing. Otherwise the frame is
 * painted at the negated focus offset with the hit size, or with zero offset and size when no
 * enabled config exists.
 */
package unnamed;

public final class FrameDrawer extends Node implements DrawInterceptor {
   public ContentSource contentSource;
   public LayoutStateHolder layoutStateHolder;
   public MutationController mutationController;
   public ResourceHolder resourceHolder;

   @Override
   public final void onDrawFrame(CanvasScope drawScope) {
      drawScope.drawContent();
      ContentSource source = this.contentSource;
      ByteSwitchCallback callback = new ByteSwitchCallback(this, (byte) 8);
      MutationController controller = this.mutationController;
      PackedColor anchor;
      // Without an anchor, provide receives null in its place.
      if (controller.hasAnchor()) {
         long anchorX = controller.anchorX;
         anchor = new PackedColor(anchorX);
      } else {
         anchor = null;
      }
      ValueState provided = source.provide(callback, anchor, null, new ByteSwitchFunction(this, (byte) 13));
      MutationController mutation = this.mutationController;
      long value = ((PackedColor) provided.getValue()).packedValue;
      StateHolder pending = mutation.pending;
      ValueHolder target = mutation.targetState;
      mutation.pendingAnchorY = value;
      boolean catchingUp = mutation.isMutating() && pending.hasPending();
      MutationState catchingUpState = MutationState.MutatingCatchingUp;
      // While catching up, a running animation target wins. Otherwise, in either mutating state,
      // the pending source's current value is used.
      if (catchingUp && mutation.getState() == catchingUpState && ((AnimationTarget) target.getValue()).isRunning()) {
         value = ((PackedColor) ((AnimationTarget) target.getValue()).current()).packedValue;
      } else if (catchingUp && (mutation.getState() == catchingUpState || mutation.getState() == MutationState.Mutating)) {
         value = ((PackedColor) ((MutableValue) pending.source).getValue()).packedValue;
      }

      if (mutation.isMutating()) {
         mutation.anchorX = value;
      }

      if (PackedColor.toFloat(value) == 0.0F) {
         return;
      }

      // The resource holder's config takes precedence; the layout holder's config is only the
      // fallback.
      ResourceConfig cfg = this.resourceHolder.state.config;
      if (cfg == null) {
         cfg = this.layoutStateHolder.state.config;
      }

      if (cfg != null && cfg.enabled) {
         Projection projection = FocusUtils.getFocusProjection(this);
         HitTarget hit = projection.getHit();
         long noOffset = 0L;
         long size;
         if (hit != null) {
            long packed = ((Projection) hit).packed;
            // Turns the two packed ints into floats and repacks their raw bits, e.g. int halves 3
            // and 4 become 3.0f and 4.0f.
            size = (long) Float.floatToRawIntBits((float) ((int) (packed >> 32))) << 32
                    | Float.floatToRawIntBits((float) ((int) (packed & 0xffffffffL))) & 0xffffffffL;
         } else {
            size = 0L;
         }

         HitTarget offsetHit = projection.getHit();
         long offset = offsetHit != null ? ((Projection) offsetHit).computeOffset(projection, 0L, true) : noOffset;

         // flipping both sign bits negates the two packed float halves
         FramePainter.paint(drawScope, value, offset ^ 0x8000000080000000L, size, null, 120);
         return;
      }

      FramePainter.paint(drawScope, value, 0L, 0L, null, 126);
   }
}
