/*
 * Thread factory that gives every thread it creates the same fixed name.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final String threadName;

    public NamedThreadFactory(String str) {
        this.threadName = str;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, this.threadName);
        // 10 equals Thread.MAX_PRIORITY, so each created thread asks for the highest priority Java
        // allows.
        thread.setPriority(10);
        return thread;
    }
}
