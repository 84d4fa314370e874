package unnamed;

/**
 * Zero-argument producer of an R value, also usable as a ResultMarker.
 */
public interface Supplier<R> extends ResultMarker<R> {
    R invoke();
}
