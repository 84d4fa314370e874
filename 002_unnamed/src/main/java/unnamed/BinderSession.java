/*
 * Wraps an IBinder by passing the binder, string and byte straight to RemoteProxy.
 */
package unnamed;

import android.os.IBinder;

public final class BinderSession extends RemoteProxy {
    public BinderSession(IBinder iBinder, String str, byte b) {
        super(iBinder, str, b);
    }
}
