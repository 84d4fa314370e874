/*
 * Records whether runWithScope ever received the target object itself, compared by reference; once
 * set, received stays true.
 */
package unnamed;

public final class SingleTargetListener implements ScopedAction {
    public boolean received;
    public final Shape target;

    public SingleTargetListener(Shape shape) {
        this.target = shape;
    }

    @Override
    public final void runWithScope(Key key, Object node) {
        if (node == this.target) {
            this.received = true;
        }
    }
}
