/*
 * Adapts a ProviderMarker to EventListenerBase by passing each event to it unchanged, with the
 * same four arguments.
 */
package unnamed;

import android.os.Bundle;

public final class BundleEventForwarder extends EventListenerBase {

    public final ProviderMarker listener;

    public BundleEventForwarder(ProviderMarker listener) {
        this.listener = listener;
    }

    @Override
    public final int getIdentityHash() {
        // Two forwarders around the same listener report the same identity hash.
        return System.identityHashCode(listener);
    }

    @Override
    public final void onEvent(String str, String str2, Bundle bundle, long j) {
        listener.onEvent(str, str2, bundle, j);
    }
}
