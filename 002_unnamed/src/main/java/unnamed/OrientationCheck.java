/*
 * Nullary function that reports whether the scroll controller's orientation is Vertical.
 */
package unnamed;

public final class OrientationCheck implements NullaryFunction {
    public final byte id;
    public final ScrollController controller;

    public OrientationCheck(ScrollController controller, byte id) {
        this.id = id;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same comparison, so id does not change the result, a boxed
        // Boolean read at call time.
        switch (this.id) {
            case 0:
                return this.controller.orientation == ScrollOrientation.Vertical;
            default:
                return this.controller.orientation == ScrollOrientation.Vertical;
        }
    }

}
