/*
 * Walks a View hierarchy depth-first and passes window-insets animation events to the FormatSpec
 * attached to each view through a view tag. Each walk handles a view's own spec first, then
 * recurses into ViewGroup children in order. In every walk except updateTree, a spec whose index
 * is 0 stops the descent below its view. The static interpolators are shared constants for
 * transitions built on AnimationTransition.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import java.util.List;

public final class AnimationTreeUtils extends AnimationTransition {
   public static final AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator(1.5F);
   public static final InterpolatorRef defaultSpec = new InterpolatorRef((byte)0);
   public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator(1.5F);
   public static final PathInterpolator overshootInterpolator = new PathInterpolator(0.0F, 1.1F, 0.0F, 1.0F);

   public AnimationTreeUtils(int type, Interpolator interpolator, long duration) {
      super(type, interpolator, duration);
   }

   /**
    * Each spec's transform replaces the insets before recursion, so children receive the insets as
    * changed by their ancestors. The same results list is passed to every call.
    */
   public static void applyInsets(View view, WindowInsets3 insets, List results) {
      FormatSpec spec = getTreeNode(view);
      int index = 0;
      if (spec != null) {
         insets = spec.transform(insets, results);
         if (spec.index == 0) {
            return;
         }
      }

      if (view instanceof ViewGroup) {
         ViewGroup group = (ViewGroup)view;

         while(index < group.getChildCount()) {
            applyInsets(group.getChildAt(index), insets, results);
            ++index;
         }
      }

   }

   /**
    * Here a spec with index 0 does not stop the recursion; it sets stopped, which is passed down.
    * Descendants still get their formatOptions set to the same insets object, but onEnd is skipped
    * for them. Once stopped is true it stays true for the whole subtree.
    */
   public static void updateTree(View view, InsetsAnimationCompat animation, WindowInsets3 insets, boolean stopped) {
      int index = 0;
      FormatSpec spec = getTreeNode(view);
      if (spec != null) {
         spec.formatOptions = insets;
         if (!stopped) {
            spec.onEnd(animation);
            boolean stop;
            if (spec.index == 0) {
               stop = true;
            } else {
               stop = false;
            }

            stopped = stop;
         }
      }

      if (view instanceof ViewGroup) {
         ViewGroup group = (ViewGroup)view;

         while(index < group.getChildCount()) {
            updateTree(group.getChildAt(index), animation, insets, stopped);
            ++index;
         }
      }

   }

   public static FormatSpec getTreeNode(View view) {
      // Returns a spec only when the tag stored under this id is a NodeTag. Any other tag, or no
      // tag, gives null, and the walks then just pass through that view.
      Object tag = view.getTag(2131297790);
      FormatSpec spec;
      if (tag instanceof NodeTag) {
         spec = ((NodeTag)tag).node;
      } else {
         spec = null;
      }

      return spec;
   }

   /**
    * Calls onStart on each spec from the top down, and stops below a spec whose index is 0.
    */
   public static void notifyEnd(View view, InsetsAnimationCompat animation) {
      int index = 0;
      FormatSpec spec = getTreeNode(view);
      if (spec != null) {
         spec.onStart(animation);
         if (spec.index == 0) {
            return;
         }
      }

      if (view instanceof ViewGroup) {
         ViewGroup group = (ViewGroup)view;

         while(index < group.getChildCount()) {
            notifyEnd(group.getChildAt(index), animation);
            ++index;
         }
      }

   }

   /**
    * Calls apply on each spec from the top down with the same bounds object, which is not adjusted
    * between levels.
    */
   public static void startTree(View view, InsetsAnimationCompat animation, SlotHolder bounds) {
      FormatSpec spec = getTreeNode(view);
      int index = 0;
      if (spec != null) {
         spec.apply(animation, bounds);
         if (spec.index == 0) {
            return;
         }
      }

      if (view instanceof ViewGroup) {
         ViewGroup group = (ViewGroup)view;

         while(index < group.getChildCount()) {
            startTree(group.getChildAt(index), animation, bounds);
            ++index;
         }
      }

   }
}
