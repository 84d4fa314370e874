/*
 * Fetches the ViewModelStore of the owner held in a ValueHolder, reading the holder on each call.
 * A value that is not a ViewModelStoreOwner fails the cast, and a null value throws.
 */
package com.lorsaza.gphone.acc.setup;

import androidx.lifecycle.ViewModelStoreOwner;

import unnamed.Supplier;
import unnamed.ValueHolder;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreGetter extends Lambda implements Supplier {
    public final Object valueHolder;

    public ViewModelStoreGetter(ValueHolder valueHolder) {
        super(0);
        this.valueHolder = valueHolder;
    }

    @Override
    public final Object invoke() {
        return ((ViewModelStoreOwner) ((ValueHolder) this.valueHolder).getValue()).getViewModelStore();
    }
}
