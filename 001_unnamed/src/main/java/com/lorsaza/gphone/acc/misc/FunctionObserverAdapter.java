package com.lorsaza.gphone.acc.misc;

import androidx.lifecycle.Observer;

import unnamed.ChangeCallback;
import unnamed.FunctionAdapter;
import unnamed.ResultMarker;

/**
 * Wraps a ChangeCallback as a lifecycle Observer.
 */
public final class FunctionObserverAdapter implements Observer, FunctionAdapter {

    public final ChangeCallback callback;

    public FunctionObserverAdapter(ChangeCallback callback) {
        this.callback = callback;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two adapters are equal when they wrap equal callbacks, so the same callback wrapped
        // twice counts as one observer.
        if (obj instanceof Observer && obj instanceof FunctionAdapter) {
            ResultMarker<?> otherHandler;
            otherHandler = ((FunctionAdapter) obj).getFunctionDelegate();
            return callback.equals(otherHandler);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Matches equals, which compares only the callback.
        return this.callback.hashCode();
    }

    @Override
    public final ResultMarker<?> getFunctionDelegate() {
        return this.callback;
    }

    @Override
    public final void onChanged(Object p1) {
        this.callback.onChange(p1);
    }
}
