/*
 * Creates threads through the platform's default factory, wrapping each task in a
 * MultiTaskRunnable that also receives this factory, and names each thread from a shared prefix
 * plus a running number. The counter is an AtomicLong, so concurrent newThread calls still get
 * distinct numbers.
 */
package unnamed;

import android.os.StrictMode;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory3 implements ThreadFactory {
    public static final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    public final String namePrefix;
    public final byte priority;
    public final AtomicLong threadCount = new AtomicLong(0);
    public final StrictMode.ThreadPolicy threadPolicy;

    public NamedThreadFactory3(String namePrefix, int priority, StrictMode.ThreadPolicy threadPolicy) {
        this.namePrefix = namePrefix;
        this.priority = (byte)priority;
        this.threadPolicy = threadPolicy;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        Thread thread = defaultFactory.newThread(new MultiTaskRunnable(this, runnable, (byte) 13));
        Locale locale = Locale.ROOT;
        // getAndIncrement returns the value before incrementing, so numbering starts at 0: a
        // prefix of "Worker" yields "Worker Thread #0", then "Worker Thread #1".
        long andIncrement = this.threadCount.getAndIncrement();
        StringBuilder sb = new StringBuilder(this.namePrefix);
        sb.append(" Thread #");
        sb.append(andIncrement);
        thread.setName(sb.toString());
        return thread;
    }
}
