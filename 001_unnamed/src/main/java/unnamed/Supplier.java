package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Zero-argument producer of an R value, also usable as a ResultMarker.
 */
public interface Supplier<R> extends ResultMarker<R>, Function0<R> {
    R invoke();
}
