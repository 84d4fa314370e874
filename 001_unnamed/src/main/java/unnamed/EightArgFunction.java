/*
 * A marker interface that types a function of eight parameters with result type R.
 */
package unnamed;

public interface EightArgFunction<P1, P2, P3, P4, P5, P6, P7, P8, R> extends ResultMarker<R> {}
