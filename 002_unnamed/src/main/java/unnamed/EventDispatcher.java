/*
 * Applies one WorkSpec to a WorkSpecRepository inside a given ActionReceiver2. Flag 0 inserts the
 * spec through the repository's cache, and any other flag updates it through its lookup. Both
 * paths return the Unit instance, so callers get no result.
 */
package unnamed;

import androidx.work.impl.model.WorkSpec;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class EventDispatcher implements Function1 {
    public final byte flag;

    public final WorkSpecRepository owner;
    public final WorkSpec payload;

    public EventDispatcher(WorkSpecRepository owner, WorkSpec workSpec, byte b) {
        this.flag = b;
        this.owner = owner;
        this.payload = workSpec;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit kotlinUnit = Unit.INSTANCE;
        WorkSpec workSpec = this.payload;
        WorkSpecRepository workSpecRepository = this.owner;
        ActionReceiver2 transactionDetails = (ActionReceiver2) obj;
        switch (this.flag) {
            case 0:
                workSpecRepository.cache.insertWorkSpec(transactionDetails, workSpec);
                return kotlinUnit;
            default:
                workSpecRepository.lookup.updateWorkSpec(transactionDetails, workSpec);
                return kotlinUnit;
        }
    }
}
