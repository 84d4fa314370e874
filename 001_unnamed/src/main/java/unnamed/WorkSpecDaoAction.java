/*
 * Function whose kind selects one of two jobs. Kind 0 passes a connection and a work spec to the
 * DAO's helper. Any other kind takes a completion cause and clears the runner's current task only
 * if it is still the given task.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao_Impl;

import java.util.concurrent.atomic.AtomicReference;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WorkSpecDaoAction implements Function1 {
    public final int kind;
    public final Object helperClass;
    public final Object property;

    public WorkSpecDaoAction(int kind, Object first, Object second) {
        super();
        this.kind = kind;
        this.helperClass = first;
        this.property = second;
    }

    @Override
    public final Object invoke(Object input) {
        switch (kind) {
            case 0:
                WorkSpecDao_Impl impl = (WorkSpecDao_Impl) helperClass;
                WorkSpec spec = (WorkSpec) property;
                impl.齻.齻((SQLiteConnection) input, spec);
                return Unit.INSTANCE;
            default:
                ControlledRunner runner = (ControlledRunner)helperClass;
                ActiveTask task = (ActiveTask) property;
                Throwable cause = (Throwable) input;
                AtomicReference reference = runner.current;
                // The compare-and-set is retried only while the reference still holds this task.
                // Once another task is current, the loop stops, so a newer task is never cleared.
                while(!reference.compareAndSet(task, (Object)null)) {
                    if (reference.get() != task) {
                        break;
                    }
                }

                return Unit.INSTANCE;
        }
    }
}
