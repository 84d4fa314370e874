/*
 * Drawing node whose identity and drawing both come from its single animator field: equality
 * compares animators, and drawing depends on the animator's item list.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Node that draws items that are disappearing, driven by its animator.
 */
public final class DisplayingDisappearingItemsNode extends Node implements DrawInterceptor {

   public DisappearAnimator animator;

   @Override
   public final boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof DisplayingDisappearingItemsNode)) return false;
      DisplayingDisappearingItemsNode that = (DisplayingDisappearingItemsNode) other;
      return AppUtils4.equalsNullable(this.animator, that.animator);
   }

   @Override
   public final int hashCode() {
      return this.animator.hashCode();
   }

   @Override
   public final String toString() {
      return "DisplayingDisappearingItemsNode(animator=" + this.animator + ")";
   }

   @Override
   public final void checkAnimator() {
      // Only dereferences the animator, so a null animator fails here with a NullPointerException.
      animator.getClass();
   }

   @Override
   public final void releaseAnimator() {
      DisappearAnimator animator = this.animator;
      // Cancels the animator, then detaches it from its target by nulling that field.
      animator.cancel();
      animator.target = null;
   }

   @Override
   public final void onDisplay(DrawScope drawScope) {
      ArrayList<?> items = (ArrayList) this.animator.items;
      if (items.size() > 0) {
         Lookup.reportItem(items.get(0));
         throw null;
      }

      // Content is drawn here only when the animator holds no items.
      drawScope.drawContent();
   }
}
