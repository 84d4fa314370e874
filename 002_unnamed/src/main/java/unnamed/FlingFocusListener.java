/*
 * Gesture listener that turns flings into focus moves. It reads the shared FlingFocusState. When
 * the state is not suppressed and the fling's dominant axis matches the configured orientation, it
 * asks the owning view holder's focus owner to move focus in one of two directions. The other
 * callbacks do nothing and report the event as handled.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class FlingFocusListener implements GestureDetector.OnGestureListener {
   public final FlingFocusState host;

   public FlingFocusListener(FlingFocusState host) {
      this.host = host;
   }

   @Override
   public final void onShowPress(MotionEvent event) {
   }

   @Override
   public final boolean onSingleTapUp(MotionEvent event) {
      return true;
   }

   @Override
   public final boolean onScroll(MotionEvent downEvent, MotionEvent moveEvent, float distanceX, float distanceY) {
      return true;
   }

   @Override
   public final void onLongPress(MotionEvent event) {
   }

   @Override
   public final boolean onDown(MotionEvent event) {
      return true;
   }

   @Override
   public final boolean onFling(MotionEvent downEvent, MotionEvent moveEvent, float velocityX, float velocityY) {
      byte second = 2;
      FlingFocusState state = this.host;
      // The cast requires the state's owner to be a ComposeViewHolder; any other owner throws
      // ClassCastException.
      ComposeViewHolder holder = (ComposeViewHolder)state.owner;
      if (!state.suppressed) {
         // 1: horizontal flings move focus, 2: vertical flings move focus
         int orientation = state.orientation;
         byte first = 1;
         if (orientation == first) {
            // Only a mostly horizontal fling counts. For example, velocityX -900 and velocityY 300
            // pick direction 2. Equal magnitudes do nothing.
            if (Math.abs(velocityX) > Math.abs(velocityY)) {
               FocusController focusOwner = (FocusController)holder.configChanges.getFocusOwner();
               byte direction;
               // A positive velocity picks direction 1 and a negative one picks 2. Zero cannot
               // reach here, because the strict comparison above needs a nonzero value.
               if (velocityX > 0.0F) {
                  direction = first;
               } else {
                  direction = second;
               }

               focusOwner.moveFocus(direction, false);
            }
         } else if (orientation == second
               && Math.abs(velocityY) > Math.abs(velocityX)) {
            FocusController focusOwner = (FocusController)holder.configChanges.getFocusOwner();
            byte direction;
            if (velocityY > 0.0F) {
               direction = first;
            } else {
               direction = second;
            }

            focusOwner.moveFocus(direction, false);
         }
      }

      // The fling is reported as consumed even when it is suppressed or off-axis.
      return true;
   }
}
