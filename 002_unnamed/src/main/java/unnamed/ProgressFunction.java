/*
 * Holds a float and a target and runs one of two callbacks, chosen by the constructor. Kind 0
 * checks the float against a component's orientation and status. Kind 1 advances a transition from
 * a Long time scaled by the float.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class ProgressFunction implements Function1 {

   public final float value;

   public final byte kind;

   public final Object target;

   public ProgressFunction(float f, StateHolder boxMeasurePolicy) {
      this.kind = 0;
      this.value = f;
      this.target = boxMeasurePolicy;
      int i = -2119157150 - -1027735552;
   }

   public ProgressFunction(TransitionNode transitionNode, float f) {
      this.kind = 1;
      this.target = transitionNode;
      this.value = f;
   }

   @Override
   public final Object invoke(Object obj) {
      boolean z = true;
      boolean z1 = false;
      float f = this.value;
      Object obj2 = this.target;
      switch (this.kind) {
         case 0:
            StateHolder boxMeasurePolicy = (StateHolder) obj2;
            FieldHolder ratingComponent = (FieldHolder) obj;
            boolean waiting = Intrinsics.areEqual(ratingComponent.getStatus(), "waiting");
            int inRange;
            if (ratingComponent.getOrientation() != null) {
               ScrollOrientation orientation = ratingComponent.getOrientation();
               int marker = Axis.marker;
               // Horizontal accepts values up to 30, and any other orientation accepts values
               // above 30 up to 90. With status waiting, a vertical orientation and 45, handled
               // becomes true and false is returned.
               if (orientation == ScrollOrientation.Horizontal ? f <= 30.0f : f > 30.0f && f <= 90.0f) {
                  inRange = 1;
               } else {
                  inRange = 0;
               }
            } else {
               inRange = 0;
            }
            // handled is sticky: once true it stays true, so every later call returns false.
            if (boxMeasurePolicy.handled || (waiting && inRange != 0)) {
               z1 = true;
            }
            boxMeasurePolicy.handled = z1;
            return Boolean.valueOf(!z1);
         default:
            TransitionNode transitionNode = (TransitionNode) obj2;
            long longValue = (Long) obj;
            boolean seeking = transitionNode.isSeeking();
            MutableLongState mutableLongState = transitionNode.startTimeNanos;
            if (!seeking) {
               // Long.MIN_VALUE marks that no start time is recorded, so the first call stores the
               // time and raises the running flag.
               if (mutableLongState.getLongValue() == Long.MIN_VALUE) {
                  mutableLongState.setLongValue(longValue);
                  StateValue stateValue = transitionNode.status.runningFlag;
                  ((MutableStateHolder) stateValue).setValue(Boolean.TRUE);
               }
               long elapsed = longValue - mutableLongState.getLongValue();
               // A positive scale divides the elapsed time: 1,000,000 with 2.0 gives 500,000.
               // Zero, negative or NaN leaves it unscaled and passes true to onFrame.
               if (!(f <= 0.0f) && !Float.isNaN(f)) {
                  elapsed = DispatchUtils.roundToLong((double) elapsed / f);
               }
               // Only a node without a parent records its play time here.
               if (transitionNode.parent == null) {
                  transitionNode.playTimeNanos.setLongValue(elapsed);
               }
               boolean z3 = !(f <= 0.0f) && !Float.isNaN(f) ? false : z;
               transitionNode.onFrame(elapsed, z3);
            }
            return VoidResult.INSTANCE;
      }
   }
}
