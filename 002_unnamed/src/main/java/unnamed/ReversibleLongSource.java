/*
 * Supplies a long value by asking the selection controller for it, passing along the fixed
 * reversed flag chosen at construction.
 */
package unnamed;

public final class ReversibleLongSource implements FloatBits {
   public final SelectionController source;
   public final boolean reversed;
   
   public ReversibleLongSource(SelectionController source, boolean reversed) {
      this.source = source;
      this.reversed = reversed;
   }

   @Override
   public final long getValue() {
      return this.source.getLongValue(this.reversed);
   }
}
