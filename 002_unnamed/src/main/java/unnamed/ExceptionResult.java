/*
 * A ValueHolder9 that also carries the Throwable behind it.
 */
package unnamed;

public final class ExceptionResult extends ValueHolder9 {
   public final Throwable cause;

   public ExceptionResult(int value, Throwable cause) {
      super(value);
      this.cause = cause;
   }
}
