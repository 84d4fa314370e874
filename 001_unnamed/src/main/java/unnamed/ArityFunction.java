package unnamed;

/**
 * A function that reports how many parameters it takes.
 */
public interface ArityFunction<R> extends ResultMarker<R> {
    int getArity();
}
