/*
 * An immutable pair of ints exposed as Coordinates; equality is by identity.
 */
package unnamed;

public final class IntPair implements Coordinates {
   public final int first;
   public final int second;

   public IntPair(int first, int second) {
      this.first = first;
      this.second = second;
   }
}
