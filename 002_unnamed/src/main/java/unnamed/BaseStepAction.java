/*
 * Base for step actions that hold a fixed x/y offset. By default, invoke2 passes the first
 * argument to left, and getBounds returns null.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;

public abstract class BaseStepAction {

    public final int offsetX;
    public final int offsetY;

    public BaseStepAction(int offsetX, int offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    // bits 1 and 2 of the mask replace the matching argument with 0
    public BaseStepAction(int offsetX, int offsetY, int fieldsPresent) {
        // For (5, 7), mask 2 gives (5, 0) and mask 3 gives (0, 0).
        this((fieldsPresent & 1) != 0 ? 0 : offsetX,
                (fieldsPresent & 2) != 0 ? 0 : offsetY
        );
    }

    @Override
    public final String toString() {
        String name = Reflection.getOrCreateKotlinClass(getClass()).getSimpleName();
        // A class with no simple name, such as an anonymous one, prints as an empty string.
        return name == null ? "" : name;
    }

    public void invoke2(ArgumentSource params, LayoutContext context, Bounds2 left, ContentSink right, ListSource removedOtherTip) {
        left.accept(params.get(0));
    }

    public StepBounds getBounds(ArgumentSource params) {
        return null;
    }
}
