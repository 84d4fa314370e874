/*
 * Binder client that passes its binder, descriptor and kind byte straight to BinderClientBase.
 */
package unnamed;

import android.os.IBinder;

public final class ServiceBinderProxy extends BinderClientBase {
    public ServiceBinderProxy(IBinder iBinder, String descriptor, byte kind) {
        super(iBinder, descriptor, kind);
    }
}
