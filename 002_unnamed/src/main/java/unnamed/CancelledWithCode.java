/*
 * Cancellation exception that carries an integer code in a public final field.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CancelledWithCode extends CancellationException {
   public final int code;

   public CancelledWithCode(int code) {
      this.code = code;
   }
}
