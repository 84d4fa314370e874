/*
 * Abstract record for one client connection: it holds the service client, an integer id, an extras
 * Bundle and a priority, and leaves readiness checks and ConnectionResult failure handling to
 * subclasses.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public abstract class ClientConnectionState {
    public final ServiceClientBase apiClient;
    public final Bundle extras;
    public final int priority;
    public boolean started;
    public final ServiceClientBase client;
    public Boolean connected;
    public final int clientId;

    public abstract void handleFailure(ConnectionResult connectionResult);

    public abstract boolean isReady();

    /**
     * Both apiClient and client get the same object, and each record starts with started false and
     * connected TRUE.
     */
    public ClientConnectionState(ServiceClientBase serviceClientBase, int i, Bundle bundle, int i2) {
        this.apiClient = serviceClientBase;
        this.client = serviceClientBase;
        this.connected = Boolean.TRUE;
        this.started = false;
        this.clientId = i;
        this.extras = bundle;
        this.priority = i2;
    }
}
