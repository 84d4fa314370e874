/*
 * Bundles a from index, a to index and an ObjectFunction callback into one immutable value.
 */
package unnamed;

public final class PositionedAction {
    public final int fromIndex;

    public final int toIndex;

    public final ObjectFunction callback;

    public PositionedAction(int fromIndex, int toIndex, ObjectFunction callback) {
        this.fromIndex = fromIndex;
        this.toIndex = toIndex;
        this.callback = callback;
    }
}
