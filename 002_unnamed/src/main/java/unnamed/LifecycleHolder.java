package unnamed;

public final class LifecycleHolder implements LifecycleOwner2 {
    public final LifecycleSource lifecycle;

    public LifecycleHolder(LifecycleSource lc) {
        this.lifecycle = lc;
    }

    @Override
    public LifecycleSource getLifecycle() {
        return this.lifecycle;
    }
}
