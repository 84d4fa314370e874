/*
 * Declares a Callback2 that can also return the CancellationException behind its cancellation.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface CancellableResult extends Callback2 {
	CancellationException getCancellationException();
}
