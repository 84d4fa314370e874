/*
 * Connection task that reports its outcome to the client's connection callbacks. Success is
 * reported as RESULT_SUCCESS, and on failure the given result is passed through unchanged.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionCallbackTask extends ConnectionTask {

    public final ServiceClientBase client;

    public ConnectionCallbackTask(ServiceClientBase serviceClientBase, int i, Bundle bundle, int i2) {
        super(serviceClientBase, i, bundle, i2);
        // The client is kept as its own field so that both overrides can reach
        // connectionCallbacks.
        this.client = serviceClientBase;
    }

    @Override
    public final boolean onSuccess() {
        this.client.connectionCallbacks.onConnectionResult(ConnectionResult.RESULT_SUCCESS);
        // Always returns true after reporting.
        return true;
    }

    @Override
    public final void onFailure(ConnectionResult connectionResult) {
        this.client.connectionCallbacks.onConnectionResult(connectionResult);
        System.currentTimeMillis();
    }
}
