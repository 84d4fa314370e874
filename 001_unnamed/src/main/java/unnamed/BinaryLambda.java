package unnamed;

/**
 * A function of two arguments that returns R.
 */
public interface BinaryLambda<P1, P2, R> extends ResultMarker<R> {

    R invoke(P1 p1, P2 p2);
}
