/*
 * Cancellation exception tagged with an int code and no message.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CancelReasonException extends CancellationException {
    public final int code;

    public CancelReasonException(int i) {
        this.code = i;
    }
}
