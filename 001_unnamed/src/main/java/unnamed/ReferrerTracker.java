package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

/**
 * Client of the store app's install-referrer service: binds to it, reports the connection result
 * to a ReferrerCallback (0 = connected, 1 = service unavailable), reads the referrer details of
 * this package and unbinds when done.
 */
public final class ReferrerTracker {
    public final Context context;
    public ServiceConnection connection;
    public InstallReferrerServiceProxy service;

    /** The referrer details as the service returned them. */
    public static final class Details {
        public final Bundle value;

        public Details(Bundle value) {
            this.value = value;
        }
    }

    public ReferrerTracker(Context context) {
        this.context = context.getApplicationContext();
    }

    public void start(final ReferrerCallback callback) {
        Intent intent = new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE");
        intent.setComponent(new ComponentName("com.android.vending",
                "com.google.android.finsky.externalreferrer.GetInstallReferrerService"));
        connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                service = new InstallReferrerServiceProxy(binder);
                callback.onSetupFinished(0);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                service = null;
            }
        };
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            connection = null;
            callback.onSetupFinished(1);
        }
    }

    public Details getResult() throws RemoteException {
        Bundle args = new Bundle();
        args.putString("package_name", context.getPackageName());
        return new Details(service.getInstallReferrer(args));
    }

    public void end() {
        if (connection != null) {
            context.unbindService(connection);
            connection = null;
        }
        service = null;
    }
}
