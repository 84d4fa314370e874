/*
 * Static helpers that throw IndexOutOfBounds, IllegalArgument or IllegalState exceptions with the
 * given message. The Void-returning variants never return normally, so callers can use them where
 * an expression is expected.
 */
package unnamed;

public abstract class Preconditions2 {
   public static final void throwIndexOutOfBounds(String message) {
      throw new IndexOutOfBoundsException(message);
   }

   public static final void throwIllegalArgument(String message) {
      throw new IllegalArgumentException(message);
   }

   public static final Void failIllegalArgument(String message) {
      throw new IllegalArgumentException(message);
   }

   public static final Void failIllegalState(String message) {
      throw new IllegalStateException(message);
   }

   public static final void throwIllegalState(String message) {
      throw new IllegalStateException(message);
   }
}
