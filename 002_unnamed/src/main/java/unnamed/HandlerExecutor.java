/*
 * Executor that runs tasks by posting them to an Android Handler. Kinds 0 and 1 reject a null task
 * and throw RejectedExecutionException when post returns false. Any other kind posts directly, and
 * post's result plays no part.
 */
package unnamed;

import android.os.Handler;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class HandlerExecutor implements Executor {
    public final byte kind;
    public final Handler handler;

    public HandlerExecutor(Handler handler, byte kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0: {
                Objects.requireNonNull(runnable);
                // Handler.post returns false when the target looper is exiting, which the
                // exception message reports as shutting down.
                if(!this.handler.post(runnable)) {
                    throw new RejectedExecutionException(this.handler + " is shutting down");
                }

                return;
            }
            case 1: {
                Objects.requireNonNull(runnable);
                if(!this.handler.post(runnable)) {
                    throw new RejectedExecutionException(this.handler + " is shutting down");
                }

                return;
            }
        }

        this.handler.post(runnable);
    }
}
