/*
 * Holds the netId taken when onLosing fired and passes it to the observer's
 * onNetworkSoonToDisconnect when run on the detector's thread.
 */
package org.chromium.net;

public final class NetworkSoonToDisconnectTask implements Runnable {
   public final long netId;
   public final DefaultNetworkCallback owner;

   public NetworkSoonToDisconnectTask(DefaultNetworkCallback owner, long netId) {
      this.netId = netId;
      this.owner = owner;
      int unused = 0x1b4e ^ 0xffffa448;
   }

   @Override
   public void run() {
      this.owner.detector.mObserver.onNetworkSoonToDisconnect(this.netId);
   }
}
