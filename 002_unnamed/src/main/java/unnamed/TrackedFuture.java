/*
 * Marker subtype of Future that adds no methods of its own.
 */
package unnamed;

import java.util.concurrent.Future;

public interface TrackedFuture extends Future {
}
