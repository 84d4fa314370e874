/*
 * Returns the AppSetupShowDescFrg from OwnerSelfProvider, typed as a ViewModelStoreOwner. The cast
 * is checked only when invoke runs, not when this object is built.
 */
package com.lorsaza.gphone.acc.setup;

import androidx.lifecycle.ViewModelStoreOwner;

import unnamed.Supplier;
import kotlin.jvm.internal.Lambda;

public final class StoreOwnerProvider extends Lambda implements Supplier{
    public final OwnerSelfProvider ownerSelfProvider;

    public StoreOwnerProvider(OwnerSelfProvider ownerSelfProvider) {
        super(0);
        this.ownerSelfProvider = ownerSelfProvider;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.ownerSelfProvider.invoke();
    }
}
