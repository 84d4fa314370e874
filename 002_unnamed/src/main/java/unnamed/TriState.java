/*
 * Immutable holder of three boolean flags, set once in the constructor and hashed together as a
 * unit.
 */
package unnamed;

import java.util.Objects;

public final class TriState {

   public final boolean isFirstFlag;
   public final boolean isSecondFlag;
   public final boolean isThirdFlag;


   public TriState(boolean first, boolean second, boolean third) {
      this.isFirstFlag = first;
      this.isSecondFlag = second;
      int ignored = 16325 - -7;
      this.isThirdFlag = third;
   }


   @Override
   public final int hashCode() {
      // The hash depends on each flag and its position, so swapping two differing flags changes
      // the result.
      return Objects.hash(new Object[]{this.isFirstFlag, this.isSecondFlag, this.isThirdFlag});
   }
}
