package unnamed;

import android.os.IBinder;

/**
 * Concrete RemoteProxy that forwards its binder, descriptor and flags to the superclass unchanged.
 */
public final class BinderCall extends RemoteProxy {
    public BinderCall(IBinder binder, String descriptor, byte flags) {
        super(binder, descriptor, flags);
    }
}
