package unnamed;

/**
 * Maps list positions of an adapter that shows extra rows among the rows of the adapter it wraps.
 */
public interface PositionMapper {
    /** True while no extra row is shown, so every position is the wrapped adapter's own. */
    boolean isIdentity();

    /** The index of the extra row at the position among the extra rows, or -1 for a wrapped row. */
    int findFilteredIndex(int position);

    /** The wrapped adapter's position of the row at the given list position. */
    int toRawIndex(int position);
}
