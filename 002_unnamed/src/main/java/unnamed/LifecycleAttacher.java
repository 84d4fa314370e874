/*
 * Links a state holder to a lifecycle: attach registers the holder's bundle with registryOwner
 * under tag and starts observing, and ON_DESTROY clears attached and removes the observer so
 * attach may run again.
 */
package unnamed;

public final class LifecycleAttacher implements StateChangeListener, AutoCloseable {
    public boolean attached;
    public final String tag;
    public final StateHolder state;

    public LifecycleAttacher(String tag, StateHolder state) {
        this.tag = tag;
        this.state = state;
    }

    @Override
    public final void close() {
        // Nothing to release.
    }

    /**
     * A second call before ON_DESTROY goes to throwIllegalState and registers nothing; the bundle
     * is cast to StateAccessor.
     */
    public final void attach(StateRegistry registryOwner, LifecycleSource lifecycleOwner) {
        if (this.attached) {
            Kmmshareserialization.throwIllegalState("Already attached to lifecycleOwner");
            return;
        }
        this.attached = true;
        lifecycleOwner.addObserver(this);
        StateAccessor bundle = (StateAccessor) this.state.value.bundle;
        registryOwner.registerProvider(this.tag, bundle);
    }

    @Override
    public final void onEvent(LifecycleOwner2 source, LifecycleEvent event) {
        if (event == LifecycleEvent.ON_DESTROY) {
            this.attached = false;
            source.getLifecycle().removeObserver(this);
        }
    }
}
