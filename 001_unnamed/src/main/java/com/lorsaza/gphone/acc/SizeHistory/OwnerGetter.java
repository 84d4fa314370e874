/*
 * Supplier that casts the fragment returned by a FragmentGetter to ViewModelStoreOwner; the cast
 * throws ClassCastException if that object isn't one.
 */
package com.lorsaza.gphone.acc.SizeHistory;

import androidx.lifecycle.ViewModelStoreOwner;

import unnamed.Supplier;
import kotlin.jvm.internal.Lambda;

public final class OwnerGetter extends Lambda implements Supplier {
    public final FragmentGetter fragmentGetter;

    public OwnerGetter(FragmentGetter fragmentGetter) {
        super(0);
        this.fragmentGetter = fragmentGetter;
    }

    @Override // unnamed.Supplier
    public final Object invoke() {
        return (ViewModelStoreOwner) this.fragmentGetter.invoke();
    }
}
