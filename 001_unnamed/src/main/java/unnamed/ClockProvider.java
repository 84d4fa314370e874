/*
 * Provider whose get reads the static DefaultClock field of RemoteConfigComponent, which
 * initializes that class, and returns null.
 */
package unnamed;

import com.google.android.gms.common.util.DefaultClock;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

public final class ClockProvider implements Provider {

    @Override
    public final Object get() {
        DefaultClock clock = RemoteConfigComponent.轤;
        return null;
    }
}
