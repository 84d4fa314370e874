/*
 * CancellationException carrying an integer code, so whoever catches it can tell cancellations
 * apart.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class RequestCancellation extends CancellationException {
    public final int code;

    public RequestCancellation(int code) {
        this.code = code;
    }
}
