/*
 * Exposes the first and second values of the source's wrapped object, and holds its own mutable
 * alignment state plus two values created once in the constructor.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

public final class ValueHolder5 implements MarkerInterface {
   public BiasAlignmentValue state;
   public final MutableState timeState;
   public final ChainedNodeWrapper source;
   public final ReadOnlyCollection2 stateLock;

   @Override
   public final Object getFirst() {
      return this.source.getWrapped().getFirst();
   }

   @Override
   public final Object getSecond() {
      return this.source.getWrapped().getSecond();
   }

   public ValueHolder5(ChainedNodeWrapper source, BiasAlignmentValue state) {
      this.source = source;
      this.state = state;
      this.timeState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(new IntPair2(0L), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
      this.stateLock = SlotConstants.create();
   }
}
