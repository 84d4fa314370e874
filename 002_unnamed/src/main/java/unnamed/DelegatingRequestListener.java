/*
 * Wraps another Cronet RequestFinishedInfo listener and forwards each finished-request report and
 * executor query to it unchanged.
 */
package unnamed;

import java.util.concurrent.Executor;

import org.chromium.net.RequestFinishedInfo;

public final class DelegatingRequestListener extends RequestFinishedInfo.Listener {
    public final RequestFinishedInfo.Listener delegate;

    @Override
    public final Executor getExecutor() {
        return delegate.getExecutor();
    }

    @Override
    public final void onRequestFinished(RequestFinishedInfo requestFinishedInfo) {
        delegate.onRequestFinished(requestFinishedInfo);
    }

    public DelegatingRequestListener(RequestFinishedInfo.Listener delegate) {
        // The delegate's executor is also given to the superclass, so both paths report the same
        // executor.
        super(delegate.getExecutor());
        this.delegate = delegate;
    }
}
