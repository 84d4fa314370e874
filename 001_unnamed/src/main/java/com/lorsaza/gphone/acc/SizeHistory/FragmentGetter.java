/*
 * Supplier that returns the fragment it was built with; OwnerGetter wraps it to yield that
 * fragment as the owner of a fragment-scoped view model.
 */
package com.lorsaza.gphone.acc.SizeHistory;

import unnamed.Supplier;
import kotlin.jvm.internal.Lambda;

public final class FragmentGetter extends Lambda implements Supplier {
    public final SizeHistoryFragment this$0;

    public FragmentGetter(SizeHistoryFragment fragment) {
        super(0);
        this.this$0 = fragment;
    }

    @Override // unnamed.Supplier
    public final Object invoke() {
        return this.this$0;
    }
}
