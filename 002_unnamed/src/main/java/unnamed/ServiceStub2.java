/*
 * Binder base for a JsSandboxIsolateInterface service, with the usual asInterface lookup.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class ServiceStub2 extends Binder implements JsSandboxIsolateInterface {
    public ServiceStub2() {

    }
    public static JsSandboxIsolateInterface asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        // A local object registered under the descriptor lives in this process and is returned as
        // is. Otherwise, calls go through a new ServiceProxy that wraps the binder, and a null
        // binder gives null.
        IInterface iin = obj.queryLocalInterface(JsSandboxIsolateInterface.DESCRIPTOR);
        if (iin != null && iin instanceof JsSandboxIsolateInterface) {
            return (JsSandboxIsolateInterface)iin;
        } else {
            ServiceProxy proxy = new ServiceProxy();
            proxy.binder = obj;
            return proxy;
        }

    }
}
