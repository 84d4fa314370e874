package com.lorsaza.gphone.acc.dash;

import androidx.lifecycle.Observer;

import unnamed.Callback;
import unnamed.FunctionBridge;
import unnamed.ResultMarker;

public final class ObserverWrapper implements Observer, FunctionBridge {
    public final Callback callback;

    public ObserverWrapper(Callback callback) {
        this.callback = callback;
    }

    /**
     * Equality and hash follow the wrapped callback, so two wrappers of one callback compare
     * equal. Anything that is not both Observer and FunctionBridge is unequal.
     */
    @Override
    public final boolean equals(Object other) {
        boolean result = false;
        if (other instanceof Observer) {
            if (other instanceof FunctionBridge) {
                return this.callback.equals(((FunctionBridge) other).getFunction());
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
        this.callback.apply(value);
    }

    @Override
    public final ResultMarker<?> getFunction() {
        return this.callback;
    }
}
