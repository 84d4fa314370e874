/*
 * Android ServiceConnection that passes both connect and disconnect callbacks, unchanged, to the
 * ServiceConnectionHandler given at construction. It keeps no state beyond that reference, so the
 * handler sees exactly the component names and binders the system delivers.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class ServiceConnectionForwarder
        implements ServiceConnection,
        ConnectionListener {
    public final ServiceConnectionHandler delegate;

    public ServiceConnectionForwarder(ServiceConnectionHandler serviceConnectionHandler) {
        this.delegate = serviceConnectionHandler;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        this.delegate.onServiceConnected(componentName, iBinder);
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        this.delegate.onServiceDisconnected(componentName);
    }
}
