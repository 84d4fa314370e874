/*
 * Check that reports whether the device has a connected active network. It reads the Context from
 * the AdRequestState given at construction, and it never asks to be retried.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkConnectivityCheck extends BaseCheck {
    public static final byte[] EMPTY_BYTES;

    static {
        EMPTY_BYTES = new byte[0];
    }

    public NetworkConnectivityCheck(AdRequestState adRequestState) {
        super(adRequestState, 0);
    }

    @Override
    public final boolean shouldRetry() {
        return false;
    }

    public final boolean isNetworkConnected() {
        // prepare runs before the Context is read from requestState.
        prepare();
        ConnectivityManager connectivityManager = (ConnectivityManager) ((AdRequestState) this.requestState).context.getSystemService("connectivity");
        NetworkInfo networkInfo = null;
        // If the connectivity service is missing, networkInfo stays null and the method returns
        // false.
        if (connectivityManager != null) {
            try {
                networkInfo = connectivityManager.getActiveNetworkInfo();
            } catch (SecurityException unused) {
            }
        }
        return networkInfo != null && networkInfo.isConnected();
    }
}
