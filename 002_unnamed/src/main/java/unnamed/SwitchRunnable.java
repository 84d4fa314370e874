/*
 * Zero-argument function over a ComposeHost whose behaviour depends on mode. Mode 0 calls
 * compose(null, null) and returns the unit value; any other mode returns target.snapshot().
 */
package unnamed;

public final class SwitchRunnable implements Function0 {
   public final byte mode;
   public final ComposeHost target;

   /**
    * This overload always sets mode to 0 and ignores the marker.
    */
   public SwitchRunnable(ComposeHost group, ConstructorMarker marker) {
      this.mode = 0;
      this.target = group;
   }

   public SwitchRunnable(ComposeHost group, byte mode) {
      this.mode = mode;
      this.target = group;
   }

   @Override
   public final Object invoke() {
      switch(this.mode) {
      case 0:
         this.target.compose(null, null);
         return KotlinUnit.INSTANCE;
      case 1:
         return this.target.snapshot();
      default:
         return this.target.snapshot();
      }
   }
}
