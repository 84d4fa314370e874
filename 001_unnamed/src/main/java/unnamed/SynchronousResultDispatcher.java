/*
 * Runnable that delivers an already computed activity result: run passes the stored request code
 * and the synchronous result's value to the registry's dispatchResult, reading getValue only when
 * run executes, not at construction.
 */
package unnamed;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;

public final class SynchronousResultDispatcher implements Runnable {
    public final ActivityResultContract.SynchronousResult result;
    public final ActivityResultRegistry acty;
    public final int requestCode;

    public SynchronousResultDispatcher(ActivityResultRegistry registry, int n, ActivityResultContract.SynchronousResult synchronousResult) {
        this.acty = registry;
        this.requestCode = n;
        this.result = synchronousResult;
    }

    @Override
    public final void run() {
        final int ignored = ActivityResultRegistry.轤;
        this.acty.dispatchResult(this.requestCode, this.result.getValue());
    }
}
