/*
 * Supplies the CreationExtras for a ViewModelLazy. It resolves a lazily computed
 * ViewModelStoreOwner and asks it for its default extras. In SizeHistoryFragment the same Lazy
 * also feeds StoreProvider and the factory supplier, so all three work from one owner.
 */
package com.lorsaza.gphone.acc.SizeHistory;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import unnamed.Supplier;
import kotlin.Lazy;
import kotlin.jvm.internal.Lambda;

public final class ExtrasProvider extends Lambda implements Supplier {
    public final Object lazyOwner;

    public ExtrasProvider(Lazy lazyOwner) {
        super(0);
        this.lazyOwner = lazyOwner;
    }

    @Override // unnamed.Supplier
    public final Object invoke() {
        HasDefaultViewModelProviderFactory owner;
        Lazy valueHolder = (Lazy) this.lazyOwner;
        // getValue computes the owner on the first call and returns the same one afterwards.
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) valueHolder.getValue();
        if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
            owner = (HasDefaultViewModelProviderFactory) storeOwner;
        } else {
            owner = null;
        }
        // An owner that has no default factory gets empty extras rather than null.
        if (owner == null) {
            return CreationExtras.Empty.INSTANCE;
        }
        return owner.getDefaultViewModelCreationExtras();
    }
}
