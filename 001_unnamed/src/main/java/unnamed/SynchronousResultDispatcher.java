package unnamed;

import androidx.activity.ComponentActivity$activityResultRegistry$1;
import androidx.activity.result.contract.ActivityResultContract;

public final class SynchronousResultDispatcher implements Runnable {
    public final ActivityResultContract.SynchronousResult result;
    public final ComponentActivity$activityResultRegistry$1 acty;
    public final int requestCode;

    public SynchronousResultDispatcher(ComponentActivity$activityResultRegistry$1 registry, int n, ActivityResultContract.SynchronousResult synchronousResult) {
        this.acty = registry;
        this.requestCode = n;
        this.result = synchronousResult;
    }

    /**
     * Each time this runs, it delivers the stored synchronous result to the registry under the
     * captured request code.
     */
    @Override
    public final void run() {
        final int ignored = ComponentActivity$activityResultRegistry$1.轤;
        this.acty.dispatchResult(this.requestCode, this.result.getValue());
    }
}
