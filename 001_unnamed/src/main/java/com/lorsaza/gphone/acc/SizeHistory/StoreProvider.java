package com.lorsaza.gphone.acc.SizeHistory;

import androidx.lifecycle.ViewModelStoreOwner;

import unnamed.Supplier;
import kotlin.Lazy;
import kotlin.jvm.internal.Lambda;

/**
 * Returns the view model store of the lazily held owner. The owner must be a ViewModelStoreOwner,
 * or the cast fails.
 */
public final class StoreProvider extends Lambda implements Supplier {
    public final Object callerComponent;

    public StoreProvider(Lazy valueHolder) {
        super(0);
        this.callerComponent = valueHolder;
    }

    @Override // unnamed.Supplier
    public final Object invoke() {
        Lazy valueHolder = (Lazy) this.callerComponent;
        ViewModelStoreOwner variant = (ViewModelStoreOwner) valueHolder.getValue();
        return variant.getViewModelStore();
    }
}
