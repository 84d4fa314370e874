/*
 * BinderApi client that passes its IBinder, string and byte arguments unchanged to
 * BinderClientBase.
 */
package unnamed;

import android.os.IBinder;

public final class ServiceBinderProxy2 extends BinderClientBase implements BinderApi {
    public ServiceBinderProxy2(IBinder binder, String str, byte arg) {
        super(binder, str, arg);
    }
}
