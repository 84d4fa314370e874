/*
 * Supplies one of three view model values from the same fragment accessor, chosen by id: 0 gives
 * the store, 1 the default creation extras, and any other id the default factory.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ViewModelSupplier2 implements Function0 {
    public final byte id;
    public final SizeHistoryFragment2 fragment;

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0: {
                return this.fragment.requireActivity().getViewModelStore();
            }
            case 1: {
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            }
            default: {
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            }
        }
    }

    public ViewModelSupplier2(SizeHistoryFragment2 capabilityLoadMoreToken, byte b) {
        this.id = b;
        this.fragment = capabilityLoadMoreToken;
    }
}
