/*
 * Cronet UrlRequest.Callback that passes each of its six callbacks straight to a wrapped callback,
 * with the same arguments. The delegate therefore sees events in the order Cronet delivers them.
 * Exceptions from the delegate's redirect, response-started and read-completed handlers propagate
 * back to Cronet unchanged.
 */
package unnamed;

import java.nio.ByteBuffer;

import org.chromium.net.CronetException;
import org.chromium.net.UrlRequest;
import org.chromium.net.UrlResponseInfo;

public final class DelegatingUrlCallback extends UrlRequest.Callback {
    /**
     * Must be non-null, because every callback dereferences it without a check.
     */
    public final UrlRequest.Callback delegate;

    public DelegatingUrlCallback(UrlRequest.Callback callback) {
        this.delegate = callback;
    }

    @Override
    public final void onRedirectReceived(UrlRequest urlRequest, UrlResponseInfo urlResponseInfo, String url) throws Exception {
        this.delegate.onRedirectReceived(urlRequest, urlResponseInfo, url);
    }

    @Override
    public final void onResponseStarted(UrlRequest urlRequest, UrlResponseInfo urlResponseInfo) throws Exception {
        this.delegate.onResponseStarted(urlRequest, urlResponseInfo);
    }

    @Override
    public final void onReadCompleted(UrlRequest urlRequest, UrlResponseInfo urlResponseInfo, ByteBuffer byteBuffer) throws Exception {
        // The same buffer is handed on, so the delegate must still call read on the request to
        // receive more data, as Cronet requires.
        this.delegate.onReadCompleted(urlRequest, urlResponseInfo, byteBuffer);
    }

    @Override
    public final void onSucceeded(UrlRequest urlRequest, UrlResponseInfo urlResponseInfo) {
        this.delegate.onSucceeded(urlRequest, urlResponseInfo);
    }

    @Override
    public final void onFailed(UrlRequest urlRequest, UrlResponseInfo urlResponseInfo, CronetException cronetException) {
        this.delegate.onFailed(urlRequest, urlResponseInfo, cronetException);
    }

    @Override
    public final void onCanceled(UrlRequest urlRequest, UrlResponseInfo urlResponseInfo) {
        this.delegate.onCanceled(urlRequest, urlResponseInfo);
    }
}
