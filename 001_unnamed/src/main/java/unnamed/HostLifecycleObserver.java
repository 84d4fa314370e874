/*
 * Acts once: on the first resume of the observed owner it unregisters itself and schedules an
 * ActivityCreatedCheck on the host's StartupWnd 250 ms later, and it ignores every other lifecycle
 * event.
 */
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
    public final void onCreate(@NonNull final LifecycleOwner owner) {
    }

    @Override
    public final void onResume(@NonNull final LifecycleOwner owner) {
        // Removing the observer first keeps later resumes from scheduling more checks.
        owner.getLifecycle().removeObserver(this);
        StartupWnd startup = host.outer;
        startup.PostDelayed(new ActivityCreatedCheck(startup, startup), 250L);
    }

    @Override
    public final void onDestroy(@NonNull final LifecycleOwner owner) {
    }

    @Override
    public final void onPause(@NonNull final LifecycleOwner owner) {
    }

    @Override
    public final void onStop(@NonNull final LifecycleOwner owner) {
    }

    @Override
    public final void onStart(@NonNull final LifecycleOwner owner) {
    }
}
