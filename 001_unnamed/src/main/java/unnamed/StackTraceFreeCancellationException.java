/*
 * A CancellationException that skips capturing a stack: fillInStackTrace sets an empty trace and
 * returns itself, so creation costs less.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class StackTraceFreeCancellationException extends CancellationException {
    @Override
    public final Throwable fillInStackTrace() {
      setStackTrace(new StackTraceElement[0]);
      return this;
   }

   public StackTraceFreeCancellationException(String message) {
      super(message);
   }
}
