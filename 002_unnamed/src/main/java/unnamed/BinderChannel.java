/*
 * Binder proxy that builds a new request parcel on each event and sends it as a one-way call
 * through the inherited RemoteProxy methods.
 */
package unnamed;

import android.os.IBinder;

public final class BinderChannel extends RemoteProxy implements RemoteEventCallback {

    public BinderChannel(final IBinder remote, final String type, byte flag) {
        super(remote, type, flag);
    }

    @Override
    public void onEvent() {
        notifyOneway(newRequestParcel());
    }
}
