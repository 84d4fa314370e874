/*
 * Supplies the ViewModelStore for a ViewModelLazy by resolving the lazy owner and returning that
 * owner's store, so the view model lives in whichever owner the Lazy yields.
 */
package com.lorsaza.gphone.acc.SizeHistory;

import androidx.lifecycle.ViewModelStoreOwner;

import unnamed.Supplier;
import kotlin.Lazy;
import kotlin.jvm.internal.Lambda;

public final class StoreProvider extends Lambda implements Supplier {
    public final Object lazyOwner;

    public StoreProvider(Lazy valueHolder) {
        super(0);
        this.lazyOwner = valueHolder;
    }

    @Override // unnamed.Supplier
    public final Object invoke() {
        Lazy valueHolder = (Lazy) this.lazyOwner;
        ViewModelStoreOwner owner = (ViewModelStoreOwner) valueHolder.getValue();
        // The owner the Lazy yields must be non-null; otherwise this call throws
        // NullPointerException.
        return owner.getViewModelStore();
    }
}
