package unnamed;

import java.util.concurrent.Executor;

// Runs each task on the calling thread.
public final class DirectExecutor4 implements Executor {
    /**
     * The executor holds no state, so one shared instance serves every caller.
     */
    public static final DirectExecutor4 INSTANCE = new DirectExecutor4();

    @Override
    public void execute(Runnable command) {
        // The task runs synchronously, so its exceptions reach whoever called execute.
        command.run();
    }
}
