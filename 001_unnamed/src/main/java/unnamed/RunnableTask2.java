package unnamed;

public abstract class RunnableTask2 implements Runnable {
    /**
     * Runs the task's execute, so a posted task does its work when the handler runs it.
     */
    @Override
    public final void run() {
        execute();
    }

    public abstract void execute();
}
