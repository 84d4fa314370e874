/*
 * Wraps a Kotlin Function1 as a LiveData Observer and forwards each value to it in onChanged.
 */
package com.lorsaza.gphone.acc.SizeHistory;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

public final class ObserverAdapter implements Observer, FunctionAdapter {
    public final Function1 callback;

    public ObserverAdapter(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final boolean equals(Object other) {
        // Two adapters compare equal when they wrap equal callbacks, and hashCode follows the
        // callback, so a fresh adapter around the same callback counts as the same observer.
        if (other instanceof Observer && other instanceof FunctionAdapter) {
            Object delegate = ((FunctionAdapter) other).getFunctionDelegate();
            return this.callback.equals(delegate);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.callback;
    }

    @Override
    public final void onChanged(Object value) {
        this.callback.invoke(value);
    }
}
