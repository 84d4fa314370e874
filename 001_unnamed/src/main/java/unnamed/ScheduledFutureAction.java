package unnamed;

import java.util.concurrent.Future;

/**
 * Cancels a scheduled task when executed; a run already in progress is not interrupted.
 */
public final class ScheduledFutureAction implements Action2 {
    public final Future<?> future;

    public ScheduledFutureAction(Future<?> future) {
        this.future = future;
    }

    @Override
    public void execute() {
        future.cancel(false);
    }
}
