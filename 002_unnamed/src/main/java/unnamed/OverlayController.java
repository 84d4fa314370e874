/*
 * Attaches a hidden DescendantOverlay to a ViewGroup, records the group's solid background color,
 * and wires insets and animation callbacks to the overlay. Both state fields start as
 * SpacingRequest.NONE.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class OverlayController {
   public final ArrayList overlayListeners = new ArrayList<>();
   public SpacingRequest currentState;
   public SpacingRequest state = currentState = SpacingRequest.NONE;
   public int backgroundColor;
   public final DescendantOverlay overlay;

   public OverlayController(ViewGroup group) {
      Drawable background = group.getBackground();
      int color;
      // Only a ColorDrawable background yields a color; any other background, or none, leaves 0.
      if (background instanceof ColorDrawable) {
         color = ((ColorDrawable) background).getColor();
      } else {
         color = 0;
      }

      this.backgroundColor = color;
      this.overlay = new DescendantOverlay(this, group.getContext(), group);
      // 8 is View.GONE, so the overlay takes no layout space until it is shown.
      this.overlay.setVisibility(8);
      this.overlay.setWillNotDraw(true);
      Adapter adapter = new Adapter(this, (byte) 23);
      WeakHashMap viewMap = ViewRegistry.viewMap;
      InsetsHelper.setInsetsListener(this.overlay, adapter);
      AnimationCompat.setCallback(this.overlay, new ItemChangeTracker(this));
      // Scans from the last child down and stops at the first child whose attach state differs
      // from the group's.
      int index = group.getChildCount() - 1;
      View child;

      // look for a child whose attach state differs from the group's
      while (true) {
         if (index < 0) {
            child = null;
            break;
         }

         child = group.getChildAt(index);
         if (child.isAttachedToWindow() != group.isAttachedToWindow()) {
            break;
         }

         --index;
      }

      // With no such child, the overlay is added at index 0 at once, drawn before the other
      // children. Otherwise adding it is left to a listener on that child.
      if (child == null) {
         group.addView(this.overlay, 0);
      } else {
         child.addOnAttachStateChangeListener(new OverlayAttachListener(group, this.overlay, (byte) 3));
      }
   }
}
