/*
 * A supplier that returns the PermissionSetupStep it was built with; StoreOwnerGetter calls it and
 * casts the result to ViewModelStoreOwner.
 */
package com.lorsaza.gphone.acc.setup;

import unnamed.Supplier;
import kotlin.jvm.internal.Lambda;

public final class OwnerSelfGetter extends Lambda implements Supplier {
    public final PermissionSetupStep owner;

    public OwnerSelfGetter(PermissionSetupStep owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return this.owner;
    }
}
