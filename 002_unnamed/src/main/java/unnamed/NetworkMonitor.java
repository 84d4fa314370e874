/*
 * Tracks the device's default network through ConnectivityManager as a ListenerTracker.
 * startTracking registers a NetworkChangeListener, stopTracking unregisters it, and computeState
 * asks NetworkUtil for the current state. The manager is looked up from appContext, which is
 * available only after the super constructor has run. Both register and unregister catch
 * IllegalArgumentException and SecurityException, so a failed call leaves the tracking state as it
 * was and does not throw to the caller.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;

public final class NetworkMonitor extends ListenerTracker {
    public final ConnectivityManager connectivityManager;

    public final NetworkChangeListener networkCallback;

    public NetworkMonitor(Context context, AdapterContext sink) {
        super(context, sink);
        this.connectivityManager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // One callback instance is kept for the monitor's lifetime, so unregister is handed the
        // same object that register was given.
        this.networkCallback = new NetworkChangeListener(this, (byte) 1);
    }

    @Override
    public final Object computeState() {
        return NetworkUtil.getNetworkState(connectivityManager);
    }

    @Override
    public final void stopTracking() {
        try {
            Logger7 logger = Logger7.getInstance();
            int tag = NetworkUtil.LOG_TAG;
            logger.getClass();
            // Unregistering a callback that was never registered, or was already removed, throws
            // IllegalArgumentException, which is caught below.
            connectivityManager.unregisterNetworkCallback(networkCallback);
        } catch (IllegalArgumentException e) {
            Logger7 logger = Logger7.getInstance();
            int tag = NetworkUtil.LOG_TAG;
            logger.getClass();
        } catch (SecurityException e) {
            Logger7 logger = Logger7.getInstance();
            int tag = NetworkUtil.LOG_TAG;
            logger.getClass();
        }
    }

    @Override
    public final void startTracking() {
        try {
            Logger7 logger = Logger7.getInstance();
            int tag = NetworkUtil.LOG_TAG;
            logger.getClass();
            // Registration can throw SecurityException when the app lacks network-state
            // permission, and that exception is caught below.
            connectivityManager.registerDefaultNetworkCallback(networkCallback);
        } catch (IllegalArgumentException e) {
            Logger7 logger = Logger7.getInstance();
            int tag = NetworkUtil.LOG_TAG;
            logger.getClass();
        } catch (SecurityException e) {
            Logger7 logger = Logger7.getInstance();
            int tag = NetworkUtil.LOG_TAG;
            logger.getClass();
        }
    }
}
