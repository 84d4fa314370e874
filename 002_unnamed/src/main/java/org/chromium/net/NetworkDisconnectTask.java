/*
 * Delivers a network loss to the detector's observer; the Network is kept and converted to its
 * netId only when the task runs.
 */
package org.chromium.net;

import android.net.Network;

public final class NetworkDisconnectTask implements Runnable {
   public final Network network;
   public final DefaultNetworkCallback owner;

   public NetworkDisconnectTask(DefaultNetworkCallback owner, Network network) {
      this.network = network;
      this.owner = owner;
   }

   @Override
   public void run() {
      this.owner.detector.mObserver.onNetworkDisconnect(ConnectivityManagerWrapper.networkToNetId(this.network));
   }
}
