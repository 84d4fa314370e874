/*
 * A remote API proxy over a binder; all of its behavior comes from RemoteProxy.
 */
package unnamed;

import android.os.IBinder;

public final class BinderProxy2 extends RemoteProxy implements RemoteApi {
    public BinderProxy2(IBinder iBinder, String str, byte b) {
        super(iBinder, str, b);
    }
}
