/*
 * Maps a WorkManager ConstraintController to its simple class name; any other argument type throws
 * ClassCastException.
 */
package unnamed;

import androidx.work.impl.constraints.controllers.ConstraintController;

import java.util.function.Function;

public final class ControllerNameFunction implements Function {
    @Override
    public final Object apply(Object constraintController) {
        return ((ConstraintController) constraintController).getClass().getSimpleName();
    }
}
