/*
 * A two-argument function type whose result R is also tagged with ResultMarker.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface BinaryLambda<P1, P2, R> extends ResultMarker<R>, Function2<P1, P2, R> {

    R invoke(P1 p1, P2 p2);
}
