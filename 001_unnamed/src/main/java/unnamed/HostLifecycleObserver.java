package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class HostLifecycleObserver implements DefaultLifecycleObserver {
    public final StartupWnd.Host host;

    public HostLifecycleObserver(final StartupWnd.Host h) {
        host = h;
    }

    @Override
    public final void ػ(@NonNull final LifecycleOwner owner) {
    }

    /**
     * Posts a StartupDelayedTask for the outer StartupWnd with a 250 ms delay; the other callbacks
     * do nothing.
     */
    @Override
    public final void 鬤(@NonNull final LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(this);
        StartupWnd startup = host.outer;
        startup.PostDelayed(new StartupDelayedTask(startup, startup), 250L);
    }

    @Override
    public final void エ(@NonNull final LifecycleOwner owner) {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void 曫(@NonNull final LifecycleOwner owner) {
    }

    @Override
    public final void 顪(@NonNull final LifecycleOwner owner) {
    }
}
