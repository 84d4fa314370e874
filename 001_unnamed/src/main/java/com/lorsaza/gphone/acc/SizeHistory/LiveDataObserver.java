/*
 * Adapts a Transform into a LiveData Observer. Each changed value is forwarded to the transform,
 * and equality and hashing follow the wrapped transform, so two wrappers around one transform
 * count as one observer.
 */
package com.lorsaza.gphone.acc.SizeHistory;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.FunctionAdapter;
import unnamed.ResultMarker;
import unnamed.Transform;

public final class LiveDataObserver implements Observer, FunctionAdapter {
    public final Transform transform;

    public LiveDataObserver(Transform acc) {
        this.transform = acc;
    }

    public final boolean equals(Object container) {
        // Any Observer that is also a FunctionAdapter and whose delegate equals this transform
        // compares equal, so observe and removeObserver treat such wrappers as the same observer.
        if (container instanceof Observer && (container instanceof FunctionAdapter)) {
            FunctionAdapter liveObserved = (FunctionAdapter) container;
            Object result = liveObserved.getFunctionDelegate();
            return this.transform.equals(result);
        }
        return false;
    }

    /**
     * Hashes only the transform, which keeps hashCode consistent with equals.
     */
    public final int hashCode() {
        return this.transform.hashCode();
    }

    @Override // unnamed.FunctionAdapter
    public final ResultMarker<?> getFunctionDelegate() {
        return this.transform;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Each new value is handed to the transform unchanged.
        this.transform.apply(obj);
    }
}
