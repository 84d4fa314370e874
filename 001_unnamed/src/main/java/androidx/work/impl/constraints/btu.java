/*
 * A supplier that, when invoked, unregisters one individual network callback from the
 * ConnectivityManager, but only if the shared boolean says it was registered. It returns Unit in
 * every case. The boolean is read at call time, so a registration recorded after this object was
 * made still counts.
 */
package androidx.work.impl.constraints;

import android.net.ConnectivityManager;

import androidx.work.Logger;

import unnamed.SerializableBoolean;
import unnamed.Supplier;
import kotlin.Unit;

public final class btu implements Supplier {
    public final SerializableBoolean 巘;
    public final ConnectivityManager 曫;
    public final IndividualNetworkCallback エ;

    public btu(SerializableBoolean registered, ConnectivityManager connectivityManager, IndividualNetworkCallback networkCallback) {
        super();
        this.巘 = registered;
        this.曫 = connectivityManager;
        this.エ = networkCallback;
    }

    @Override
    public final Object invoke() {
        if(this.巘.value) {
            Logger logger = Logger.鬤();
            int ignored = WorkConstraintsTrackerKt.鬤;
            logger.getClass();
            this.曫.unregisterNetworkCallback(this.エ);
        }

        return Unit.INSTANCE;
    }
}
