/*
 * Presents a platform android.net.http.UrlRequest as a Cronet ExperimentalUrlRequest. start,
 * followRedirect, read, isDone and cancel go straight to the wrapped request, and getStatus wraps
 * the caller's listener first. report hands the stored callback, url, listeners and optional
 * finished-info adapter, together with the status code, response info and error it is given, to
 * RequestInfo.report.
 */
package unnamed;

import android.net.http.UrlRequest;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.net.CronetException;
import org.chromium.net.ExperimentalUrlRequest;
import org.chromium.net.RequestFinishedInfo;

public final class CronetRequestWrapper extends ExperimentalUrlRequest {
    public final UrlRequest request;
    public final RequestCallback callback;
    public final String url;
    public final ArrayList listeners;
    public final DelegatingRequestListener listenerAdapter;

    public CronetRequestWrapper(
        UrlRequest request,
        RequestCallback callback,
        String url,
        ArrayList listeners,
        RequestFinishedInfo.Listener listener
    ) {
        this.request = request;
        this.callback = callback;
        this.url = url;
        this.listeners = listeners;
        // With no finished-info listener the adapter is null, and that null is what report passes
        // on.
        this.listenerAdapter = listener != null
            ? new DelegatingRequestListener(listener)
            : null;
    }

    public final void report(
        int statusCode,
        ResponseInfo responseInfo,
        CronetException error
    ) {
        RequestInfo.report(
            callback,
            url,
            listeners,
            listenerAdapter,
            statusCode,
            responseInfo,
            error
        );
    }

    @Override
    public void start() {
        int ignored = 524296 - -1857718631;
        request.start();
    }

    @Override
    public void followRedirect() {
        request.followRedirect();
    }

    @Override
    public void read(ByteBuffer buffer) {
        request.read(buffer);
    }

    @Override
    public boolean isDone() {
        return request.isDone();
    }

    @Override
    public void cancel() {
        request.cancel();
    }

    @Override
    public void getStatus(final StatusListener listener) {
        // The Cronet StatusListener is wrapped in a StatusListenerAdapter, since the platform
        // request takes its own listener type.
        request.getStatus(new StatusListenerAdapter(listener));
    }
}
