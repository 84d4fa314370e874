/*
 * Serves as a Firebase component factory that returns the ScheduledExecutorService held by
 * ExecutorsRegistrar.驐. It also offers a static helper that reads a strong binder from one Parcel,
 * turns it into an IObjectWrapper and passes the other Parcel to zzban.ػ.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzban;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.util.concurrent.ScheduledExecutorService;

public final class ScheduledExecutorFactory implements ComponentFactory {
    public static IObjectWrapper readObjectWrapper(Parcel in, Parcel out) {
        // asInterface wraps the binder read from the parcel in the IObjectWrapper interface.
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(in.readStrongBinder());
        zzban.ػ(out);
        return wrapper;
    }

    @Override
    public Object create(ComponentContainer container) {
        // The cast throws ClassCastException if the object returned by get() is not a
        // ScheduledExecutorService.
        return (ScheduledExecutorService) ExecutorsRegistrar.驐.get();
    }
}
