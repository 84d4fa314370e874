package unnamed;

/**
 * This interface has no members. R only tags a result type.
 */
public interface ResultMarker<R> {
}
