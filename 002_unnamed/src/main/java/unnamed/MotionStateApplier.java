/*
 * Buffers a motion view's target progress, velocity and start and end states, then pushes them to
 * the view in apply. NaN and -1 mark unset values. apply first configures the transition from the
 * states, then either sets the progress directly or, when a velocity is set, starts settling the
 * animation. If the view is not attached, the progress and velocity are copied into the view's
 * pendingState instead.
 */
package unnamed;

public final class MotionStateApplier {
   public final MotionLayoutView motionView;
   public float progress;
   public float velocity;
   public int startState;
   public int endState;

   public MotionStateApplier(final MotionLayoutView motionView) {
      this.motionView = motionView;
      this.progress = Float.NaN;
      this.velocity = Float.NaN;
      this.startState = -1;
      this.endState = -1;
   }

   public final void apply() {
      int start = this.startState;
      int end = this.endState;
      MotionLayoutView view = this.motionView;
      // With only an end state it transitions to that state. With only a start state it sets the
      // start. With both it sets the transition. Any of these moves the view into SETUP.
      if (start != -1 || end != -1) {
         if (start == -1) {
            view.transitionToState(end);
         } else if (end == -1) {
            view.setStartState(start);
         } else {
            view.setTransition(start, end);
         }

         view.setState(TransitionPhase.SETUP);
      }

      float currentProgress = this.progress;
      // With no velocity, only the progress is applied. The method returns before the reset below,
      // so the stored values stay set.
      if (Float.isNaN(this.velocity)) {
         if (Float.isNaN(currentProgress)) {
            return;
         }
         view.setProgress(this.progress);
         return;
      }

      float currentVelocity = this.velocity;
      if (!view.isAttachedToWindow()) {
         // Keep the values until the view is attached.
         MotionStateApplier pending = view.pendingState;
         if (pending == null) {
            pending = new MotionStateApplier(view);
            view.pendingState = pending;
         }

         pending.progress = currentProgress;
         pending.velocity = currentVelocity;
      } else {
         view.setProgress(currentProgress);
         view.setState(TransitionPhase.MOVING);
         view.lastVelocity = currentVelocity;
         // A nonzero velocity settles toward 1 if positive and toward 0 if negative. At zero
         // velocity a midway progress snaps to the nearer end (0.7 goes to 1, 0.3 goes to 0). A
         // progress of exactly 0 or 1 starts no animation.
         if (currentVelocity != 0.0F) {
            view.animateTo(currentVelocity > 0.0F ? 1.0F : 0.0F);
         } else if (currentProgress != 0.0F && currentProgress != 1.0F) {
            view.animateTo(currentProgress > 0.5F ? 1.0F : 0.0F);
         }
      }

      // After a velocity-driven apply, everything returns to the unset markers.
      this.progress = Float.NaN;
      this.velocity = Float.NaN;
      this.startState = -1;
      this.endState = -1;
   }
}
