/*
 * Adapts a TaskLauncher to a one-argument Kotlin function. In every mode, invoking it schedules
 * the target and returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ByteModeCallback implements Function1 {
    public final TaskLauncher target;
    public final byte mode;

    public ByteModeCallback(TaskLauncher target, byte mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1) {
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        PrioritizedTask schedule = target;
        // The branches differ only in casting the argument to Integer or Boolean. A wrong argument
        // type throws ClassCastException before anything is scheduled.
        switch (mode) {
            case 0:
                p1 = (Integer) p1;
                FieldSlot[] vp = SelectableListFragment.viewProperties;
                schedule.schedule();
                break;
            default:
                p1 = (Boolean) p1;
                vp = SelectableListFragment.viewProperties;
                schedule.schedule();
                break;
        }
        return unit;
    }
}
