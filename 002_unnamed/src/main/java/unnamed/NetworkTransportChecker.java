/*
 * Wraps NetworkCapabilities that may be null and answers whether a given transport type is
 * present.
 */
package unnamed;

import android.net.NetworkCapabilities;

public final class NetworkTransportChecker {
    public final NetworkCapabilities capabilities;

    public NetworkTransportChecker(NetworkCapabilities networkCapabilities) {
        this.capabilities = networkCapabilities;
    }

    /**
     * i is one of the NetworkCapabilities transport constants, such as TRANSPORT_WIFI. When
     * capabilities are known, the answer comes straight from hasTransport.
     */
    public final boolean hasTransport(int i) {
        boolean hasTransport;
        NetworkCapabilities networkCapabilities = this.capabilities;
        if (networkCapabilities != null) {
            hasTransport = networkCapabilities.hasTransport(i);
        } else {
            // Unknown capabilities count as having the transport.
            hasTransport = true;
        }
        return hasTransport;
    }
}
