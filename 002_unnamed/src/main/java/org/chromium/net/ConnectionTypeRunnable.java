/*
 * Carries a connection type captured on the callback thread; when run, it hands that type to the
 * observer's onConnectionTypeChanged through the owning callback's autoDetect.
 */
package org.chromium.net;

public final class ConnectionTypeRunnable implements Runnable {
    public final int connectionType;
    public final NetworkChangeCallback owner;

    public ConnectionTypeRunnable(NetworkChangeCallback owner, int connectionType) {
        this.connectionType = connectionType;
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.autoDetect.mObserver.onConnectionTypeChanged(this.connectionType);
    }
}
