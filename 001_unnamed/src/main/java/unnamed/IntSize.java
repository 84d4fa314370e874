/*
 * IntPair subtype that adds no state or behavior of its own.
 */
package unnamed;

public final class IntSize extends IntPair {
   public IntSize(int first, int second) {
      super(first, second);
   }
}
