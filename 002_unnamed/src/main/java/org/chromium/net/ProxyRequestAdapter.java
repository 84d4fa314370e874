/*
 * Adapts a platform android.net.http proxy connect request to this package's
 * Proxy.HttpConnectCallback.Request, passing close and proceed straight through to the wrapped
 * object.
 */
package org.chromium.net;

import java.util.List;

import unnamed.Logger3;

public final class ProxyRequestAdapter extends Proxy.HttpConnectCallback.Request {
    public final android.net.http.Proxy.HttpConnectCallback.Request delegate;

    public ProxyRequestAdapter(android.net.http.Proxy.HttpConnectCallback.Request delegate) {
        // Construction is allowed only when AndroidProxyOptions reports the proxy APIs as enabled;
        // otherwise it logs through Logger3.fail and ends in a throw, so no adapter exists.
        if (AndroidProxyOptions.areProxyApisEnabled()) {
            this.delegate = delegate;
            return;
        } else {
            Logger3.fail("AndroidProxy requires the proxy APIs to be enabled");
            throw null;
        }
    }

    @Override
    public final void close() {
        this.delegate.close();
    }

    @Override
    public final void proceed(List list) {
        this.delegate.proceed(list);
    }
}
