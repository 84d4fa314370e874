/*
 * Wraps a Transform as a LiveData Observer that passes each emitted value to the callback
 * unchanged. It exposes the callback as its function delegate and bases equals and hashCode on it,
 * so two wrappers around one callback compare equal.
 */
package com.lorsaza.gphone.acc.group.ui;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;

import unnamed.Transform;

public final class ShowAppsOfGroupsLiveDataObserver implements Observer, FunctionAdapter {
    public final Transform callback;

    public ShowAppsOfGroupsLiveDataObserver(Transform callback) {
        this.callback = callback;
    }

    @Override
    public final boolean equals(Object obj) {
        // Both interface checks must pass before the delegates are compared; any other object is
        // unequal.
        if (obj instanceof Observer && obj instanceof FunctionAdapter) {
            Function<?> other = ((FunctionAdapter) obj).getFunctionDelegate();
            return callback.equals(other);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return callback.hashCode();
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return callback;
    }

    @Override
    public final void onChanged(Object obj) {
        this.callback.apply(obj);
    }
}
