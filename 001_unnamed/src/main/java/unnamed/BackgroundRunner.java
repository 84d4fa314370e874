/*
 * Runnable that hands a ProfileInstallTask for the stored context to a fresh executor, so the task
 * runs off the calling thread.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class BackgroundRunner implements Runnable {

    public final Context context;

    public BackgroundRunner(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        // Core size 0, at most one thread and zero keep-alive, so the single worker exits once its
        // queue is empty.
        new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new ProfileInstallTask(context));
    }
}
