/*
 * Generic marker for a five-argument function type that adds no methods to ResultMarker.
 */
package unnamed;

public interface FiveArgFunction<P1, P2, P3, P4, P5, R> extends ResultMarker<R> {
}
