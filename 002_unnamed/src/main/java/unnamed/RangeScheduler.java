/*
 * Measure policy that takes the full width and height from the incoming constraints and lays out
 * at center alignment. Placement is left to an ActionStateMachine built from the measurables and
 * this policy.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function0;

public final class RangeScheduler implements LocalState {
    public final Function0 block;

    public RangeScheduler(Function0 block) {
        this.block = block;
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, List initialMeasurables, long constraints) {
        int maxWidth = Constraints2.getWidth(constraints);
        int maxHeight = Constraints2.getHeight(constraints);
        ActionStateMachine action = new ActionStateMachine(initialMeasurables, this, (byte)3);

        return measureScope.layout(maxWidth, maxHeight, Alignment.CENTER, action);
    }

}
