/*
 * Error thrown for unimplemented operations, with a default or caller-supplied message.
 */
package unnamed;

public final class NotImplementedError extends Error {
   public NotImplementedError() {
      super("An operation is not implemented.");
   }

   public NotImplementedError(String message) {
      super(message);
   }
}
