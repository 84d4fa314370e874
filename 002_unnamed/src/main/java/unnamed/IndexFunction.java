/*
 * Computes an index from parent bounds, an anchor offset and a measurables count.
 */
package unnamed;

public interface IndexFunction {
    int computeIndex(fhm parentBounds, long anchorOffset, int measurablesCount);
}
