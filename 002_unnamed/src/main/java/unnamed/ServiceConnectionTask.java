/*
 * Runnable that performs one step on a ServiceConnectionHandler's current ServiceConnector, chosen
 * by taskType. A value of 0 unbinds, 1 drops a held service, and any other value unbinds and then
 * either retries binding or reports a disconnection.
 */
package unnamed;

import android.util.Log;

public final class ServiceConnectionTask implements Runnable {
    public final byte taskType;
    public final ServiceConnectionHandler connectionManager;

    public ServiceConnectionTask(ServiceConnectionHandler connectionHandler, byte b) {
        this.taskType = b;
        this.connectionManager = connectionHandler;
    }

    @Override
    public final void run() {
        byte b = taskType;
        ServiceConnectionHandler connectionHandler = connectionManager;
        switch (b) {
            case 0:
                // The connector is read from currentConfig when the task runs, not when it is
                // built.
                connectionHandler.currentConfig.unbind(true);
                return;
            case 1:
                ServiceConnector connector = connectionHandler.currentConfig;
                if (connector.service != null) {
                    connector.unlinkDeathRecipient();
                    connector.service = null;
                    connector.notifyConnected();
                }
                // bound is cleared whether or not a service was held.
                connector.bound = false;
                return;
            default:
                ServiceConnector retryConnector = connectionHandler.currentConfig;
                retryConnector.unbind(true);
                // Give up after five bind attempts, otherwise try binding again.
                if (retryConnector.bindCount >= 5) {
                    retryConnector.notifyDisconnected();
                    return;
                } else {
                    Log.isLoggable("ServiceConnMgrImpl", 4);
                    // With bindCount at 4 this branch binds again; at 5 or more the branch above
                    // notifies instead.
                    retryConnector.bind(null);
                    return;
                }
        }
    }
}
