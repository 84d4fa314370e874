/*
 * Holds two state objects: expanded, which starts from the constructor argument, and hovered,
 * which starts false. It returns itself as its own provided value.
 */
package unnamed;

public final class ToggleState2 implements SelfProvider {
   public final ResultCallback5 isExpanded;
   public final ResultCallback5 isHovered;

   public ToggleState2(boolean expanded) {
      this.isExpanded = androidx.compose.runtime.bru.矘(expanded);
      this.isHovered = androidx.compose.runtime.bru.矘(false);
   }

   @Override
   public final Object getSelf() {
      return this;
   }
}
