/*
 * Forwards listener callbacks to two handlers. A finished signal calls the completion handler, and
 * each zzl result's ギ value is dispatched with a null value to the task completer.
 */
package unnamed;

import com.google.android.gms.internal.location.zzl;

public final class LocationResultListener extends BaseListener {
    public final TaskCompleter callback;
    public final CompletionHandler completion;

    public LocationResultListener(TaskCompleter taskCompleter, CompletionHandler completionHandler) {
        this.callback = taskCompleter;
        this.completion = completionHandler;
    }

    @Override
    public final void onFinished() {
        this.completion.finish();
    }

    @Override
    public final void onResult(zzl result) {
        CommonUtils3.dispatchStatusResult(result.ギ, null, this.callback);
    }
}
