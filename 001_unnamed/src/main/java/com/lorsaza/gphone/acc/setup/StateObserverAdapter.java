/*
 * A LiveData Observer that hands each value to a SetupStateUpdater and reports that updater as its
 * function delegate. It equals any Observer and FunctionAdapter whose delegate equals the updater,
 * and it uses the updater's hash.
 */
package com.lorsaza.gphone.acc.setup;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

import unnamed.SetupStateUpdater;

public final class StateObserverAdapter implements Observer, FunctionAdapter {

    public final SetupStateUpdater updater;

    public StateObserverAdapter(SetupStateUpdater updater) {
        this.updater = updater;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Observer && obj instanceof FunctionAdapter) {
            Object otherHandler = ((FunctionAdapter) obj).getFunctionDelegate();
            return updater.equals(otherHandler);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return updater.hashCode();
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.updater;
    }

    @Override
    public final void onChanged(Object value) {
        // A null value is passed on to the updater as is.
        this.updater.invoke(value);
    }
}
