/*
 * A concrete ReferrerService that passes its IBinder, string and byte straight to the superclass.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteBinder extends ReferrerService {
    public RemoteBinder(IBinder iBinder, String str, byte b) {
        super(iBinder, str, b);
    }
}
