/*
 * Turns a Kotlin one-argument function into a LiveData Observer that passes each changed value to
 * it. equals and hashCode follow the wrapped handler, so two adapters around one handler are
 * equal.
 */
package com.lorsaza.gphone.acc.setup;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;


public final class ShowDescObserverAdapter implements Observer, FunctionAdapter {

    public final Function1 handler;

    public ShowDescObserverAdapter(Function1 handler) {
        this.handler = handler;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality requires the other object to be both an Observer and a FunctionAdapter; its
        // delegate is then compared with this handler.
        if (obj instanceof Observer && obj instanceof FunctionAdapter) {
            Object otherHandler = ((FunctionAdapter) obj).getFunctionDelegate();
            return this.handler.equals(otherHandler);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return handler.hashCode();
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return handler;
    }

    @Override
    public final void onChanged(Object value) {
        handler.invoke(value);
    }
}
