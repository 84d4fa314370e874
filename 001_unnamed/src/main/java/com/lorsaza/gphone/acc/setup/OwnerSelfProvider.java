/*
 * A supplier that returns the AppSetupShowDescFrg it holds, unchanged; StoreOwnerProvider calls it
 * and casts the result to a ViewModelStoreOwner.
 */
package com.lorsaza.gphone.acc.setup;

import unnamed.Supplier;
import kotlin.jvm.internal.Lambda;

public final class OwnerSelfProvider extends Lambda implements Supplier {
    public final AppSetupShowDescFrg owner;

    public OwnerSelfProvider(AppSetupShowDescFrg owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return this.owner;
    }
}
