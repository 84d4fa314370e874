/*
 * Callable returning Boolean.TRUE when the WorkSpec state is not ENQUEUED, or when workSpec.齻()
 * holds or the ఔ field is positive and the current time is still earlier than workSpec.鬤(); every
 * other case returns Boolean.FALSE.
 */
package unnamed;

import androidx.work.Logger;
import androidx.work.WorkInfo;
import androidx.work.impl.WorkerWrapper;
import androidx.work.impl.WorkerWrapperKt;
import androidx.work.impl.model.WorkSpec;

import java.util.concurrent.Callable;

public final class WorkerStateCheck implements Callable {
    public final WorkerWrapper wrapper;

    public WorkerStateCheck(WorkerWrapper workerWrapper) {
        this.wrapper = workerWrapper;
    }

    @Override
    public final Object call() {
        WorkerWrapper workerWrapper = this.wrapper;
        WorkSpec workSpec = workerWrapper.鬤;
        if (workSpec.驐 != WorkInfo.State.ENQUEUED) {
            Logger.get().getClass();
            return Boolean.TRUE;
        }
        // Here the state is already ENQUEUED, so the second alternative reduces to the ఔ field
        // being positive.
        if (workSpec.齻() || (workSpec.驐 == WorkInfo.State.ENQUEUED && workSpec.ఔ > 0)) {
            workerWrapper.曭.getClass();
            if (System.currentTimeMillis() < workSpec.鬤()) {
                Logger logger = Logger.get();
                int i = WorkerWrapperKt.鬤;
                logger.getClass();
                return Boolean.TRUE;
            }
        }
        return Boolean.FALSE;
    }
}
