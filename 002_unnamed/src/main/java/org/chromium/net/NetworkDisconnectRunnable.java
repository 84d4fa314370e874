/*
 * Holds a lost Network and converts it to a net id with networkToNetId only when run; it then
 * reports that id to the observer's onNetworkDisconnect.
 */
package org.chromium.net;

import android.net.Network;

public final class NetworkDisconnectRunnable implements Runnable {
    public final Network network;
    public final NetworkChangeCallback owner;

    public NetworkDisconnectRunnable(NetworkChangeCallback owner, Network network) {
        this.network = network;
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.autoDetect.mObserver.onNetworkDisconnect(ConnectivityManagerWrapper.networkToNetId(this.network));
    }
}
