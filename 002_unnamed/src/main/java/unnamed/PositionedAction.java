/*
 * Bundles a from index, a to index and an ObjectFunction callback into one immutable value.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class PositionedAction {
    public final int fromIndex;

    public final int toIndex;

    public final Function1 callback;

    public PositionedAction(int fromIndex, int toIndex, Function1 callback) {
        this.fromIndex = fromIndex;
        this.toIndex = toIndex;
        this.callback = callback;
    }
}
