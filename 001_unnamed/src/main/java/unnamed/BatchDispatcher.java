package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The default executor of the app's background batch tasks: runs them one after another on one
 * background thread.
 */
public final class BatchDispatcher implements TaskExecutor {
    public final Executor executor = Executors.newSingleThreadExecutor();

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }
}
