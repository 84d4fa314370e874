/*
 * Producer that supplies a default ViewModel provider factory for one of three owners, chosen by
 * kind: 0 a DialogFragmentOwner, 1 a FindAppsFrg, any other value a CacheCleanFragment. Each
 * branch reads the held store owner. If that owner is a ViewModelStoreOwnerHolder whose default
 * factory is non-null, that factory is used. Otherwise the branch falls back to the owner's own
 * default factory.
 */
package unnamed;

import com.lorsaza.gphone.acc.widget.FindApps.FindAppsFrg;

public final class FactoryProviderFunction implements Producer {
    public final byte kind;

    public final AbstractRequest owner;
    public final ValueHolder lazyValue;

    /**
     * The owner's runtime type must match kind, because invoke casts it without checking; a
     * mismatch throws ClassCastException.
     */
    public FactoryProviderFunction(AbstractRequest abstractRequest, ValueHolder valueHolder, byte kind) {
        this.kind = kind;
        this.owner = abstractRequest;
        this.lazyValue = valueHolder;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                final DialogFragmentOwner ownerF = (DialogFragmentOwner) owner;
                // The store owner is read from the holder on each invoke, not at construction.
                final StoreOwner value0 = (StoreOwner) lazyValue.getValue();
                final ViewModelStoreOwnerHolder ownerHolder = value0 instanceof ViewModelStoreOwnerHolder ? (ViewModelStoreOwnerHolder) value0 : null;
                final ViewModelProviderFactory providerF = ownerHolder != null ? ownerHolder.getDefaultViewModelProviderFactory() : null;
                // A store owner that is not a holder, or a holder returning null, falls back to
                // the dialog owner's factory.
                return providerF != null ? providerF : ownerF.getDefaultViewModelProviderFactory();
            case 1:
                final FindAppsFrg owner1 = (FindAppsFrg) owner;
                final StoreOwner value1 = (StoreOwner) lazyValue.getValue();
                final ViewModelStoreOwnerHolder holder1 = value1 instanceof ViewModelStoreOwnerHolder ? (ViewModelStoreOwnerHolder) value1 : null;
                final ViewModelProviderFactory factory1 = holder1 != null ? holder1.getDefaultViewModelProviderFactory() : null;
                return factory1 != null ? factory1 : owner1.getDefaultViewModelProviderFactory();
            default: {
                final CacheCleanFragment oF = (CacheCleanFragment) owner;
                final StoreOwner v = (StoreOwner) lazyValue.getValue();
                final ViewModelStoreOwnerHolder vHolder = v instanceof ViewModelStoreOwnerHolder ? (ViewModelStoreOwnerHolder) v : null;
                final ViewModelProviderFactory lambda = vHolder != null ? vHolder.getDefaultViewModelProviderFactory() : null;
                return lambda != null ? lambda : oF.getDefaultViewModelProviderFactory();
            }
        }
    }
}
