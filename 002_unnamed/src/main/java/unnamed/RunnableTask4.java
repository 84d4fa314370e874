/*
 * Wraps a Runnable so it can be run as a ScheduledJob, with a type byte stored alongside it. run
 * calls the wrapped Runnable on the calling thread.
 */
package unnamed;

public final class RunnableTask4 extends ScheduledJob {

    public final byte type;
    public final Runnable runnable;

    public RunnableTask4(Runnable runnable, byte type) {
        this.type = type;
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        byte type = this.type;
        Runnable runnable = this.runnable;
        switch (type) {
            case 0:
                runnable.run();
                return;
            default:
                runnable.run();
                return;
        }
    }
}
