/*
 * Contract for scheduling a Runnable with a long argument, plus flush.
 */
package unnamed;

public interface Scheduler {

    void flush();

    void schedule(Runnable runnable, long j);
}
