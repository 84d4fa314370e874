/*
 * Lazily supplies CreationExtras for a view model. It takes the owner out of a ValueHolder at call
 * time and returns that owner's default extras, or the empty extras when the owner has no default
 * factory.
 */
package com.lorsaza.gphone.acc.setup;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import unnamed.Supplier;
import unnamed.ValueHolder;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasGetter extends Lambda implements Supplier {
    public final Object valueHolder;

    public CreationExtrasGetter(ValueHolder valueHolder) {
        super(0);
        this.valueHolder = valueHolder;
    }

    @Override
    public final Object invoke() {
        // The holder is read on each call, not in the constructor, so the owner only has to exist
        // when invoke runs. A value that is not a ViewModelStoreOwner fails the cast.
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) ((ValueHolder) this.valueHolder).getValue());
        HasDefaultViewModelProviderFactory hasExtras = null;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            hasExtras = (HasDefaultViewModelProviderFactory) owner;
        }
        if (hasExtras != null) {
            return hasExtras.getDefaultViewModelCreationExtras();
        } else {
            return CreationExtras.Empty.INSTANCE;
        }
    }
}
