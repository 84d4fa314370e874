package unnamed;

public abstract class RunnableTask2 implements Runnable {
    /**
     * run is final and empty, so execute runs only when called directly.
     */
    @Override
    public final void run() {
    }

    public abstract void execute();
}
