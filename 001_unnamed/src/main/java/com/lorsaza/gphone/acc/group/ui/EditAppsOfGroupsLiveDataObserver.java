/*
 * Adapts a Transform callback into a LiveData Observer: each value LiveData delivers reaches
 * onChanged, which hands it straight to the callback. Equality and hash code depend on the
 * callback alone.
 */
package com.lorsaza.gphone.acc.group.ui;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;

import unnamed.Transform;

public final class EditAppsOfGroupsLiveDataObserver implements Observer, FunctionAdapter {
    public final Transform callback;

    public EditAppsOfGroupsLiveDataObserver(Transform callback) {
        this.callback = callback;
    }

    @Override
    public final boolean equals(Object obj) {
        // Matches any object that is both an Observer and a FunctionAdapter, including the other
        // wrapper class, whenever its delegate equals this callback.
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
