/*
 * Reports a newly available network to the observer by its net id and connection type. When the
 * callback marked it as the default network, it also reports the type change and calls
 * purgeActiveNetworkList with an array holding only this id.
 */
package org.chromium.net;

public final class NetworkConnectRunnable implements Runnable {
    public final int connectionType;
    public final boolean isDefaultNetwork;
    public final long netId;
    public final NetworkChangeCallback owner;

    public NetworkConnectRunnable(NetworkChangeCallback owner, long netId, int connectionType, boolean isDefaultNetwork) {
        this.netId = netId;
        this.connectionType = connectionType;
        this.isDefaultNetwork = isDefaultNetwork;
        this.owner = owner;
    }

    @Override
    public final void run() {
        NetworkChangeNotifierAutoDetect autoDetect = this.owner.autoDetect;
        autoDetect.mObserver.onNetworkConnect(this.netId, this.connectionType);
        // Only networks that onAvailable adopted as currentNetwork trigger the extra type-change
        // and purge calls.
        if (this.isDefaultNetwork) {
            autoDetect.mObserver.onConnectionTypeChanged(this.connectionType);
            autoDetect.mObserver.purgeActiveNetworkList(new long[]{this.netId});
        }
    }
}
