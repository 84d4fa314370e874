/*
 * One-argument function interface that returns R and ties that result type to ResultMarker.
 */
package unnamed;

public interface Transform<P1, R> extends ResultMarker<R> {
    R apply(P1 input);
}
