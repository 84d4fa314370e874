/*
 * Interface extending Kotlin's Function with result type R and no members of its own.
 */
package unnamed;

import kotlin.Function;

public interface ResultMarker<R> extends Function<R> {
}
