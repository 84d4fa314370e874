/*
 * Concrete RemoteProxy that forwards a binder, its interface descriptor and a kind byte.
 */
package unnamed;

import android.os.IBinder;

public final class BinderHandle extends RemoteProxy {
    public BinderHandle(IBinder binder, String descriptor, byte kind) {
        super(binder, descriptor, kind);
    }
}
