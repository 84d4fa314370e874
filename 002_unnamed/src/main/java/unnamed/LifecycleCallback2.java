/*
 * Reacts to each state change with one action chosen by kind: unregister an entry, notify a
 * weak-reference handler, or cancel everything in a registry factory.
 */
package unnamed;

public final class LifecycleCallback2 implements StateObserver
{
    public final byte kind;
    public final Object target;

    public LifecycleCallback2(final androidx.fragment.app.FragmentActivity host, final WeakRefHandler target) {
        this.kind = 1;
        this.target = target;
        host.getLifecycle().鰤(this);
    }

    /**
     * This constructor does not register the observer; target must match its kind (0
     * RegistryEntry, 1 WeakRefHandler, other RegistryFactory) or onStateChanged throws
     * ClassCastException.
     */
    public LifecycleCallback2(final Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onStateChanged(final LifecycleActivity source) {
        switch (this.kind) {
            case 0: {
                EntryRegistry.INSTANCE.unregister((RegistryEntry)this.target);
                return;
            }
            case 1: {
                ((WeakRefHandler)this.target).handleLifecycle();
                return;
            }
            default: {
                ((RegistryFactory)this.target).cancelAll();
                return;
            }
        }
    }
}
