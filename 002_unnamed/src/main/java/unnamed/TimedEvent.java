/*
 * Event that records its start time. Each instance takes a fresh number from a shared counter, and
 * cancelling it does nothing.
 */
package unnamed;

public class TimedEvent extends AutoReleasable {
    public final long startTime;

    public TimedEvent(long startTime, long taskId, String threadTitle, ExecutorHolder executorHolder) {
        super(executorHolder.kind, ThreadCounter.counter.incrementAndGet());
        this.startTime = startTime;
    }

    @Override
    public final void onCancel() {
        return;
    }
}
