package com.lorsaza.gphone.acc.setup;

import androidx.lifecycle.Observer;

import unnamed.ActionStateHandler;
import unnamed.FunctionAdapter;
import unnamed.ResultMarker;

/**
 * Wraps an ActionStateHandler as a lifecycle Observer.
 */
public final class ShowDescObserverAdapter implements Observer, FunctionAdapter {

    public final ActionStateHandler handler;

    public ShowDescObserverAdapter(ActionStateHandler handler) {
        this.handler = handler;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal to any Observer adapter wrapping an equal handler, so the same handler is not
        // added twice.
        if (obj instanceof Observer && obj instanceof FunctionAdapter) {
            ResultMarker otherHandler = ((FunctionAdapter) obj).getFunctionDelegate();
            return this.handler.equals(otherHandler);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return handler.hashCode();
    }

    @Override
    public final ResultMarker<?> getFunctionDelegate() {
        return handler;
    }

    @Override
    public final void onChanged(Object p1) {
        handler.handle(p1);
    }
}
