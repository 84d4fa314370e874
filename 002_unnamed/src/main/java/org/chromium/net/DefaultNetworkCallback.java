/*
 * Follows the default network and any VPN that takes it over. Availability, capability, losing and
 * loss events reach the detector's observer as tasks posted through runOnThread. defaultNetwork
 * stays null until a VPN becomes available; from then on isIgnoredNetwork drops events for every
 * other network. When the tracked network is lost, the callback clears it, replays onAvailable for
 * the networks from getAllNetworksFiltered, refreshes the detector's state and reports the new
 * connection type.
 */
package org.chromium.net;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import unnamed.Defaults3;
import unnamed.NetworkCapabilitiesWrapper;

public final class DefaultNetworkCallback extends ConnectivityManager.NetworkCallback {
   /**
    * Null while no VPN is tracked; set only in onAvailable and cleared in onLost.
    */
   public Network defaultNetwork;
   public final NetworkChangeNotifierAutoDetect detector;

   public DefaultNetworkCallback(NetworkChangeNotifierAutoDetect autoDetect) {
      this.detector = autoDetect;
   }

   @Override
   public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
      int mode = Defaults3.MODE_NONE;
      NetworkCapabilitiesWrapper capabilities = new NetworkCapabilitiesWrapper(networkCapabilities);
      if (!this.isIgnoredNetwork(network, capabilities)) {
         long netId = ConnectivityManagerWrapper.networkToNetId(network);
         int connectionType;
         // The same global switch as in onAvailable chooses between deriving the type from the
         // wrapped capabilities and the wrapper's per-network lookup.
         if (ConnectivityManagerWrapper.getDeriveConnectionTypeFromCapabilities()) {
            connectionType = ConnectivityManagerWrapper.getConnectionTypeFromCapabilities(capabilities);
         } else {
            connectionType = this.detector.mConnectivityManagerWrapper.getConnectionType(network);
         }

         this.detector.runOnThread(new CapabilitiesChangedTask(this, netId, connectionType));
      }
   }

   @Override
   public void onAvailable(Network network) {
      int mode = Defaults3.MODE_NONE;
      // These capabilities may be null; isIgnoredNetwork treats null as ignored, so hasTransport
      // below never runs on null.
      NetworkCapabilitiesWrapper capabilities = this.detector.mConnectivityManagerWrapper.getNetworkCapabilities(network);
      if (!this.isIgnoredNetwork(network, capabilities)) {
         // A VPN network that is not tracked yet becomes the tracked network.
         boolean isNewVpn = false;
         if (capabilities.hasTransport(4)) {
            Network current = this.defaultNetwork;
            // Announcing the already tracked VPN again does not mark it new; only a different
            // network replaces defaultNetwork.
            if (current == null || !network.equals(current)) {
               isNewVpn = true;
            }
         }

         if (isNewVpn) {
            this.defaultNetwork = network;
         }

         long netId = ConnectivityManagerWrapper.networkToNetId(network);
         int connectionType;
         if (ConnectivityManagerWrapper.getDeriveConnectionTypeFromCapabilities()) {
            connectionType = ConnectivityManagerWrapper.getConnectionTypeFromCapabilities(capabilities);
         } else {
            connectionType = this.detector.mConnectivityManagerWrapper.getConnectionType(network);
         }

         this.detector.runOnThread(new NetworkAvailableTask(this, netId, connectionType, isNewVpn));
      }
   }

   @Override
   public void onLosing(Network network, int maxMsToLive) {
      int mode = Defaults3.MODE_NONE;
      NetworkCapabilitiesWrapper capabilities = this.detector.mConnectivityManagerWrapper.getNetworkCapabilities(network);
      if (!this.isIgnoredNetwork(network, capabilities)) {
         long netId = ConnectivityManagerWrapper.networkToNetId(network);
         this.detector.runOnThread(new NetworkSoonToDisconnectTask(this, netId));
      }
   }

   @Override
   public void onLost(Network network) {
      int mode = Defaults3.MODE_NONE;
      Network current = this.defaultNetwork;
      // While a VPN is tracked, loss of any other network is ignored; with none tracked, every
      // lost network is reported.
      if (current != null && !current.equals(network)) {
         return;
      }

      this.detector.runOnThread(new NetworkDisconnectTask(this, network));
      // Only losing a tracked VPN triggers the rescan. The disconnect task is queued first, so
      // observers hear of the loss before any replacement.
      if (this.defaultNetwork != null) {
         this.defaultNetwork = null;

         Network[] networks = NetworkChangeNotifierAutoDetect.getAllNetworksFiltered(this.detector.mConnectivityManagerWrapper, network);
         int count = networks.length;

         for(int index = 0; index < count; index = index + 1) {
            // defaultNetwork is null at this point, so the first VPN among these networks, if any,
            // becomes tracked, and each network that is not ignored gets a NetworkAvailableTask.
            this.onAvailable(networks[index]);
         }

         this.detector.updateCurrentNetworkState();
         int connectionType = this.detector.getCurrentNetworkState().getConnectionType();
         this.detector.runOnThread(new ConnectionTypeChangedTask(this, connectionType));
      }
   }

   /**
    * True when another network is tracked, when capabilities are null, or when a VPN (transport 4)
    * fails vpnAccessible. Example: with VPN A tracked, an event for Wi-Fi network B returns true.
    */
   public boolean isIgnoredNetwork(Network network, NetworkCapabilitiesWrapper capabilities) {
      Network current = this.defaultNetwork;
      return current != null && !current.equals(network) || capabilities == null || capabilities.hasTransport(4)
            && !this.detector.mConnectivityManagerWrapper.vpnAccessible(network);
   }
}
