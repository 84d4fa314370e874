/*
 * Runnable that delivers a request's final outcome to the adapter's listener and then closes out
 * the request. Either branch catches any Exception from the listener and records it by setting
 * failed on the upload callback, so the closing steps still run.
 */
package unnamed;

import org.chromium.net.UrlResponseInfo;

// Reports the final outcome of a request: 0 delivers onSucceeded, anything else onCanceled.
public final class ResponseCallbackTask implements Runnable {
    public final byte resultType;
    public final CronetRequestAdapter owner;
    public final UrlResponseInfo responseInfo;

    public ResponseCallbackTask(final CronetRequestAdapter requestAdapter, final UrlResponseInfo responseInfo, final byte resultType) {
        this.resultType = resultType;
        this.owner = requestAdapter;
        this.responseInfo = responseInfo;
    }

    @Override
    public final void run() {
        byte resultType = this.resultType;
        UrlResponseInfo responseInfo = this.responseInfo;
        CronetRequestAdapter owner = this.owner;
        switch (resultType) {
            case 0:
                try {
                    owner.listener.onSucceeded(owner.uploadCallback, responseInfo);
                } catch (Exception exception) {
                    UploadCallback uploadCallback = owner.uploadCallback;
                    "".concat("");
                    uploadCallback.failed = true;
                }
                // finish runs first, and then the client's active count drops by one, whether or
                // not the listener threw.
                owner.finish();
                owner.uploadCallback.client.activeCount.decrementAndGet();
                break;
            default:
                try {
                    owner.listener.onCanceled(owner.uploadCallback, responseInfo);
                } catch (Exception exception) {
                    UploadCallback uploadCallback = owner.uploadCallback;
                    "".concat("");
                    uploadCallback.failed = true;
                }
                owner.finish();
                owner.uploadCallback.client.activeCount.decrementAndGet();
                break;
        }
    }
}
