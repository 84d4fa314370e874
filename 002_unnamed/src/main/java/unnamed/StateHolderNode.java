/*
 * Factory that creates and updates a CallbackTransformer holding one ObjectFunction. createState
 * builds a node carrying the callback, and setState swaps in this factory's callback, refreshing
 * only when the reference differs. Equality compares the held function by reference.
 */
package unnamed;

final class StateHolderNode extends StateFactory {
   public final ObjectFunction value;

   public StateHolderNode(ObjectFunction value) {
      this.value = value;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof StateHolderNode)) {
         return false;
      } else {
         ObjectFunction otherValue = ((StateHolderNode)other).value;
         if (otherValue != this.value) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      return this.value.hashCode();
   }

   @Override
   public final ActionBase createState() {
      CallbackTransformer transformer = new CallbackTransformer();
      transformer.callback = this.value;
      return (ActionBase)transformer;
   }

   @Override
   public final void setState(ActionBase node) {
      CallbackTransformer transformer = (CallbackTransformer)node;
      ObjectFunction current = transformer.callback;
      ObjectFunction value = this.value;
      // The same reference means nothing changed, so the refresh is skipped.
      if (value != current) {
         transformer.callback = value;
         transformer.refresh();
      }
   }
}
