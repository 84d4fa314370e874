package com.lorsaza.gphone.acc.dash;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

public final class ObserverWrapper implements Observer, FunctionAdapter {
    public final Function1 callback;

    public ObserverWrapper(Function1 callback) {
        this.callback = callback;
    }

    /**
     * Equality and hash follow the wrapped callback, so two wrappers of one callback compare
     * equal. Anything that is not both Observer and FunctionAdapter is unequal.
     */
    @Override
    public final boolean equals(Object other) {
        boolean result = false;
        if (other instanceof Observer) {
            if (other instanceof FunctionAdapter) {
                return this.callback.equals(((FunctionAdapter) other).getFunctionDelegate());
            }
            return result;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }

    @Override
    public final void onChanged(Object value) {
        this.callback.invoke(value);
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.callback;
    }
}
