/*
 * Immutable holder for six long values, each set once in the constructor.
 */
package unnamed;

public final class TimingValues {
   /**
    * A shared instance with all six values at zero, so callers need not build a new empty one.
    */
   public static final TimingValues EMPTY = new TimingValues(0L, 0L, 0L, 0L, 0L, 0L);
   public final long valueOne;
   public final long valueTwo;
   public final long valueThree;
   public final long valueFour;
   public final long valueFive;
   public final long valueSix;

   public TimingValues(long valueOne, long valueTwo, long valueThree, long valueFour, long valueFive, long valueSix) {
      this.valueOne = valueOne;
      this.valueTwo = valueTwo;
      this.valueThree = valueThree;
      this.valueFour = valueFour;
      this.valueFive = valueFive;
      this.valueSix = valueSix;
   }
}
