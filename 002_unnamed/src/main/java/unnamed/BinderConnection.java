/*
 * Final subclass that passes binder, name and byte unchanged to BinderClientBase.
 */
package unnamed;

import android.os.IBinder;

public final class BinderConnection extends BinderClientBase {
    public BinderConnection(IBinder binder, String name, byte b) {
        super(binder, name, b);
    }
}
