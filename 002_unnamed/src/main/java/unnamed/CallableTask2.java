/*
 * Runs a Callable for a TaskFuture and reports the outcome back to that same future. A result is
 * set on the future. A failure is unwrapped from ExecutionException, turned into a
 * non-interrupting cancel for CancellationException, or passed on as is. Both paths first clear
 * the parent's pendingTask, and isDone follows the parent.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class CallableTask2 extends PendingTask {
    public final TaskFuture future;
    public final Executor executor;
    public final TaskFuture parent;
    public final Callable callable;

    public CallableTask2(TaskFuture parent, Callable callable) {
        super();
        this.parent = parent;
        // parent and future name the same object.
        this.future = parent;
        this.executor = ScrollingLayoutElement.INSTANCE;
        this.callable = callable;
    }

    @Override
    public final Object call() {
        try {
            return this.callable.call();
        } catch (Throwable throwable) {
            // rethrow never returns, so this throw only satisfies the compiler; the original
            // throwable, checked or not, escapes unchanged.
            throw rethrow(throwable);
        }
    }

    @Override
    public final void setException(Throwable throwable) {
        this.parent.pendingTask = null;
        if (throwable instanceof ExecutionException) {
            this.parent.setException(((ExecutionException) throwable).getCause());
        } else if (throwable instanceof CancellationException) {
            this.parent.cancel(false);
        } else {
            this.parent.setException(throwable);
        }
    }

    @Override
    public final String pendingToString() {
        return this.callable.toString();
    }

    @Override
    public final void setResult(Object t) {
        this.parent.pendingTask = null;
        this.future.set(t);
    }

    @Override
    public final boolean isDone() {
        return this.parent.isDone();
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
