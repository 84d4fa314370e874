/*
 * Tracks one network's link properties and capabilities from ConnectivityManager callbacks and
 * turns them into a NetworkState for the detector. onAvailable and onLost clear both cached
 * values. A state is therefore reported only after both a link-properties callback and a
 * capabilities callback have arrived since the network appeared. Each later change rebuilds the
 * whole state through getNetworkState and passes it to connectionTypeChangedTo, but only while the
 * detector's mRegistered flag is set. onLost reports a fixed disconnected state instead.
 */
package org.chromium.net;

import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import unnamed.NetworkCapabilitiesWrapper;
import unnamed.ThrowUtil;

public final class LinkStateNetworkCallback extends ConnectivityManager.NetworkCallback {
   public final NetworkChangeNotifierAutoDetect detector;
   /**
    * Latest properties for the tracked network; null until onLinkPropertiesChanged runs after
    * onAvailable or onLost.
    */
   public LinkProperties linkProperties;
   /**
    * Wrapped capabilities; null until onCapabilitiesChanged runs. getNetworkState needs both
    * fields non-null.
    */
   public NetworkCapabilitiesWrapper networkCapabilities;

   public LinkStateNetworkCallback(NetworkChangeNotifierAutoDetect autoDetect) {
      this.detector = autoDetect;
   }

   @Override
   public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
      this.linkProperties = linkProperties;
      // If capabilities have not arrived yet, nothing is reported now; onCapabilitiesChanged
      // repeats this check and reports once both are present.
      if (this.detector.mRegistered && this.linkProperties != null && this.networkCapabilities != null) {
         this.detector.connectionTypeChangedTo(this.getNetworkState(network));
      }
   }

   @Override
   public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
      this.networkCapabilities = new NetworkCapabilitiesWrapper(networkCapabilities);
      if (this.detector.mRegistered && this.linkProperties != null && this.networkCapabilities != null) {
         this.detector.connectionTypeChangedTo(this.getNetworkState(network));
      }
   }

   @Override
   public void onLost(Network network) {
      this.linkProperties = null;
      this.networkCapabilities = null;
      if (this.detector.mRegistered) {
         // Fixed disconnected state: first flag false, type and subtype -1, and an empty DNS
         // server name.
         this.detector.connectionTypeChangedTo(new ConnectivityManagerWrapper.NetworkState(false, -1, -1, false, null, false, ""));
      }
   }

   @Override
   public void onAvailable(Network network) {
      // Reset so the new network's state is never built from the previous network's cached values.
      this.linkProperties = null;
      this.networkCapabilities = null;
   }

   /**
    * Tests transports in order. Transport 1 or 5 gives type 1, 0 gives 0 with a subtype, 3 gives
    * 9, 2 gives 7, 4 gives 17 or the NetworkInfo type, and anything else gives -1. The subtype
    * stays -1 unless the type is 0. Callers must ensure both cached fields are non-null.
    */
   public ConnectivityManagerWrapper.NetworkState getNetworkState(Network network) {
      int connectionType;
      int connectionSubtype = -1;
      // Wi-Fi and Wi-Fi Aware transports both report as Wi-Fi.
      if (!this.networkCapabilities.hasTransport(1) && !this.networkCapabilities.hasTransport(5)) {
         if (this.networkCapabilities.hasTransport(0)) {
            connectionType = 0;
            // The subtype comes either from the downstream bandwidth mapped by
            // cellularSubtypeFromKbps or from the raw NetworkInfo; a null NetworkInfo leaves it at
            // -1.
            if (ConnectivityManagerWrapper.getDeriveConnectionTypeFromCapabilities()) {
               NetworkCapabilities capabilities = this.networkCapabilities.capabilities;
               if (capabilities == null) {
                  ThrowUtil.throwUnsupported("getLinkDownstreamBandwidthKbps is unavailable without wrapped NetworkCapabilities");
                  return null;
               }

               connectionSubtype = ConnectivityManagerWrapper.cellularSubtypeFromKbps(capabilities.getLinkDownstreamBandwidthKbps());
            } else {
               NetworkInfo networkInfo = this.detector.mConnectivityManagerWrapper.getRawNetworkInfo(network);
               if (networkInfo != null) {
                  connectionSubtype = networkInfo.getSubtype();
               }
            }
         } else if (this.networkCapabilities.hasTransport(3)) {
            connectionType = 9;
         } else if (this.networkCapabilities.hasTransport(2)) {
            connectionType = 7;
         } else if (this.networkCapabilities.hasTransport(4)) {
            if (ConnectivityManagerWrapper.getDeriveConnectionTypeFromCapabilities()) {
               connectionType = 17;
            } else {
               // A null NetworkInfo falls back to 17, the same value the capabilities-derived path
               // uses.
               NetworkInfo networkInfo = this.detector.mConnectivityManagerWrapper.getNetworkInfo(network);
               if (networkInfo != null) {
                  connectionType = networkInfo.getType();
               } else {
                  connectionType = 17;
               }
            }
         } else {
            connectionType = -1;
         }
      } else {
         connectionType = 1;
      }

      NetworkCapabilities rawCapabilities = this.networkCapabilities.capabilities;
      // With no raw capabilities, capability 11 counts as present, so the fourth NetworkState
      // argument becomes false.
      boolean notMetered = true;
      if (rawCapabilities != null) {
         notMetered = rawCapabilities.hasCapability(11);
      }

      // The netId is passed as its decimal string; the private DNS flag and server name come from
      // the cached link properties.
      return new ConnectivityManagerWrapper.NetworkState(true, connectionType, connectionSubtype, notMetered ^ true, String.valueOf(ConnectivityManagerWrapper.networkToNetId(network)), this.linkProperties.isPrivateDnsActive(), this.linkProperties.getPrivateDnsServerName());
   }
}
