/*
 * Wraps a Runnable and picks, from a mode byte, how to run it. It can run the task plainly, catch
 * and log any Exception, swallow RuntimeExceptions, or rename the thread and reset its priority
 * first. toString forwards to the task only for modes 1 and 2.
 */
package unnamed;

public final class TaskRunner3 implements Runnable {
    /**
     * Mode 0 logs failures, modes 1 and 2 run plainly, mode 3 drops RuntimeExceptions, and any
     * other value, including 4, takes the thread-setup path.
     */
    public final byte mode;
    public final Runnable task;

    public TaskRunner3(Runnable r, byte b) {
        this.mode = b;
        this.task = r;
    }

    /**
     * This form fixes mode 4, which falls to the default thread-setup branch of run.
     */
    public TaskRunner3(PhenotypeThreadFactory phenotypeThreadFactory, Runnable r) {
        this.mode = 4;
        this.task = r;
    }

    @Override
    public final String toString() {
        switch (this.mode) {
            case 1:
                return this.task.toString();
            case 2:
                return this.task.toString();
            default:
                return super.toString();
        }
    }

    @Override
    public final void run() {
        int i = -492456214 - (-1030 - 5);
        switch (this.mode) {
            case 0:
                try {
                    this.task.run();
                    return;
                } catch (Exception e) {
                    JobAwaiter.logFailure("Executor");
                    return;
                }
            case 1:
                this.task.run();
                return;
            case 2:
                this.task.run();
                return;
            case 3:
                try {
                    this.task.run();
                    return;
                } catch (RuntimeException unused) {
                    return;
                }
            default:
                // Any mode outside 0 to 3 lands here: the running thread gets a fixed name and
                // priority 0 before the task runs.
                Thread.currentThread().setName("JavaCronetEngine");
                android.os.Process.setThreadPriority(0);
                this.task.run();
                return;
        }
    }
}
