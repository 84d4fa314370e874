/*
 * Resolves two coordinate objects to their roots and measures one root relative to the other. When
 * only the second root is a LayoutCoordinatesWrapper, the reverse measurement has the top bit of
 * each 32-bit half flipped.
 */
package unnamed;

public interface PairOrder {
    public Cursor3 resolve(Cursor3 coordinates);

    default long compare(Cursor3 a, Cursor3 b) {
        Cursor3 rootA = resolve(a);
        Cursor3 rootB = resolve(b);

        if (rootA instanceof LayoutCoordinatesWrapper) {
            return ((LayoutCoordinatesWrapper) rootA).relativeTo(rootB, 0L, true);
        }
        if (rootB instanceof LayoutCoordinatesWrapper) {
            long result = ((LayoutCoordinatesWrapper) rootB).relativeTo(rootA, 0L, true);
            return result ^ 0x8000000080000000L;
        }
        return rootA.relativeTo(rootA, 0L, true);
    }
}
