/*
 * Receives ConnectivityManager network callbacks and turns each one it accepts into a small
 * Runnable. It queues that Runnable with autoDetect.runOnThread, so the observer is told about it
 * on the notifier's thread. shouldIgnoreNetwork filters every callback against the shared
 * currentNetwork field. Once a VPN network is adopted as currentNetwork, callbacks for any other
 * network are dropped until that VPN is lost. The connection type comes from the capabilities when
 * ConnectivityManagerWrapper's derive flag is set, and otherwise from the wrapper's own lookup.
 */
package org.chromium.net;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import unnamed.Constants;
import unnamed.NetworkTransportChecker;

public final class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {
    public final NetworkChangeNotifierAutoDetect autoDetect;
    /**
     * Null until a VPN network is adopted in onAvailable; while it is set, shouldIgnoreNetwork
     * drops every other network. onLost clears it when that network goes away.
     */
    public Network currentNetwork;

    public NetworkChangeCallback(NetworkChangeNotifierAutoDetect autoDetect) {
        this.autoDetect = autoDetect;
    }

    @Override
    public final void onAvailable(Network network) {
        int flags = Constants.flags;
        boolean isDefaultNetwork;
        // The wrapper may return null capabilities, and shouldIgnoreNetwork then rejects the
        // network.
        NetworkTransportChecker networkCapabilities = NetworkChangeNotifierAutoDetect._$$Nest$fgetmConnectivityManagerWrapper(this.autoDetect).getNetworkCapabilities(network);
        if (shouldIgnoreNetwork(network, networkCapabilities)) {
            return;
        }
        // transport 4 is the VPN transport
        if (networkCapabilities.hasTransport(4) && (currentNetwork == null || !network.equals(currentNetwork))) {
            isDefaultNetwork = true;
        } else {
            isDefaultNetwork = false;
        }
        if (isDefaultNetwork) {
            this.currentNetwork = network;
        }
        this.autoDetect.runOnThread(new NetworkConnectRunnable(this, ConnectivityManagerWrapper.networkToNetId(network), ConnectivityManagerWrapper.getDeriveConnectionTypeFromCapabilities() ? ConnectivityManagerWrapper.getConnectionTypeFromCapabilities(networkCapabilities) : NetworkChangeNotifierAutoDetect._$$Nest$fgetmConnectivityManagerWrapper(this.autoDetect).getConnectionType(network), isDefaultNetwork));
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        int flags = Constants.flags;
        // Uses the capabilities passed in by the system instead of querying the wrapper again,
        // unlike onAvailable and onLosing.
        NetworkTransportChecker networkTransportChecker = new NetworkTransportChecker(networkCapabilities);
        if (shouldIgnoreNetwork(network, networkTransportChecker)) {
            return;
        }
        this.autoDetect.runOnThread(new SummaryText(this, ConnectivityManagerWrapper.networkToNetId(network), ConnectivityManagerWrapper.getDeriveConnectionTypeFromCapabilities() ? ConnectivityManagerWrapper.getConnectionTypeFromCapabilities(networkTransportChecker) : NetworkChangeNotifierAutoDetect._$$Nest$fgetmConnectivityManagerWrapper(this.autoDetect).getConnectionType(network)));
    }

    @Override
    public final void onLosing(Network network, int i) {
        int flags = Constants.flags;
        if (shouldIgnoreNetwork(network, NetworkChangeNotifierAutoDetect._$$Nest$fgetmConnectivityManagerWrapper(this.autoDetect).getNetworkCapabilities(network))) {
            return;
        }
        this.autoDetect.runOnThread(new SoonToDisconnectRunnable(this, ConnectivityManagerWrapper.networkToNetId(network)));
    }

    @Override
    public final void onLost(Network network) {
        int flags = Constants.flags;
        // A loss of some other network while a VPN is held is ignored, matching the filter in the
        // other callbacks.
        if (this.currentNetwork != null && !currentNetwork.equals(network)) {
            return;
        }
        this.autoDetect.runOnThread(new NetworkDisconnectRunnable(this, network));
        // currentNetwork must be cleared before replaying onAvailable; otherwise
        // shouldIgnoreNetwork would reject every remaining network. The replay may adopt another
        // VPN. Afterwards the notifier's state is refreshed and its connection type is reported.
        if (this.currentNetwork != null) {
            this.currentNetwork = null;
            for (Network value : NetworkChangeNotifierAutoDetect.getAllNetworksFiltered(NetworkChangeNotifierAutoDetect._$$Nest$fgetmConnectivityManagerWrapper(this.autoDetect), network)) {
                onAvailable(value);
            }
            this.autoDetect.updateCurrentNetworkState();
            this.autoDetect.runOnThread(new ConnectionTypeRunnable(this, this.autoDetect.getCurrentNetworkState().getConnectionType()));
        }
    }

    /**
     * Ignores a network in three cases: a different network is currently held, no capabilities are
     * known, or it is a VPN that the wrapper's vpnAccessible reports as not accessible.
     */
    public final boolean shouldIgnoreNetwork(Network network, NetworkTransportChecker networkTransportChecker) {
        return (this.currentNetwork != null && !currentNetwork.equals(network)) || networkTransportChecker == null || (networkTransportChecker.hasTransport(4) && !NetworkChangeNotifierAutoDetect._$$Nest$fgetmConnectivityManagerWrapper(this.autoDetect).vpnAccessible(network));
    }
}
