/*
 * Adapts a GroupConfigCallback into a LiveData Observer of CacheGroup lists, passing each change
 * straight to the callback. Equality and hashing follow the callback, so wrappers around equal
 * callbacks match when observers are compared.
 */
package com.lorsaza.gphone.acc.widget.group;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;

import unnamed.CacheGroup;
import unnamed.GroupConfigCallback;

public final class ObserverWrapper implements Observer<List<CacheGroup>>, FunctionAdapter {
    private final GroupConfigCallback callback;

    public ObserverWrapper(GroupConfigCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean equals(Object obj) {
        // Any other Observer that is also a FunctionAdapter counts as equal when its delegate
        // equals this callback.
        if (obj instanceof Observer && obj instanceof FunctionAdapter) {
            Function<?> delegate = ((FunctionAdapter) obj).getFunctionDelegate();
            return this.callback.equals(delegate);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.callback.hashCode();
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.callback;
    }

    @Override
    public void onChanged(List<CacheGroup> list) {
        this.callback.apply(list);
    }
}
