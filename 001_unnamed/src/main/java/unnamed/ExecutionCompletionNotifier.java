/*
 * When run, calls every execution listener held by the processor with the given work id and false.
 * The list is read and iterated while synchronized on processor.ఔ.
 */
package unnamed;

import androidx.work.impl.ExecutionListener;
import androidx.work.impl.Processor;
import androidx.work.impl.model.WorkGenerationalId;

import java.util.ArrayList;

/**
 * 后台任务执行完毕
 */
public final class ExecutionCompletionNotifier implements Runnable {
    public final Processor processor;
    public final WorkGenerationalId workId;

    public ExecutionCompletionNotifier(
            Processor processor,
            WorkGenerationalId id) {
        super();
        this.processor = processor;
        this.workId = id;
    }

    @Override
    public final void run() {
        synchronized (processor.ఔ) {
            ArrayList listeners = processor.轤;
            // The size is read once, inside the lock, before the loop starts.
            int size = listeners.size();
            for (int i = 0; i < size; i++) {
                ((ExecutionListener) listeners.get(i)).驐(workId, false);
            }
        }
    }
}
