/*
 * Supplies the ViewModelStoreOwner by calling OwnerSelfGetter and casting the result. If the
 * PermissionSetupStep were not a ViewModelStoreOwner, the cast would fail when invoke runs.
 */
package com.lorsaza.gphone.acc.setup;

import androidx.lifecycle.ViewModelStoreOwner;

import unnamed.Supplier;
import kotlin.jvm.internal.Lambda;

public final class StoreOwnerGetter extends Lambda implements Supplier {
    public final OwnerSelfGetter ownerSelfGetter;

    public StoreOwnerGetter(OwnerSelfGetter ownerSelfGetter) {
        super(0);
        this.ownerSelfGetter = ownerSelfGetter;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.ownerSelfGetter.invoke();
    }
}
