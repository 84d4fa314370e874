/*
 * Wraps another UrlRequest.StatusListener and hands every status code to it unchanged.
 */
package unnamed;

import org.chromium.net.UrlRequest;

public final class StatusListenerDelegate extends UrlRequest.StatusListener {
    public final UrlRequest.StatusListener delegate;

    public StatusListenerDelegate(final UrlRequest.StatusListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onStatus(final int n) {
        this.delegate.onStatus(n);
    }
}
