/*
 * Carries a connection type captured on the callback thread and hands it to the detector's
 * observer when run on the detector's thread.
 */
package org.chromium.net;

public final class ConnectionTypeChangedTask implements Runnable {
   public final int connectionType;
   public final DefaultNetworkCallback owner;

   public ConnectionTypeChangedTask(DefaultNetworkCallback owner, int connectionType) {
      this.connectionType = connectionType;
      this.owner = owner;
   }

   @Override
   public void run() {
      this.owner.detector.mObserver.onConnectionTypeChanged(this.connectionType);
   }
}
