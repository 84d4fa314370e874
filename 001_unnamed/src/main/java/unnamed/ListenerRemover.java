/*
 * Supplier that detaches one ConstraintListener from the tracker held by a
 * BaseConstraintController. While synchronized on a tracker member, it removes the listener and,
 * when that empties the collection, calls the tracker's no-argument method, then returns Unit.
 */
package unnamed;

import androidx.work.impl.constraints.controllers.BaseConstraintController;
import androidx.work.impl.constraints.ConstraintListener;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import kotlin.Unit;

public final class ListenerRemover implements Supplier {
   public final BaseConstraintController controller;
   public final ConstraintListener listener;

   public ListenerRemover(BaseConstraintController controller, ConstraintListener listener) {
      this.controller = controller;
      this.listener = listener;
   }

   @Override
   public final Object invoke() {
      BaseConstraintController controller = this.controller;
      ConstraintListener l = this.listener;
      ConstraintTracker track = controller.鬤;
      synchronized (track.齻) {
         // The call runs only if the listener was present and the collection is empty afterwards.
         // Removing an absent listener changes nothing.
         if (track.鼛.remove(l) && track.鼛.isEmpty()) {
            track.鼛();
         }
      }

      return Unit.INSTANCE;
   }
}
