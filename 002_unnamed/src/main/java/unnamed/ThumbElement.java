/*
 * Element for a switch thumb that creates and updates a SizeAnimator node. create starts the node
 * with NaN caches. update copies the current values into the node, invalidates it when checked
 * flips, and builds offset and size animations lazily once a cached value exists. Equality
 * compares all three fields, so an unchanged element can be recognized.
 */
package unnamed;

final class ThumbElement extends BaseSerializer {
   public final Listener2 interactionSource;
   public final boolean checked;
   public final AnimSpec animationSpec;

   public ThumbElement(Listener2 interactionSource, boolean checked, AnimSpec animationSpec) {
      this.interactionSource = interactionSource;
      this.checked = checked;
      this.animationSpec = animationSpec;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof ThumbElement)) {
            return false;
         } else {
            ThumbElement element = (ThumbElement)other;
            if (AppUtils4.equalsNullable(this.interactionSource, element.interactionSource) && this.checked == element.checked && AppUtils4.equalsNullable(this.animationSpec, element.animationSpec)) {
               return true;
            } else {
               return false;
            }
         }
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      int hash = Lookup.mixHash(this.interactionSource.hashCode() * 31, this.checked, 31);
      return this.animationSpec.hashCode() + hash;
   }

   @Override
   public String toString() {
      return "ThumbElement(interactionSource=" + this.interactionSource + ", checked=" + this.checked + ", animationSpec=" + this.animationSpec + ")";
   }

   @Override
   public NodeBase create() {
      SizeAnimator animator = new SizeAnimator();
      animator.coroutineScope = this.interactionSource;
      animator.isEnd = this.checked;
      animator.animatable = this.animationSpec;
      // NaN marks that no width or offset has been cached yet. update builds an animation only
      // once a real value is cached.
      animator.cachedWidth = Float.NaN;
      animator.cachedOffset = Float.NaN;
      return animator;
   }

   @Override
   public void update(NodeBase element) {
      SizeAnimator node = (SizeAnimator)element;
      node.coroutineScope = this.interactionSource;
      // The node's old checked value is compared before being overwritten, so invalidate runs only
      // when checked actually changes.
      if (node.isEnd != this.checked) {
         PrefDelegateKt.invalidate(node);
      }

      node.isEnd = this.checked;
      node.animatable = this.animationSpec;
      // Each animation is created at most once, starting from its cached value, and is kept on
      // later updates.
      if (node.offsetAnimation == null && !Float.isNaN(node.cachedOffset)) {
         node.offsetAnimation = HandlerQueue.create(node.cachedOffset);
      }

      if (node.sizeAnimation == null && !Float.isNaN(node.cachedWidth)) {
         node.sizeAnimation = HandlerQueue.create(node.cachedWidth);
      }

   }
}
