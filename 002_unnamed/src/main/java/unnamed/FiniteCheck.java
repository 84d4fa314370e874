/*
 * Producer that masks the packed value of a FloatBits source and reports, as a boxed Boolean,
 * whether the result differs from one fixed bit pattern.
 */
package unnamed;

public final class FiniteCheck implements Producer {
   public FiniteCheck(FloatBits source, byte stub) {
      this.mode = stub;
      this.source = source;
   }

   @Override
   public final Object invoke() {
      // Both branches run the same comparison, so the stored mode does not change the result.
      switch(this.mode) {
      case 0:
         return (this.source.packedValue() & 9223372034707292159L) != 9205357640488583168L;
      default:
         return (this.source.packedValue() & 9223372034707292159L) != 9205357640488583168L;
      }
   }

   public final byte mode;

   public final FloatBits source;
}
