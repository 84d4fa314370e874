/*
 * Adapts a Kotlin one-argument function into a LiveData Observer: each onChanged value goes
 * straight to the wrapped function, and equals and hashCode both follow that function, so two
 * adapters around the same function count as equal.
 */
package com.lorsaza.gphone.acc.misc;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

/**
 * Wraps a one-argument function as a lifecycle Observer.
 */
public final class FunctionObserverAdapter implements Observer, FunctionAdapter {

    public final Function1 callback;

    public FunctionObserverAdapter(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final boolean equals(Object obj) {
        // Any object that is both an Observer and a FunctionAdapter matches when its delegate
        // equals this callback.
        if (obj instanceof Observer && obj instanceof FunctionAdapter) {
            Function<?> otherHandler;
            otherHandler = ((FunctionAdapter) obj).getFunctionDelegate();
            return callback.equals(otherHandler);
        }
        return false;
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
