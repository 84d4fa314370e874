/*
 * Wraps one ObjectFunction as a state factory: createState makes an InvokingHandler whose handler
 * is that function, and setState rebinds an existing holder to it. Equality compares the wrapped
 * function by reference, not with equals, so two adapters around the same instance are equal and
 * share its hash.
 */
package unnamed;

final class SizeStateAdapter extends StateFactory {
   public final ObjectFunction state;

   public SizeStateAdapter(ObjectFunction state) {
      this.state = state;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SizeStateAdapter)) {
         return false;
      } else {
         return this.state == ((SizeStateAdapter) other).state;
      }
   }

   @Override
   public final int hashCode() {
      return this.state.hashCode();
   }

   @Override
   public final StateHolder createState() {
      InvokingHandler holder = new InvokingHandler();
      holder.handler = this.state;
      return holder;
   }

   @Override
   public final void setState(StateHolder holder) {
      ((InvokingHandler) holder).handler = this.state;
   }
}
