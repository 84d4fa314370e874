/*
 * Holds an animated offset for a node and delegates to a ScrollerNode built around a
 * ProgressAction on this object. Each attach calls snapToTarget. snapToTarget cancels any running
 * job, then either sets the offset to zero or launches a coroutine whose length comes from
 * distance and speed. getLimits reports a range from zero to the provider's value clamped to [0,
 * 1].
 */
package unnamed;

public final class FlingAnimationState extends EdgeEffectBase {
   public final MutableNumberState offset;
   public final MutationLock mutex;
   public final ScrollerNode scroller;
   public long startTime;
   public long durationNanos;
   public BoundSpec minBound;
   public BoundSpec maxBound;
   public float threshold;
   public float distance;
   public float speed;
   public Producer valueProvider;
   public Decayer decayer;
   public float anchor;
   public final float[] limitsBuffer;
   public ErrorSink animationJob;
   public ErrorSink flingJob;
   public TrackedTarget trackedTarget;

   public FlingAnimationState(float anchor, float threshold, float distance, float speed, long startTime, long durationNanos, Producer valueProvider, BoundSpec minBound, BoundSpec maxBound, Decayer decayer) {
      this.startTime = startTime;
      this.durationNanos = durationNanos;
      this.minBound = minBound;
      this.maxBound = maxBound;
      this.threshold = threshold;
      this.distance = distance;
      this.speed = speed;
      this.offset = androidx.compose.runtime.cej.鸐(0.0F);
      this.mutex = new MutationLock();
      this.valueProvider = valueProvider;
      this.decayer = decayer;
      this.anchor = anchor;
      // The same two-element array is returned by every getLimits call, so a caller that keeps it
      // sees later calls overwrite it.
      this.limitsBuffer = new float[]{0.0F, 0.0F};
      ProgressAction action = new ProgressAction(this, (byte)1);
      final ScrollerNode node = new ScrollerNode(new GestureConfig(), action);
      this.delegate(node);
      this.scroller = node;
   }

   public final void snapToTarget() {
      if (this.animationJob != null) {
         ErrorSink job = this.animationJob;
         job.cancel(null);
      }

      // The field is cleared before the attach check, so even a detached call drops the cancelled
      // job.
      this.animationJob = null;
      if (this.isAttached) {
         // A non-positive speed or distance would give a division by zero or a negative time, so
         // the offset jumps to zero instead of animating.
         if (FloatMath.compare(speed, 0.0F) <= 0 || FloatMath.compare(distance, 0.0F) <= 0) {
            this.offset.setFloatValue(0.0F);
         } else {
            // duration in milliseconds, at least 50
            int durationMillis = Math.round(distance / speed * (float)1000);
            // Example: distance 120 at speed 400 gives round(0.3 × 1000) = 300 ms; distance 10 at
            // speed 400 gives 25 ms, which is raised to 50.
            this.animationJob = AppUtils2.launch(getCoroutineScope(), null, 0, new DispatchSuspend(this, durationMillis < 50 ? 50 : durationMillis, null, (byte)0), 3);
         }
      }

   }

   @Override
   public final void onDetach() {
      this.trackedTarget = null;
   }


   @Override
   public final void onAttach() {
      // Each attach restarts the animation from the current distance and speed.
      this.snapToTarget();
   }

   public final float[] getLimits() {
      float[] limits = this.limitsBuffer;
      limits[0] = 0.0F;
      float value = ((Number)this.valueProvider.invoke()).floatValue();
      float clamped = value;
      // Example: -0.2 gives [0, 0], 0.4 gives [0, 0.4] and 1.7 gives [0, 1]; NaN fails both
      // comparisons and passes through unchanged.
      boolean negative = value < 0.0F;
      float floor = 0.0F;
      if (negative) {
         clamped = floor;
      }

      limits[1] = clamped > 1.0F ? 1.0F : clamped;
      return this.limitsBuffer;
   }
}
