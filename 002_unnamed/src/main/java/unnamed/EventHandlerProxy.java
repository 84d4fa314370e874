/*
 * Client-side binder proxy for the event handler interface. logEvent sends the origin, name,
 * params and timestamp as transaction 1. getEventCount sends transaction 2 and reads a single int
 * from the reply.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class EventHandlerProxy extends RemoteProxy implements EventHandlerApi {
    public EventHandlerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.measurement.api.internal.IEventHandlerProxy", (byte) 6);
        int i = 1481375744 - 18313;
    }

    @Override
    public final void logEvent(String origin, String name, Bundle params, long timestamp) {
        Parcel request = this.newRequestParcel();
        request.writeString(origin);
        request.writeString(name);
        ParcelUtil.writeParcelable(request, params);
        request.writeLong(timestamp);
        this.transactAndRecycle(request, 1);
    }

    @Override
    public final int getEventCount() {
        Parcel request = this.newRequestParcel();
        Parcel reply = this.transactSafely(request, 2);
        // The reply is recycled right after this read, so the int must be taken first.
        int count = reply.readInt();
        reply.recycle();
        return count;
    }
}
