/*
 * Thread factory giving every thread the same name and maximum priority.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class PriorityThreadFactory implements ThreadFactory {
    public final String namePrefix;

    public PriorityThreadFactory(String prefix) {
        this.namePrefix = prefix;
    }

    @Override
    public final Thread newThread(Runnable r) {
        // The prefix is used as the whole name with no counter, so all threads share it.
        Thread thread = new Thread(r, this.namePrefix);
        thread.setPriority(Thread.MAX_PRIORITY);
        return thread;
    }
}
