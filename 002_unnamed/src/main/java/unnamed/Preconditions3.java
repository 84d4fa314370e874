/*
 * Throws IllegalArgumentException for failed requirements and IllegalStateException for failed
 * checks; neither returns normally.
 */
package unnamed;

public abstract class Preconditions3 {
   public static final void failRequire(String message) {
      throw new IllegalArgumentException(message);
   }

   public static final void failCheck(String message) {
      throw new IllegalStateException(message);
   }
}
