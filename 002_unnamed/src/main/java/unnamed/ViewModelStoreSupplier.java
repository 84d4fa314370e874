/*
 * Supplies view model objects from the fragment's host activity. Kind 0 gives the store, kind 1
 * the default creation extras, and any other kind the default factory.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ViewModelStoreSupplier
implements Function0<Object> {

    public final byte kind;
    public final CacheStatsWnd fragment;

    public ViewModelStoreSupplier(CacheStatsWnd cacheStatsWnd, byte by) {
        this.kind = by;
        this.fragment = cacheStatsWnd;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity, so invoke must only run while the fragment is attached.
        androidx.fragment.app.Fragment owner = this.fragment;
        switch (kind) {
            case 0:
                return owner.requireActivity().getViewModelStore();
            case 1:
                return owner.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return owner.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
