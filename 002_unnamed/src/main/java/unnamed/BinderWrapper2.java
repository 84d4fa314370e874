/*
 * Subclass passing a binder, a string and a byte unchanged to BinderClientBase.
 */
package unnamed;

import android.os.IBinder;

public final class BinderWrapper2 extends BinderClientBase {
    public BinderWrapper2(IBinder iBinder, String str, byte b) {
        super(iBinder, str, b);
    }
}
