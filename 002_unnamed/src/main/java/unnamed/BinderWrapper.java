/*
 * Holds a remote IBinder and returns it from asBinder for both IRemoteService and IInterface.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class BinderWrapper implements IRemoteService, IInterface {
    public final IBinder binder;

    public BinderWrapper(IBinder remote) {
        binder = remote;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }
}
