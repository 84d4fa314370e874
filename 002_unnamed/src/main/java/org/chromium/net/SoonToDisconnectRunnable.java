/*
 * Carries the net id of a network the system reports as losing, and forwards it to the observer's
 * onNetworkSoonToDisconnect when run on the notifier's thread.
 */
package org.chromium.net;

public final class SoonToDisconnectRunnable implements Runnable {
    public final long netId;
    public final NetworkChangeCallback owner;

    public SoonToDisconnectRunnable(NetworkChangeCallback owner, long netId) {
        this.netId = netId;
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.autoDetect.mObserver.onNetworkSoonToDisconnect(this.netId);
    }
}
