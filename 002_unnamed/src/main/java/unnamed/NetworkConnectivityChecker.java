/*
 * Answers whether the device has a connected active network.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkConnectivityChecker extends InitializableBase {

    public static final byte[] EMPTY = new byte[0];

    @Override
    public boolean canInitialize() {
        return false;
    }

    public NetworkConnectivityChecker(ConfigHolder3 configHolder) {
        super(configHolder, 0);
    }


    public boolean isNetworkConnected() {
        checkInitialized();
        // Every failure path returns false: no ConnectivityManager, a SecurityException when the
        // app may not read network state, or no active network.
        final ConnectivityManager manager = (ConnectivityManager)((ConfigHolder3)configChanges).context.getSystemService("connectivity");
        if (manager == null) {
            return false;
        }
        NetworkInfo info;
        try {
            info = manager.getActiveNetworkInfo();
        } catch (final SecurityException e) {
            return false;
        }
        return info != null && info.isConnected();
    }

}
