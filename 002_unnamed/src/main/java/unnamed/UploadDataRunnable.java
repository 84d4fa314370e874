/*
 * Runs an UpdateListener2 call for an upload callback and turns any exception into a
 * CronetCallbackException passed to the callback's onError. Operation 0 labels the error as coming
 * from the UploadDataProvider. Any other operation first posts a ConnectionTask tagged 3 under the
 * name enterUserErrorState, then labels the error as coming from UrlRequest.Callback.
 */
package unnamed;

public final class UploadDataRunnable implements Runnable {
    public final byte operation;
    public final UploadCallback callback;
    public final UpdateListener2 provider;

    public UploadDataRunnable(UploadCallback uploadCallback, UpdateListener2 UploadDataProvider, byte b) {
        this.operation = b;
        this.callback = uploadCallback;
        this.provider = UploadDataProvider;
    }

    @Override
    public final void run() {
        // Both branches make the same provider call; only the error handling differs by operation.
        switch (this.operation) {
            case 0:
                try {
                    this.provider.onUpdate();
                    return;
                } catch (Throwable th) {
                    this.callback.onError(new CronetCallbackException("Exception received from UploadDataProvider", th));
                    return;
                }
            default:
                try {
                    this.provider.onUpdate();
                    return;
                } catch (Throwable th2) {
                    // The error-state task is posted before onError is called, so it is already
                    // queued when the error is reported.
                    this.callback.post(new ConnectionTask(this.callback, (byte) 3), "enterUserErrorState");
                    this.callback.onError(new CronetCallbackException("Exception received from UrlRequest.Callback", th2));
                    return;
                }
        }
    }
}
