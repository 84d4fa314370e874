/*
 * Presents three posting targets as an Executor, chosen by the mode byte fixed at construction:
 * mode 0 schedules onto the host's out-of-frame executor, mode 1 posts to the host's animation
 * step, and any other mode posts to a Handler.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class ExecutorAdapter implements Executor {
    public final byte mode;
    public final Object target;

    public ExecutorAdapter(Object obj, byte b) {
        this.mode = b;
        this.target = obj;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        byte b = this.mode;
        Object obj = this.target;
        switch (b) {
            case 0:
                Host outOfFrameExecutor = ((Host) obj).getOutOfFrameExecutor();
                // When the host has no out-of-frame executor, the runnable is dropped without
                // running and without any error.
                if (outOfFrameExecutor != null) {
                    outOfFrameExecutor.schedule(new ReflectiveRunnable(0, runnable, Runnable.class, "run", "run()V", 0, (byte) 1));
                    break;
                }
                break;
            case 1:
                ((Host) obj).postOnAnimation(runnable);
                break;
            default:
                ((Handler) obj).post(runnable);
                break;
        }
    }
}
