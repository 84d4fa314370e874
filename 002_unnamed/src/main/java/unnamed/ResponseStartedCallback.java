/*
 * A deferred task that, when executed, wraps the platform UrlResponseInfo in a ResponseInfoWrapper
 * and passes it with the held request to the holder's callback as the response-started event. It
 * always returns null.
 */
package unnamed;

import android.net.http.UrlResponseInfo;

public final class ResponseStartedCallback implements ResultTask {
    public final RequestHolder requestHolder;
    public final UrlResponseInfo responseInfo;

    public ResponseStartedCallback(RequestHolder requestHolder, UrlResponseInfo urlResponseInfo) {
        this.requestHolder = requestHolder;
        this.responseInfo = urlResponseInfo;
    }

    @Override
    public final Object execute() {
        ResponseInfoWrapper from = ResponseInfoWrapper.from(this.responseInfo);
        RequestHolder requestHolder = this.requestHolder;
        requestHolder.callback.onResponseStarted(requestHolder.request, from);
        return null;
    }
}
